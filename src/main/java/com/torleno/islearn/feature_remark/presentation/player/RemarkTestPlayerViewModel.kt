/*
 * Drives the screen that shows one test to remark. init stores the id and fetches its url, and
 * refresh repeats that fetch for the stored id, so init has to come first. Success only stores the
 * url; the screen stays LOADING until the view calls onLoad. onBack updates the count provider and
 * sets the shared RefreshTrigger so the list reloads, then navigates back; back only navigates.
 */
package com.torleno.islearn.feature_remark.presentation.player

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_remark.domain.GetRemarkTestUrlUseCase
import com.torleno.islearn.feature_remark.domain.RemarkTestCountProvider
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class RemarkTestPlayerViewModel @Inject constructor(
    initialState: PlayerState,
    private val getRemarkTestUrl: GetRemarkTestUrlUseCase,
    private val remarkTestCountProvider: RemarkTestCountProvider,
    private val refreshTrigger: RefreshTrigger,
    private val screenOpener: IRemarkNavigator
) : SingleStateViewModel<PlayerState, Nothing>(initialState) {

    fun init(id: TestId) {
        modifyState { copy(id = id) }
        getUrl(id)
    }

    fun back(){
        screenOpener.back()
    }

    fun refresh() {
        // Uses the id stored by init; before init this is the default placeholder id.
        getUrl(CurrentState.id)
    }

    fun onBack() {
        // These steps run in order inside one coroutine, so the trigger is set before navigation
        // leaves the screen.
        viewModelScope.launch {
            remarkTestCountProvider.update()
            refreshTrigger.set()
            screenOpener.back()
        }
    }

    fun onLoad() {
        modifyState { copy(screenType = PlayerState.ScreenType.CONTENT) }
    }

    private fun getUrl(id: TestId) {
        modifyState { copy(screenType = PlayerState.ScreenType.LOADING) }
        viewModelScope.launch {
            when (val result = getRemarkTestUrl(id)) {
                is ApiResult.Success -> {
                    // Only the url changes here; CONTENT comes later from onLoad.
                    modifyState { copy(url = result.data) }
                }
                is ApiResult.Error -> {
                    // NoInternet maps to NO_INTERNET; every other error type maps to SERVER_ERROR.
                    val type = when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> PlayerState.ScreenType.NO_INTERNET
                        else -> PlayerState.ScreenType.SERVER_ERROR
                    }
                    modifyState { copy(screenType = type) }
                }
            }
        }
    }
}
