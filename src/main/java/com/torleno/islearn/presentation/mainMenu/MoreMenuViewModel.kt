/*
 * Backs the More menu screen: it mirrors the user's avatar state into LiveData and turns taps into
 * navigation calls, logging an analytics event after each resources base, questions bank and
 * messaging open.
 */
package com.torleno.islearn.presentation.mainMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.analytics.newOpenMessagingEvent
import com.torleno.islearn.analytics.newOpenQuestionsBankEvent
import com.torleno.islearn.analytics.newOpenResourcesBaseEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreui.ui.view.AvatarView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MoreMenuViewModel(
    private val navigator: IAppNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    userAvatarViewState: Observable<AvatarView.ViewState>
) : ViewModel() {

    private val mAvatarViewState = MutableLiveData<AvatarView.ViewState>()
    /**
     * Subscribes at construction so the avatar is current from the start; setValue must run on the
     * main thread, so emissions are expected there.
     */
    private val mSubscriptions: Disposable = userAvatarViewState.subscribe(mAvatarViewState::setValue)

    val avatarViewState: LiveData<AvatarView.ViewState>
        get() = mAvatarViewState

    override fun onCleared() {
        super.onCleared()
        // Ends the avatar subscription, which would otherwise keep updating the LiveData after
        // clearing.
        mSubscriptions.dispose()
    }

    fun onAvatarClick() {
        navigator.openProfile()
    }

    fun onOpenResourcesBaseClicked() {
        navigator.openResourcesBase()
        analyticsLogger.log(newOpenResourcesBaseEvent())
    }

    fun onOpenQuestionsBankClicked() {
        navigator.openQuestionsBank()
        analyticsLogger.log(newOpenQuestionsBankEvent())
    }

    fun onOpenMessagingClicked() {
        navigator.openMessaging()
        analyticsLogger.log(newOpenMessagingEvent())
    }
}
