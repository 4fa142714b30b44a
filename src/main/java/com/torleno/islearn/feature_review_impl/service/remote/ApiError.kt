/*
 * Lists the failure kinds a remote review call can report; only ExceptionOccurred carries the
 * caught exception.
 */
package com.torleno.islearn.feature_review_impl.service.remote

sealed class ApiError {
    object Unknown : ApiError()
    object NoConnection : ApiError()
    object ServerError : ApiError()
    class ExceptionOccurred(val ex: Exception) : ApiError()
}
