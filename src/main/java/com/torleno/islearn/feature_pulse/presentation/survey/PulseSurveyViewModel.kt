/*
 * Runs the web-based pulse survey screen. On creation it fetches the survey URL, setting the
 * screen to LOADING first. It then stores the URL on success, or switches to NO_INTERNET or
 * SERVER_ERROR on failure. The screen becomes CONTENT only when the view reports the page loaded
 * through onLoad. Going back updates the survey checker, sets the reload trigger and then
 * navigates, in that order. A/B events are logged at survey start and for each sent answer.
 */
package com.torleno.islearn.feature_pulse.presentation.survey

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_pulse.domain.GetPulseSurveyUrlUseCase
import com.torleno.islearn.feature_pulse.domain.NewPulseSurveyChecker
import com.torleno.islearn.feature_pulse.presentation.PulseEvent
import com.torleno.islearn.feature_pulse.presentation.PulseState
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class PulseSurveyViewModel @Inject constructor(
    initialState: PulseState,
    private val getSurveyUrl: GetPulseSurveyUrlUseCase,
    private val surveyChecker: NewPulseSurveyChecker,
    private val reloadTrigger: ReloadTrigger,
    private val navigator: IBaseNavigator,
    private val aBTestingEventLogger: IABTestingEventLogger
) : SingleStateViewModel<PulseState, PulseEvent>(initialState) {

    /**
     * The fetch and the SurveyStart event run once for each ViewModel instance.
     */
    init {
        getUrl()
        aBTestingEventLogger.log(ABTestingEvent.Pulse.SurveyStart)
    }

    /**
     * Fetches the URL again, so the screen goes back to LOADING before the new result arrives.
     */
    fun refresh() = getUrl()

    fun onBack() {
        // All three steps run one after another in a single coroutine, so navigation happens only
        // after the checker update and the trigger are done.
        viewModelScope.launch {
            surveyChecker.update()
            reloadTrigger.set()
            navigator.back()
        }
    }

    fun onLoad() {
        modifyState { copy(screenType = PulseState.ScreenType.CONTENT) }
    }

    fun reload() {
        viewModelScope.launch {
            // If no URL has been stored yet, the reload event carries an empty string because of
            // orEmpty.
            event { PulseEvent.ReloadWebview(CurrentState.url.orEmpty()) }
        }
    }

    fun onAnswerSent() {
        aBTestingEventLogger.log(ABTestingEvent.Pulse.SurveyQuestionSent)
    }

    private fun getUrl() {
        modifyState { copy(screenType = PulseState.ScreenType.LOADING) }
        viewModelScope.launch {
            val result = getSurveyUrl()
            when (result) {
                is ApiResult.Success -> {
                    // Success stores only the URL. The screen type stays LOADING until onLoad is
                    // called.
                    modifyState { copy(url = result.data) }
                }
                is ApiResult.Error -> {
                    // Only the NoInternet error type maps to NO_INTERNET. Every other error type
                    // maps to SERVER_ERROR.
                    val contentType = if (result.errorType == ApiResult.ErrorType.NoInternet) {
                        PulseState.ScreenType.NO_INTERNET
                    } else {
                        PulseState.ScreenType.SERVER_ERROR
                    }
                    modifyState { copy(screenType = contentType) }
                }
            }
        }
    }
}
