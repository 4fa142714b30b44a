package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners

import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import javax.inject.Inject

/**
 * A learner's requests of [status]; UNKNOWN, the "any status" filter, keeps them all.
 */
class FilterLearnerRequestsUseCase @Inject constructor() {
    operator fun invoke(requests: List<LearnerRequests>, status: RequestStatus): List<LearnerRequests> =
        if (status == RequestStatus.UNKNOWN) requests else requests.filter { it.status == status }
}

/**
 * The learners that have requests of [status], each with just those.
 */
class FilterLearnerRequestsSummaryUseCase @Inject constructor() {
    private val filterRequests = FilterLearnerRequestsUseCase()

    operator fun invoke(list: List<LearnerRequestsSummary>, status: RequestStatus): List<LearnerRequestsSummary> =
        list.map { it.copy(requests = filterRequests(it.requests, status)) }.filter { it.requests.isNotEmpty() }
}
