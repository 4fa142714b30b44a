package com.torleno.islearn.achievements.presentation.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.ui.leaderboard.RankItem
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * One leaderboard group (the whole company's, or a course's): its users from the storage, loaded
 * from the portal when the tab is first made and on each pull. It runs in the parent
 * [RanksViewModel]'s scope.
 */
class RankGroupViewModel(
    private val learnerId: String?,
    private val courseId: Long,
    private val refreshRankGroupUseCase: IRefreshRankGroupUseCase,
    private val viewModelScope: CoroutineScope,
    private val userProvider: IUserProvider,
    private val navigator: IAchievementsNavigator,
    rankGroups: Flow<List<RankItem>>,
) {
    private val mRanks = MutableLiveData<List<RankItem>>()
    private val mIsRefreshing = MutableLiveData(false)

    val ranks: LiveData<List<RankItem>> get() = mRanks
    val isRefreshing: LiveData<Boolean> get() = mIsRefreshing

    /** The first row shown, kept while the tab's view is recreated. */
    var scrollPosition = 0

    init {
        rankGroups.onEach { mRanks.value = it }.launchIn(viewModelScope)
        refresh()
    }

    fun refresh() {
        if (mIsRefreshing.value == true) return
        mIsRefreshing.value = true
        viewModelScope.launch {
            refreshRankGroupUseCase(courseId, learnerId ?: userProvider.user.uid?.value)
            mIsRefreshing.value = false
        }
    }

    fun onUserClick(uid: String) = navigator.openPublicProfile(uid)
}
