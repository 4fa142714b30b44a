/*
 * Loads and shows one learner's awards. init stores the learner's id in state and then fetches,
 * and refresh reads that id back from state, so init must run first or the fetch uses the default
 * id. Success fills the list and switches to content, while errors map to no-internet or
 * server-error modes. Tapping an award opens that award for the same learner.
 */
package com.torleno.islearn.feature_awards_impl.presentation.learnerAwards

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_ui_kit.compose.ComposeSingleStateViewModel
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.GetLearnerAwardsUseCase
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import javax.inject.Inject
import kotlinx.coroutines.launch

class LearnerAwardsViewModel @Inject constructor(
    initialState: LearnerAwardsState,
    private val navigator: IBaseNavigator,
    private val getLearnerAwards: GetLearnerAwardsUseCase
) : ComposeSingleStateViewModel<LearnerAwardsState, Nothing>(initialState) {

    fun init(learnerId: EmployeeId) {
        modifyState { copy(employeeId = learnerId) }
        refresh()
    }

    fun refresh() {
        // The id is read before launching, so a later init call does not change a fetch that has
        // already started.
        val employeeId = state.value.employeeId

        // Nothing here sets loading again, so a refresh after an error keeps showing the error
        // mode until the result arrives.
        viewModelScope.launch {
            when (val result = getLearnerAwards(employeeId)) {
                is ApiResult.Success -> {
                    modifyState { copy(items = result.data, screenType = ScreenType.CONTENT) }
                }

                is ApiResult.Error -> {
                    when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> {
                            modifyState { copy(screenType = ScreenType.NO_INTERNET) }
                        }

                        else -> {
                            modifyState { copy(screenType = ScreenType.SERVER_ERROR) }
                        }
                    }
                }
            }
        }
    }

    fun openAward(awardId: AwardId) {
        val employeeId = state.value.employeeId
        navigator.openScreen(
            AwardedEmployeeScreen(
                awardId = awardId.value,
                employeeId = employeeId.value,
                aboutEmployee = false,
            )
        )
    }

}
