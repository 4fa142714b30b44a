/*
 * Bridges the settings screen and its interactor. View actions are forwarded to the interactor,
 * which is built with this view model as its presenter. Presenter callbacks come back as LiveData
 * posts for state, the busy flag and a one-shot login event.
 */
package com.torleno.islearn.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.settings.analytics.logContactUsClicked
import com.torleno.islearn.settings.analytics.logDeleteCompletedClick
import com.torleno.islearn.settings.domain.FeedbackEmail
import com.torleno.islearn.settings.domain.ISettingsInteractor
import com.torleno.islearn.settings.domain.ISettingsPresenter
import com.torleno.islearn.settings.domain.SettingsDraft
import com.torleno.islearn.settings.domain.SettingsState

internal class SettingsViewModel(interactorFactory: (ISettingsPresenter) -> ISettingsInteractor,
                                 private val analyticsLogger: IAnalyticsLogger,
                                 private val sendEmailToSupport: (feedbackEmail: FeedbackEmail) -> Unit)
    : ViewModel(), ISettingsPresenter {

    /**
     * Seeded with SettingsState.default(), so observers have a value before initView posts the
     * loaded state.
     */
    val state = MutableLiveData(SettingsState.default())
    val isWait = MutableLiveData<Boolean>()
    val openLoginEvent = SingleLiveEvent<Boolean>()

    /**
     * Declared after the LiveData fields, so those fields already exist if the factory calls back
     * into this presenter during construction.
     */
    private val mInteractor: ISettingsInteractor = interactorFactory(this)

    /**
     * postValue lets callbacks arrive from the interactor's coroutines off the main thread;
     * several quick posts may collapse into the last value.
     */
    override fun initView(state: SettingsState) {
        this.state.postValue(state)
    }

    fun onInitView() {
        mInteractor.initView()
    }

    fun onSendEmailToSupport() {
        analyticsLogger.logContactUsClicked()
        // Nothing is sent when state or its feedbackEmail is null, but the click is still logged.
        this.state.value?.feedbackEmail?.let(sendEmailToSupport)
    }

    fun onRemoveDownloaded() {
        analyticsLogger.logDeleteCompletedClick(state.value?.downloadedCount)
        mInteractor.removeDownloaded()
    }

    fun onSaveSettings(draft: SettingsDraft) {
        mInteractor.saveSettings(draft)
    }

    fun onForceLogout() {
        mInteractor.forceLogout()
    }

    override fun wait(isWait: Boolean) {
        this.isWait.postValue(isWait)
    }

    override fun openLogin() {
        openLoginEvent.postValue(true)
    }
}
