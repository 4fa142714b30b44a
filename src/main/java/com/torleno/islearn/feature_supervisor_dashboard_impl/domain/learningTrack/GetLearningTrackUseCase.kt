/*
 * Fetches one learning track for a learner by handing both ids to the dashboard gateway inside
 * contextProvider.io, so the caller suspends while that context runs the request.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway

import javax.inject.Inject

import kotlinx.coroutines.withContext

class GetLearningTrackUseCase @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val gateway: ISupervisorDashboardGateway
) {
    /**
     * The gateway's ApiResult is returned unchanged; no mapping or error handling happens here.
     */
    suspend operator fun invoke(learnerId: LearnerId, learningTrackId: LearningTrackId): ApiResult<LearningTrackInfo> = withContext(contextProvider.io) {
        gateway.getLearningTrack(learnerId, learningTrackId)
    }
}
