/*
 * Loads one training record for a given training and enrollment by delegating to the supervisor
 * dashboard gateway, switching to the IO context from the injected provider first.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId

import javax.inject.Inject

import kotlinx.coroutines.withContext

class GetTrainingInfoUseCase @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val gateway: ISupervisorDashboardGateway
) {

    /**
     * Safe to call from the main dispatcher because the gateway call runs inside withContext; the
     * gateway's ApiResult is returned unchanged.
     */
    suspend operator fun invoke(
        trainingId: TrainingId,
        enrollmentId: EnrollmentId
    ): ApiResult<TrainingInfo> = withContext(contextProvider.io) {
        gateway.getTraining(trainingId, enrollmentId)
    }
}
