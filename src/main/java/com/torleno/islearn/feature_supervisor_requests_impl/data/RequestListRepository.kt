/*
 * Loads the supervisor's requests from the gateway on the IO context and regroups them per learner
 * into LearnerRequestsSummary objects. Each RequestJson becomes a course or training entry, with
 * its status text and dates converted to domain types. A gateway error passes through unchanged.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.requests.RequestJson
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequests
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The supervisor's requests, by learner, in the order the portal lists the learners.
 */
class RequestListRepository @Inject internal constructor(
    private val gateway: RequestsGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun getRequests(): Result<List<LearnerRequestsSummary>> = withContext(coroutineContextProvider.io) {
        // groupBy keeps the order in which each learner id first appears, so summaries follow the
        // response. For requests A(l1), B(l2), C(l1), the result is l1 with [A, C], then l2 with
        // [B]. first() cannot fail, because groupBy never yields an empty group.
        when (val result = gateway.getRequests()) {
            is Result.Success -> Result.Success(
                result.data.requests.groupBy { it.learner.id }.values.map { requests ->
                    LearnerRequestsSummary(requests.first().learner.asLearner(), requests.map { it.asLearnerRequests() })
                }
            )
            is Result.Error -> result
        }
    }

    private fun RequestJson.asLearnerRequests(): LearnerRequests {
        // A missing status stays null, while any unrecognized text, including a different casing
        // such as "Approved", maps to UNKNOWN.
        val status = when (status) {
            "requested" -> RequestStatus.REQUESTED
            "approved" -> RequestStatus.APPROVED
            "rejected" -> RequestStatus.REJECTED
            null -> null
            else -> RequestStatus.UNKNOWN
        }
        val created = creationDate?.let(ZonedDateTimeUtils::parseZonedDateTime)
        // Only the exact type "training" yields a Training with parsed start and end dates. Every
        // other value, "course" included, becomes a Course whose content type comes from
        // ContentItemType.from.
        return if (type == "training") {
            LearnerRequests.Training(
                RequestId(id), title, status, created,
                startDate?.let(ZonedDateTimeUtils::parseZonedDateTime), endDate?.let(ZonedDateTimeUtils::parseZonedDateTime),
            )
        } else {
            LearnerRequests.Course(RequestId(id), title, status, created, ContentItemType.from(contentType))
        }
    }
}
