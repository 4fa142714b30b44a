/*
 * Combines the list, learner, filter draft and cancel-dialog states with a feature flag into one
 * screen state, keeping the applied requestStatusFilter apart from filterDraft.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus

internal data class RequestsState(
    val listState: ListState,
    val learnerState: LearnerState,
    val requestStatusFilter: RequestStatus,
    val filterDraft: RequestStatusFilterDraft,
    val dialogState: CancelRequestDialogState,
    val isEnrollmentTypeV2Enabled: Boolean
)
