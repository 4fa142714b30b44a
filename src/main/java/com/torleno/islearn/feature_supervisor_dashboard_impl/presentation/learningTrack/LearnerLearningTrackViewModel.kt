/*
 * Loads one learner's learning track and folds the result into a single LearningTrackState,
 * emitting one-off events for errors the screen should show as a toast. fetch marks the state as
 * refreshing, reads the learner and track ids from the current state, calls the use case in
 * viewModelScope, and then either stores the data or passes the error to modifyStateWithError.
 * back only delegates to the navigator.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.GetLearningTrackUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class LearnerLearningTrackViewModel @AssistedInject constructor(
    @Assisted initialState: LearningTrackState,
    private val getLearningTrack: GetLearningTrackUseCase,
    private val navigator: IMyTeamNavigator,
) : SingleStateViewModel<LearningTrackState, LearningTrackEvent>(initialState) {

    fun back() {
        navigator.back()
    }

    fun fetch() {

        // The ids are read from the state before the coroutine starts, so the request uses the
        // values current at the moment fetch is called.
        val id = CurrentState.learnerInfo.id
        val learningTrackId = CurrentState.learningTrackId

        modifyState {
            copy(isRefreshing = true)
        }

        viewModelScope.launch {

            when (val result = getLearningTrack(EmployeeId(id), learningTrackId)) {
                is ApiResult.Success -> {
                    // Setting the type to NO_ERROR on success replaces any earlier full-screen
                    // error with the loaded track.
                    modifyState {
                        copy(
                            isRefreshing = false,
                            learningTrack = result.data,
                            type = LearningTrackState.Type.NO_ERROR
                        )
                    }
                }
                is ApiResult.Error -> {
                    modifyStateWithError(result)
                }
            }
        }.exhaustive
    }

    private fun modifyStateWithError(error: ApiResult.Error<*>) {

        // With no stages loaded there is nothing to keep on screen, so the error becomes the
        // screen type: NoInternet maps to NO_INTERNET and every other error type to SERVER_ERROR.
        if (CurrentState.learningTrack.stages.isEmpty()) {
            modifyState {
                copy(
                    isRefreshing = false,
                    type = when (error.errorType) {
                        ApiResult.ErrorType.NoInternet -> LearningTrackState.Type.NO_INTERNET
                        else -> LearningTrackState.Type.SERVER_ERROR
                    }
                )
            }
        } else {
            // Stages already shown stay in place; only refreshing stops, and the error is reported
            // as a one-off toast event instead.
            modifyState {
                copy(isRefreshing = false)
            }
            event(LearningTrackEvent.ShowErrorToast(error.errorType))
        }
    }
}
