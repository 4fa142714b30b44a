/*
 * Mirrors one rank group's items from an Rx stream into LiveData and runs that group's refresh use
 * case, exposing a flag that is true while the refresh runs. The subscription starts at
 * construction and stays open until onCleared is called.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.achievements.domain.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.ui.items.RankItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RankGroupViewModel(
    ranks: Observable<List<RankItem>>,
    private val refreshGroup: IRefreshRankGroupUseCase,
    private val viewModelScope: CoroutineScope,
    private val useCaseContext: CoroutineContext
) {
    var scrollPosition = 0
    private val mRanks = MutableLiveData<List<RankItem>>()
    private val mIsRefresh = MutableLiveData<Boolean>()

    private var mRanksDisposable: Disposable? = null

    val ranks: LiveData<List<RankItem>>
        get() = mRanks

    val isRefresh: LiveData<Boolean>
        get() = mIsRefresh

    init {
        // LiveData setValue must run on the main thread, so ranks has to emit there.
        mRanksDisposable = ranks.subscribe { mRanks.value = it }
    }

    fun refresh() {
        // A null flag before the first refresh counts as idle, and a second call during a running
        // refresh returns at once.
        if (mIsRefresh.value == true) return
        mIsRefresh.value = true
        viewModelScope.launch {
            // Only the use case runs in useCaseContext; the flag is reset afterwards in
            // viewModelScope's context.
            withContext(useCaseContext) {
                refreshGroup()
            }
            mIsRefresh.value = false
        }
    }

    /**
     * This is not a ViewModel override, so the owner has to call it.
     */
    fun onCleared() {
        mRanksDisposable?.dispose()
    }
}
