/*
 * Loads and refreshes one training's details into a single screen state. The initial state must
 * already hold a training, because its id and enrollment id drive the request. On success,
 * selected fields are merged into that training. A failure before the first load completes is
 * stored in state, and a later failure is sent as a one-off event.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.GetTrainingInfoUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

internal class TrainingInfoViewModel @AssistedInject constructor(
    @Assisted initialState: TrainingInfoState,
    private val getTraining: GetTrainingInfoUseCase
) :
    SingleStateViewModel<TrainingInfoState, TrainingInfoEvent>(initialState) {
    init {
        onRefresh()
    }

    fun onRefresh() {
        // Without a training there are no ids to request, so refresh is skipped and isRefreshing
        // stays false.
        val training = CurrentState.training ?: return
        modifyState {
            copy(isRefreshing = true)
        }
        viewModelScope.launch {

            when (val result = getTraining(training.id, training.enrollmentId)) {
                is ApiResult.Success -> {
                    // Only the five listed fields come from the response, and the current
                    // training's other fields are kept; result.data is used only when the current
                    // training is null.
                    modifyState {
                        copy(
                            isFirstLoadComplete = true,
                            training = CurrentState.training?.copy(
                                startDate = result.data.startDate,
                                result = result.data.result,
                                enrollmentType = result.data.enrollmentType,
                                parentCourseTitle = result.data.parentCourseTitle,
                                sessionTitle = result.data.sessionTitle
                            ) ?: result.data,
                            error = null
                        )
                    }
                }

                is ApiResult.Error -> {
                    CurrentState.let {
                        // Once data has loaded, an error becomes a transient event so the shown
                        // content stays; before that it is kept in state.
                        if (it.isFirstLoadComplete) {
                            event {
                                result.toTrainingInfoEventError()
                            }
                        } else {
                            modifyState {
                                copy(
                                    isFirstLoadComplete = true,
                                    error = result.errorType
                                )
                            }
                        }.getExhaustive()
                    }
                }
            }.getExhaustive()

            // Runs after either branch and clears the flag set before the launch.
            modifyState {
                copy(isRefreshing = false)
            }
        }
    }

    private fun ApiResult.Error<*>.toTrainingInfoEventError(): TrainingInfoEvent.Error {
        // Only NoInternet gets its own message; every other error type is reported as a server
        // error.
        return if (errorType == ApiResult.ErrorType.NoInternet) {
            TrainingInfoEvent.Error(ErrorType.NO_INTERNET_CONNECTION)
        } else {
            TrainingInfoEvent.Error(ErrorType.SERVER_ERROR)
        }
    }
}
