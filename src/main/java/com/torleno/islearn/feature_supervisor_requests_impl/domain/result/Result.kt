/*
 * Result is either a Success carrying data or an Error carrying an ErrorType. Error extends
 * Result<Nothing>, so one Error value fits any Result<T>. The companion builds three of the five
 * error types.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.result

sealed class Result<out T> {

    data class Success<T>(val data: T) : Result<T>()

    data class Error(val type: ErrorType) : Result<Nothing>()

    companion object {
        fun noConnection() = Error(ErrorType.NoConnection)
        fun serverError() = Error(ErrorType.Server)
        fun unknownError() = Error(ErrorType.Unknown)
    }
}

sealed interface ErrorType {
    object NoConnection : ErrorType
    object Server : ErrorType
    object ServerDomainError : ErrorType
    object ExceptionOccurred : ErrorType
    object Unknown : ErrorType
}
