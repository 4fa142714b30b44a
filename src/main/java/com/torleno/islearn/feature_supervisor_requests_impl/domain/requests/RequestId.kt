/*
 * Wraps a request's string id, as taken by IRequestsGateway.cancel.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests

data class RequestId(val value: String)
