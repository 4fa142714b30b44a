/*
 * Error uses Nothing as its type, so it can stand for an ApiResult of any T.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.result

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    class Error(val type: ApiError) : ApiResult<Nothing>()
}
