package com.torleno.islearn.achievements.presentation.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

/**
 * The leaderboard's groups as tabs, each tab's list kept by its own [RankGroupViewModel], made
 * once per group by [rankGroupsViewModelFactory].
 */
class RanksViewModel(
    rankGroups: Flow<RankGroupsState>,
    private val navigator: IBaseBackNavigator,
) : ViewModel() {

    lateinit var rankGroupsViewModelFactory: (groupId: Long) -> RankGroupViewModel

    private val mGroupViewModels = mutableMapOf<Long, RankGroupViewModel>()

    val rankGroups: LiveData<RankGroupsState> = rankGroups.asLiveData()

    /** The tab shown, kept while the screen's view is recreated. */
    var currentItem = 0

    fun getGroupViewModel(groupId: Long): RankGroupViewModel =
        mGroupViewModels.getOrPut(groupId) { rankGroupsViewModelFactory(groupId) }

    fun back() = navigator.back()
}
