/*
 * Drives the award screen. init stores the award identifier and calls refresh, which sets LOADING
 * and fetches the award URL in viewModelScope. A successful fetch stores the URL but leaves the
 * screen in LOADING until the view calls onLoad, which switches it to CONTENT. Failed fetches map
 * to NO_INTERNET or SERVER_ERROR, and navigation goes through the injected navigator.
 */
package com.torleno.islearn.feature_awards_impl.presentation.award

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.GetAwardUrlUseCase
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class AwardViewModel @Inject constructor(
    initialState: AwardState,
    private val navigator: IBaseNavigator,
    private val getAwardUrl: GetAwardUrlUseCase,
) : ComposeSingleStateViewModel<AwardState, Nothing>(initialState) {

    fun init(awardId: AwardId) {
        // This must run before refresh, which reads the identifier from state.
        modifyState { copy(awardId = awardId) }
        refresh()
    }

    fun back() {
        navigator.back()
    }

    fun onLoad() {
        modifyState { copy(screenType = ScreenType.CONTENT) }
    }

    fun openEmployee(employeeId: String) {
        // Opens the awarded-employee screen for the current award, with aboutEmployee set to true.
        navigator.openScreen(
            AwardedEmployeeScreen(
                state.value.awardId.value,
                employeeId,
                true,
            )
        )
    }

    fun refresh() {
        modifyState { copy(screenType = ScreenType.LOADING) }
        viewModelScope.launch {
            when (val url = getAwardUrl(state.value.awardId)) {
                is ApiResult.Success -> modifyState { copy(url = url.data) }
                is ApiResult.Error -> modifyState {
                    copy(
                        screenType = when (url.errorType) {
                            ApiResult.ErrorType.NoInternet -> ScreenType.NO_INTERNET
                            else -> ScreenType.SERVER_ERROR
                        }
                    )
                }
            }
        }
    }

}
