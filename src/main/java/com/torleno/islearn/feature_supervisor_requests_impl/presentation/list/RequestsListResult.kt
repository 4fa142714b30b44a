/*
 * Defines a closed set of immutable results, each carrying one piece of data for updating the
 * supervisor requests list state.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequests
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType

/**
 * Because the interface is sealed, a when over these results can be exhaustive, so a new variant
 * must be handled there.
 */
sealed interface RequestsListResult {

    data class RefreshLearner(val isRefreshing: Boolean) : RequestsListResult

    data class UpdateLearner(val learner: Learner) : RequestsListResult

    data class RefreshList(val isRefreshing: Boolean) : RequestsListResult

    /**
     * hasRequestsAtAll travels separately from list, so an empty list alone does not say whether
     * any requests exist.
     */
    data class UpdateRequestsSummary(val list: List<LearnerRequestsSummary>, val hasRequestsAtAll: Boolean) : RequestsListResult

    /**
     * ApplyFilter and CancelFilter carry no data, so each is a single shared instance.
     */
    object ApplyFilter : RequestsListResult

    object CancelFilter : RequestsListResult

    data class ChangeStatusFilter(val requestStatus: RequestStatus) : RequestsListResult

    data class SetButtonProgress(val isProgress: Boolean) : RequestsListResult

    data class UpdateLearnerRequests(val list: List<LearnerRequests>) : RequestsListResult

    /**
     * id is nullable, so this state can be set without naming a request.
     */
    data class SetCancelRequestDialogState(
        val isShowing: Boolean,
        val id: RequestId?
    ) : RequestsListResult

    data class SetErrorState(val error: ErrorType) : RequestsListResult
}
