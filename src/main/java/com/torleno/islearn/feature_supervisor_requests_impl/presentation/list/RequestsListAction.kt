/*
 * The inputs of the requests list and learner screens, which RequestsListExecutor handles, and the
 * one-off event it sends back. Filter changes go into a draft first. ChangeStatusFilter edits the
 * draft, ApplyFilter makes it the filter and reloads, and CancelFilter discards it. The cancel
 * dialog keeps the chosen id until CancelRequest uses it.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus

sealed interface RequestsListAction {
    object Refresh : RequestsListAction
    object Back : RequestsListAction
    data class OpenLearner(val learner: Learner) : RequestsListAction
    object RefreshLearner : RequestsListAction
    object OpenRecommendation : RequestsListAction
    data class ChangeStatusFilter(val requestStatus: RequestStatus) : RequestsListAction
    object ApplyFilter : RequestsListAction
    object CancelFilter : RequestsListAction
    data class OpenCancelRequestDialog(val id: RequestId) : RequestsListAction
    object CloseCancelRequestDialog : RequestsListAction
    object CancelRequest : RequestsListAction
}

sealed interface RequestsListEvent {
    data class RequestCancelled(val isSuccess: Boolean) : RequestsListEvent
}
