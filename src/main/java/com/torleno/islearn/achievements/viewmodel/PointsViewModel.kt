/*
 * Keeps the points list and the refresh state for the UI as read-only LiveData. The list mirrors
 * an injected Observable that is subscribed in init and disposed in onCleared. refresh runs the
 * refresh use case on useCaseContext and publishes its result as an error event.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.ui.items.PointsItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointsViewModel internal constructor(
        points: Observable<List<PointsItem>>,
        private val refreshAchievements: IRefreshAchievementsUseCase,
        private val useCaseContext: CoroutineContext
) : ViewModel() {
    private val mIsRefreshing = MutableLiveData(false)
    private val mShowErrorEvent = SingleLiveEvent<DomainError>()
    private val mPoints = MutableLiveData<List<PointsItem>>()
    private var mPointsSubscription: Disposable? = null
    /**
     * Each getter exposes a mutable holder typed as LiveData, so observers can read it but not set
     * it.
     */
    val points: LiveData<List<PointsItem>>
        get() = mPoints
    val isRefreshing: LiveData<Boolean>
        get() = mIsRefreshing
    val showErrorEvent: LiveData<DomainError>
        get() = mShowErrorEvent

    init {
        mPointsSubscription = points.subscribe { mPoints.value = it }
    }

    override fun onCleared() {
        mPointsSubscription?.dispose()
    }

    fun refresh() {
        // While a refresh is still running, further calls do nothing until the coroutine resets
        // the flag.
        if (mIsRefreshing.value == true) return
        mIsRefreshing.value = true

        viewModelScope.launch {
            // The use case's return value is assigned as the error event, and the flag returns to
            // false only after the use case finishes.
            mShowErrorEvent.value = withContext(useCaseContext) { refreshAchievements() }
            mIsRefreshing.value = false
        }
    }
}
