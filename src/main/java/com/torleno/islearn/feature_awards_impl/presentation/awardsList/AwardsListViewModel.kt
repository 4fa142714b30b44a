/*
 * Drives the awards list screen: on creation it switches to loading and fetches the list page URL,
 * storing it on success or mapping a failure to a no-internet or server-error mode. The screen
 * leaves loading only when onLoad is called after the page has loaded. Back and award taps go to
 * the navigator.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardsList

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.GetAwardsListUrlUseCase
import com.torleno.islearn.feature_awards_impl.navigation.AwardScreen
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AwardsListViewModel @Inject constructor(
    initialState: AwardsListState,
    private val navigator: IBaseNavigator,
    private val getAwardsListUrl: GetAwardsListUrlUseCase
) : ComposeSingleStateViewModel<AwardsListState, Nothing>(initialState) {

    /**
     * Starts fetching as soon as the view model is built, so the screen needs no separate start
     * call.
     */
    init {
        refresh()
    }

    fun back() {
        navigator.back()
    }

    fun openAward(awardId: AwardId) {
        navigator.openScreen(AwardScreen(awardId.value))
    }

    /**
     * Called once the page behind url has loaded, and only this moves the screen to content.
     */
    fun onLoad() {
        modifyState {
            copy(screenType = ScreenType.CONTENT)
        }
    }

    fun refresh() {
        modifyState {
            copy(screenType = ScreenType.LOADING)
        }

        viewModelScope.launch {
            when (val result = getAwardsListUrl()) {
                is ApiResult.Success -> {
                    // The screen stays in loading state until the page reports it has loaded
                    modifyState {
                        copy(url = result.data)
                    }
                }

                is ApiResult.Error -> {
                    // Any error type other than NoInternet, including ones added later, shows the
                    // server error mode.
                    val screenType = when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> ScreenType.NO_INTERNET
                        else -> ScreenType.SERVER_ERROR
                    }
                    modifyState {
                        copy(screenType = screenType)
                    }
                }
            }
        }
    }
}
