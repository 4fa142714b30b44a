/*
 * Publishes the rank-group view state and keeps one child RankGroupViewModel per group id, built
 * by an injected factory. Each emitted state clears and rebuilds the children first, then updates
 * the LiveData. The constructor subscribes at once, so states that arrive before
 * setRankGroupsViewModelFactory leave the child map empty.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.achievements.ui.items.RankGroupItem
import com.torleno.islearn.achievements.ui.view.RankGroupsViewState
import com.torleno.islearn.coreutils.exhaustive
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class RanksViewModel(rankGroups: Observable<RankGroupsViewState>) : ViewModel() {
    private val mRankGroups = MutableLiveData<RankGroupsViewState>()
    private var mGroupsViewModels: Map<Long, RankGroupViewModel> = emptyMap()
    private var mRankGroupViewModelFactory: ((id: Long) -> RankGroupViewModel)? = null
    private var mRankGroupsSubscription: Disposable? = null
    var currentItem = 0

    val rankGroups: LiveData<RankGroupsViewState>
        get() = mRankGroups

    init {
        // The subscription is disposed in onCleared together with the children.
        mRankGroupsSubscription = rankGroups.subscribe { updateGroups(it) }
    }

    override fun onCleared() {
        super.onCleared()
        mRankGroupsSubscription?.dispose()
        mGroupsViewModels.forEach { (_, model) -> model.onCleared() }
    }

    fun getGroupViewModel(id: Long?): RankGroupViewModel? {
        // Returns null for a null id or for an id missing from the latest state.
        return mGroupsViewModels[id]
    }

    fun setRankGroupsViewModelFactory(factory: (id: Long) -> RankGroupViewModel) {
        mRankGroupViewModelFactory = factory
    }

    private fun updateGroups(viewState: RankGroupsViewState) {
        // Both cases go through the same rebuild; the single group of OnlyDefault is wrapped in a
        // one-item list.
        when (viewState) {
            is RankGroupsViewState.OnlyDefault -> updateGroupsViewModels(listOf(viewState.group))
            is RankGroupsViewState.SeveralGroups -> updateGroupsViewModels(viewState.groups)
        }.exhaustive
        // This is set after the rebuild, so observers that look up a group id find its new child.
        mRankGroups.value = viewState
    }

    private fun updateGroupsViewModels(groups: List<RankGroupItem>) {
        // With no factory set, the existing children are kept unchanged.
        mRankGroupViewModelFactory?.let { factory ->
            mGroupsViewModels.forEach { (_, model) -> model.onCleared() }
            // If ids repeat, associate keeps the model built for the last of them.
            mGroupsViewModels = groups.associate { it.id to factory(it.id) }
        }
    }
}
