package com.torleno.islearn.coreremote.result

/**
 * The outcome of a request: its data, or the kind of failure.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()

    data class Error<T>(val errorType: ErrorType) : ApiResult<T>() {
        val type: ErrorType get() = errorType
    }

    sealed class ErrorType {
        object NoInternet : ErrorType()
        object ServerError : ErrorType()
        data class ClientError(val code: Int) : ErrorType()
        object Unknown : ErrorType()
    }

    inline fun <R> map(transform: (T) -> R): ApiResult<R> = then { Success(transform(it)) }

    /**
     * Gives [success] the data of a success, or [error] the failure.
     */
    inline fun <R> fold(success: (T) -> R, error: (Error<*>) -> R): R = when (this) {
        is Success -> success(data)
        is Error -> error(this)
    }

    /**
     * Runs [next] with the data of a success; a failure is passed on.
     */
    inline fun <R> then(next: (T) -> ApiResult<R>): ApiResult<R> = when (this) {
        is Success -> next(data)
        is Error -> Error(errorType)
    }
}
