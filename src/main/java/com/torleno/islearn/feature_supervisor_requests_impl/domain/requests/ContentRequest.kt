/*
 * Pairs a request id with an optional request date and an optional status.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests

import org.threeten.bp.ZonedDateTime

data class ContentRequest(
    val id: RequestId,
    val requestDate: ZonedDateTime?,
    val status: RequestStatus?
)
