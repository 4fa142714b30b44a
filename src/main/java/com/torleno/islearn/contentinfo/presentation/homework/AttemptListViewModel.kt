/*
 * Bridges two Rx streams of attempt display data into LiveData for the list screen. Both streams
 * are subscribed in the constructor, so values start flowing as soon as the ViewModel exists. The
 * pending attempt arrives wrapped in Optional and is unwrapped before posting, while previous
 * attempts are forwarded unchanged. Both subscriptions end in onCleared.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.contentinfo.ui.homework.AttemptUIData
import com.torleno.islearn.coreutils.Optional

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

internal class AttemptListViewModel(
    pendingAttempt: Observable<Optional<AttemptUIData>>,
    previousAttempts: Observable<List<AttemptUIData>>
) : ViewModel() {
    val pendingAttempt = MutableLiveData<AttemptUIData>()
    val previousAttempts = MutableLiveData<List<AttemptUIData>>()

    private val mPendingAttemptSubscription: Disposable
    private val mPreviousAttemptsSubscription: Disposable

    init {
        mPendingAttemptSubscription = pendingAttempt.subscribe(::handlePendingAttempt)
        mPreviousAttemptsSubscription = previousAttempts.subscribe(this.previousAttempts::postValue)
    }

    override fun onCleared() {
        super.onCleared()

        mPendingAttemptSubscription.dispose()
        mPreviousAttemptsSubscription.dispose()
    }

    //region private methods
    private fun handlePendingAttempt(attempt: Optional<AttemptUIData>) {
        // An empty Optional posts null, so observers see the pending attempt cleared rather than
        // keeping the previous one.
        pendingAttempt.postValue(attempt.element)
    }

    //endregion
}
