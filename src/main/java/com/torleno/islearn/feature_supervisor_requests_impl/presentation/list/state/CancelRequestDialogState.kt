/*
 * Holds whether the cancel-request dialog is visible and which request it refers to.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId

internal data class CancelRequestDialogState(
    val isShowing: Boolean,
    val id: RequestId?
) {

    companion object {

        /**
         * Starting value: dialog hidden and no request id set.
         */
        fun default() =
            CancelRequestDialogState(
                isShowing = false,
                id = null
            )
    }
}
