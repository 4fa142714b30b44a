/*
 * Holds a status-filter selection not yet applied, a flag for whether the applied filter is
 * selected, and a progress flag.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus

internal data class RequestStatusFilterDraft(
    val requestStatus: RequestStatus,
    val isAppliedFilterSelected: Boolean,
    val isProgress: Boolean
) {

    companion object {
        /**
         * Starts from RequestStatus.default(), with isAppliedFilterSelected true and isProgress
         * false.
         */
        fun default() =
            RequestStatusFilterDraft(
                requestStatus = RequestStatus.default(),
                isAppliedFilterSelected = true,
                isProgress = false
            )
    }
}
