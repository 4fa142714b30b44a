/*
 * Contract for the portal calls of the dashboard, each returning an ApiResult. The methods are not
 * suspending, so the use cases here run them inside withContext on the io dispatcher.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.LearnerInfoJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearnerId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem

/**
 * What the supervisor dashboard reads from the portal.
 */
interface ISupervisorDashboardGateway {

    /**
     * Takes the same TeamParams type that IDashboardCache.save pairs with the returned
     * DashboardData.
     */
    fun getDashboard(params: TeamParams): ApiResult<DashboardData>

    /** The courses and trainings of the team, to filter the dashboard by. */
    fun getLearningFilterContent(): ApiResult<List<LearningFilterItem>>

    /**
     * The filter goes to the gateway, and GetLearnerDetailsUseCase applies the same filter again
     * to the mapped content.
     */
    fun getLearnerDetails(learnerId: LearnerId, filter: LearnerContentFilter): ApiResult<LearnerInfoJson>

    fun getLearningTrack(learnerId: LearnerId, learningTrackId: LearningTrackId): ApiResult<LearningTrackInfo>

    /**
     * Looked up by the training id and the enrollment id together, not by learner.
     */
    fun getTraining(trainingId: TrainingId, enrollmentId: EnrollmentId): ApiResult<TrainingInfo>
}
