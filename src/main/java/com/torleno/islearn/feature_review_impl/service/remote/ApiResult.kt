/*
 * Holds the outcome of a remote call: either the parsed data or an ApiError describing the
 * failure.
 */
package com.torleno.islearn.feature_review_impl.service.remote

sealed class ApiResult<T> {
    class Success<T>(val data: T) : ApiResult<T>()
    class Error<T>(val apiError: ApiError) : ApiResult<T>()
}
