package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners

import org.threeten.bp.ZonedDateTime

/**
 * A learner with the requests made for them.
 */
data class LearnerRequestsSummary(
    val learner: Learner,
    val requests: List<LearnerRequests>,
) {
    val requestsCount: Int = requests.size

    val lastRequestDate: ZonedDateTime? = requests.mapNotNull { it.creationDate }.maxOrNull()
}
