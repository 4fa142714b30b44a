/*
 * Drives the awarded-employee screen: init stores the employee, award and header type, then
 * refresh fetches the info and turns the outcome into a screen type. State lives in the base view
 * model and changes only through modifyState. Back navigation goes through the injected navigator.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.GetAwardedEmployeeInfoUseCase
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import javax.inject.Inject
import kotlinx.coroutines.launch

class AwardedEmployeeViewModel @Inject constructor(
    initialState: AwardedEmployeeState,
    private val navigator: IBaseNavigator,
    private val getAwardedEmployeeInfo: GetAwardedEmployeeInfoUseCase
) : ComposeSingleStateViewModel<AwardedEmployeeState, Nothing>(initialState) {

    fun back() {
        navigator.back()
    }

    /**
     * This must run before refresh, because refresh reads both ids from state.
     */
    fun init(employeeId: EmployeeId, awardId: AwardId, headerType: HeaderType) {
        modifyState {
            copy(employeeId = employeeId, awardId = awardId, headerType = headerType)
        }
        refresh()
    }

    fun refresh() {
        // Both ids are read before the coroutine starts, so the request uses the values current
        // when refresh is called.
        val employeeId = state.value.employeeId
        val awardId = state.value.awardId
        modifyState {
            copy(screenType = ScreenType.LOADING)
        }
        viewModelScope.launch {
            when (val result = getAwardedEmployeeInfo(awardId, employeeId)) {
                is ApiResult.Success -> {
                    modifyState {
                        // On success the info is replaced; on an error, any earlier info is kept
                        // and only the screen type changes.
                        copy(screenType = ScreenType.CONTENT, info = result.data)
                    }
                }

                is ApiResult.Error -> {
                    // Only NoInternet gets its own screen; every other error type shows the
                    // server-error screen.
                    val screenType = when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> {
                            ScreenType.NO_INTERNET
                        }

                        else -> {
                            ScreenType.SERVER_ERROR
                        }
                    }
                    modifyState {
                        copy(screenType = screenType)
                    }
                }
            }
        }
    }
}
