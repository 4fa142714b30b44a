/*
 * Fetches the pulse URL through the use case, stores it in state, and maps failures to NO_INTERNET
 * or SERVER_ERROR screens. A fetch starts at construction and again on refresh. It also runs
 * without the LOADING step whenever the shared reload trigger emits true. A successful fetch only
 * sets the URL, and the screen type becomes CONTENT only when the view calls onLoad. Reload emits
 * an event carrying the current URL, while back and openSurvey delegate to the injected navigator.
 */
package com.torleno.islearn.feature_pulse.presentation.dashboard

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_pulse.domain.GetPulseUrlUseCase
import com.torleno.islearn.feature_pulse.navigation.PulseSurveyScreen
import com.torleno.islearn.feature_pulse.presentation.PulseEvent
import com.torleno.islearn.feature_pulse.presentation.PulseState
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PulseViewModel @Inject constructor(
    initialState: PulseState,
    private val getPulseUrl: GetPulseUrlUseCase,
    private val navigator: IBaseNavigator,
    private val reloadTrigger: ReloadTrigger
) : SingleStateViewModel<PulseState, PulseEvent>(initialState) {

    init {
        getUrl()
        reloadTrigger
            .needReload
            .onEach { needReload ->
                if (needReload) {
                    // This refetches without switching to LOADING, so the current screen stays
                    // visible. The reset runs as soon as the fetch is launched, not when it
                    // completes.
                    getUrl(withLoading = false)
                    reloadTrigger.reset()
                }
            }.launchIn(viewModelScope)
    }

    fun back() = navigator.back()

    fun refresh() {
        getUrl()
    }

    fun reload() {
        viewModelScope.launch {
            event {
                // orEmpty sends an empty string when no URL has been stored yet, for example after
                // the first request failed.
                PulseEvent.ReloadWebview(CurrentState.url.orEmpty())
            }
        }
    }

    fun onLoad() {
        modifyState {
            it.copy(screenType = PulseState.ScreenType.CONTENT)
        }
    }

    fun openSurvey() {
        viewModelScope.launch {
            navigator.openScreen(PulseSurveyScreen)
        }
    }

    private fun getUrl(withLoading: Boolean = true) {
        if (withLoading) {
            modifyState {
                it.copy(screenType = PulseState.ScreenType.LOADING)
            }
        }

        viewModelScope.launch {
            when (val result = getPulseUrl()) {
                is ApiResult.Success -> {
                    modifyState {
                        it.copy(url = result.data)
                    }
                }
                is ApiResult.Error -> {
                    modifyState {
                        // Only NoInternet gets its own screen, and every other error type shows
                        // SERVER_ERROR.
                        val type = when (result.errorType) {
                            ApiResult.ErrorType.NoInternet -> PulseState.ScreenType.NO_INTERNET
                            else -> PulseState.ScreenType.SERVER_ERROR
                        }
                        it.copy(screenType = type)
                    }
                }
            }
        }
    }
}
