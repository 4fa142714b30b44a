/*
 * A load's outcome: data on success, or one of three error kinds on failure.
 */
package com.torleno.islearn.feature_services_impl.data

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Nothing with the out variance lets one Error stand for a Result of any type.
     */
    data class Error(val error: ErrorType) : Result<Nothing>()

    enum class ErrorType {
        NO_CONNECTION, SERVER_ERROR, UNKNOWN
    }

    companion object {
        fun noConnection() = Error(ErrorType.NO_CONNECTION)
        fun serverError() = Error(ErrorType.SERVER_ERROR)
        fun unknown() = Error(ErrorType.UNKNOWN)
    }
}
