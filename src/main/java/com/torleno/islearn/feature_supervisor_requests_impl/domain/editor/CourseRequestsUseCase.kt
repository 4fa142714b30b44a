package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics.CourseRequestType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics.logRequestCreated
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Requests every chosen course for every chosen learner.
 */
class CourseRequestsUseCase @Inject constructor(
    private val repository: SendRequestsRepository,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
) {
    /** Success(true) when none of the requests was made before. */
    suspend fun check(courseIds: List<CourseId>, learnerIds: List<LearnerId>): Result<Boolean> =
        repository.checkCourseRequests(drafts(courseIds, learnerIds))

    /**
     * Sends the requests in the feature's scope, so that leaving the editor does not stop them;
     * [onResult] gets whether they were sent.
     */
    fun send(
        courseIds: List<CourseId>,
        learnerIds: List<LearnerId>,
        source: IEditorSource,
        onResult: (Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            val result = repository.sendCourseRequests(drafts(courseIds, learnerIds))
            if (result is Result.Success) analyticsLogger.logRequestCreated(CourseRequestType.COURSE, source)
            onResult(result is Result.Success)
        }
    }

    private fun drafts(courseIds: List<CourseId>, learnerIds: List<LearnerId>) =
        courseIds.flatMap { courseId -> learnerIds.map { CourseRequestDraft(courseId, it) } }
}
