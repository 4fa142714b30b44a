/*
 * Exposes a badge list to the UI as LiveData by subscribing to an Rx stream when the ViewModel is
 * built, plus a one-shot exit event; the subscription lasts until the ViewModel is cleared.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.achievements.ui.items.BadgeGalleryItem
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class BadgesGalleryViewModel(
    badges: Observable<List<BadgeGalleryItem>>
) : ViewModel() {

    private val mBadges = MutableLiveData<List<BadgeGalleryItem>>()
    val badges: LiveData<List<BadgeGalleryItem>>
        get() = mBadges

    private val mExitEvent = SingleLiveEvent<Unit>()
    val exitEvent: LiveData<Unit>
        get() = mExitEvent

    /**
     * Subscribes with no scheduler, and setting value is main-thread only, so the stream must emit
     * on the main thread.
     */
    private var mSubscription: Disposable? = badges.subscribe { mBadges.value = it }

    fun onExit() {
        mExitEvent.value = Unit
    }

    override fun onCleared() {
        mSubscription?.dispose()
    }
}
