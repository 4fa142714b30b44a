/*
 * Lists request states, each paired with an integer id from 0 to 3.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests

enum class RequestStatus(val id: Int) {
    REQUESTED(0),
    APPROVED(1),
    REJECTED(2),
    UNKNOWN(3);

    companion object {
        /**
         * The fallback status is REQUESTED, not UNKNOWN.
         */
        fun default() = REQUESTED
    }
}
