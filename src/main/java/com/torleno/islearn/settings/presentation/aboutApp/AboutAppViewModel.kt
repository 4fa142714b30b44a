/*
 * Drives the about-app screen. On creation it launches the feedback-address load and enables terms
 * of use, and both change state through modifyState in viewModelScope. User actions are passed to
 * the navigator or the analytics logger. The contact action emits an OpenEmail event only after
 * the address has loaded.
 */
package com.torleno.islearn.settings.presentation.aboutApp

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.settings.analytics.logContactUsClicked
import com.torleno.islearn.settings.domain.GetFeedbackEmailUseCase
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AboutAppViewModel @Inject constructor(
    initialState: AboutAppState,
    private val getFeedbackEmail: GetFeedbackEmailUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: ISettingsNavigator,
) : ComposeSingleStateViewModel<AboutAppState, AboutAppEvent>(initialState) {

    init {
        loadFeedbackEmail()
        viewModelScope.launch {
            modifyState { it.copy(isTermsOfUseEnabled = true) }
        }
    }

    fun openTermsOfUse() {
        navigator.openTermsOfUse()
    }

    fun logError(error: Throwable) {
        analyticsLogger.log(error)
    }

    fun back() {
        navigator.back()
    }

    fun onSendEmailToSupport() {
        analyticsLogger.logContactUsClicked()
        // Reads the current state, so a tap before loading finishes still logs the click but sends
        // no event.
        state.value.feedbackEmail?.let {
            event { AboutAppEvent.OpenEmail(it) }
        }
    }

    private fun loadFeedbackEmail() {
        viewModelScope.launch {
            val email = getFeedbackEmail()
            // Only feedbackEmail changes, so the terms flag set in init is kept.
            modifyState {
                it.copy(
                    feedbackEmail = email,
                )
            }
        }
    }
}
