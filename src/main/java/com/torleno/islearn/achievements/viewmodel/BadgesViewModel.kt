/*
 * Mirrors an Rx badge stream into LiveData and runs a refresh use case in a coroutine. A
 * refreshing flag brackets each run, and the use case's result is emitted as an error event. The
 * subscription is disposed in onCleared.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.ui.items.BadgeItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BadgesViewModel(
    badges: Observable<List<BadgeItem>>,
    private val refreshBadges: IRefreshAchievementsUseCase,
    private val useCaseContext: CoroutineContext
) : ViewModel() {
    private val mBadges = MutableLiveData<List<BadgeItem>>()
    val badges: LiveData<List<BadgeItem>>
        get() = mBadges

    /**
     * Starts false so the first refresh() call proceeds.
     */
    private val mIsRefreshing = MutableLiveData<Boolean>(false)
    val isRefreshing: LiveData<Boolean>
        get() = mIsRefreshing

    private val mShowErrorEvent = SingleLiveEvent<DomainError?>()
    val showErrorEvent: LiveData<DomainError?>
        get() = mShowErrorEvent

    private val mCompositeDisposable = CompositeDisposable()

    init {
        mCompositeDisposable += badges.subscribe { mBadges.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.dispose()
    }

    fun refresh() {
        // Overlapping refreshes are dropped; the flag is set synchronously before launching, so a
        // second call made right after also sees true.
        if (mIsRefreshing.value == true) {
            return
        }
        mIsRefreshing.value = true

        viewModelScope.launch {
            // The use case runs on useCaseContext; its nullable DomainError result is set back on
            // viewModelScope's main-thread dispatcher.
            mShowErrorEvent.value = withContext(useCaseContext) {
                refreshBadges()
            }
            mIsRefreshing.value = false
        }
    }
}
