/*
 * Immutable snapshot of the training details screen: the loaded training, the learner, refresh and
 * first-load flags, and a stored load error.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo

internal data class TrainingInfoState(
    val isFirstLoadComplete: Boolean,
    val isRefreshing: Boolean,
    val training: TrainingInfo?,
    val learner: EmployeeInfo,
    val error: ApiResult.ErrorType? = null,
    val needShowLearner: Boolean,
) {
    companion object {
        /**
         * Starting state before any load, with training null, so the view model's refresh does
         * nothing until a training is supplied.
         */
        fun default(): TrainingInfoState = TrainingInfoState(
            isFirstLoadComplete = false,
            isRefreshing = false,
            training = null,
            learner = EmployeeInfo.default(),
            error = null,
            needShowLearner = false
        )
    }
}
