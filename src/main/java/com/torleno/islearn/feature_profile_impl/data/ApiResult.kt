package com.torleno.islearn.feature_profile_impl.data

/**
 * How a request of the personal info went.
 */
sealed interface ApiResult {
    object Success : ApiResult

    data class Error(val error: ErrorType) : ApiResult
}
