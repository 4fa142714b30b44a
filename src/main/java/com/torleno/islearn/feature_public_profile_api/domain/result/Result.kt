package com.torleno.islearn.feature_public_profile_api.domain.result

/**
 * What a public profile or org chart request gives: its data, or why there is none.
 */
sealed class Result<out T> {

    data class Success<T>(val data: T) : Result<T>()

    data class Error(val errorType: ErrorType) : Result<Nothing>()

    enum class ErrorType {
        NoInternet,
        ServerConnectionError,
        DepartmentHidden,
        Unknown
    }
}
