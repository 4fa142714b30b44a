/*
 * Success holds the value; Error fits any T and holds the ApiError.
 */
package com.torleno.islearn.feature_review_app_impl.domain.result

sealed interface ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>

    data class Error(val type: ApiError) : ApiResult<Nothing>
}
