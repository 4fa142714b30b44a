/*
 * Turns Android Networking responses into either thrown exceptions or ApiResult values, and guards
 * requests against being offline. getResultOrThrow is the base cast used by asObject,
 * resultOrThrow and asResult. asObject and asOkHttpResponse first turn a failed response into an
 * exception through ANError.asException. asResult sorts failures by error code into server, client
 * or unknown errors. wrapRequest returns NoInternet before any request runs and turns thrown
 * exceptions into ServerError.
 */
package com.torleno.islearn.coreremote.extensions

import com.androidnetworking.common.ANResponse
import com.androidnetworking.error.ANError
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.client.HTTPStatus
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.exceptions.toException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import okhttp3.Response

@Throws(RemoteRepoException::class)
fun <T> ANResponse<*>.getResultOrThrow(): T {
    // T is erased, so the cast cannot reject a result of another type. In practice only a null
    // result reaches the PARSING_JSON_ERROR throw.
    return result as? T?
        ?: throw RemoteRepoException(RemoteRepoException.Type.PARSING_JSON_ERROR)
}

@get:JvmName("resultOrThrow")
val <T> ANResponse<T>.resultOrThrow: T get() = getResultOrThrow()

fun ANError.asException(): LearnAppException = toException()

/**
 * Returns [ANResponse] result.
 */
@Throws(RemoteRepoException::class)
fun <T> ANResponse<*>.asObject(): T {
    // A failed response throws the converted ANError instead of casting its empty result.
    if (!isSuccess) {
        throw error.asException()
    }
    return getResultOrThrow()
}

/**
 * Returns the OkHttp [Response] of a successful [ANResponse].
 */
@Throws(RemoteRepoException::class)
fun ANResponse<*>.asOkHttpResponse(): Response {
    if (!isSuccess) {
        throw error.asException()
    }
    // A success with no underlying OkHttp response is reported with the same PARSING_JSON_ERROR
    // type.
    return okHttpResponse ?: throw RemoteRepoException(RemoteRepoException.Type.PARSING_JSON_ERROR)
}

/**
 * Return result from [ANResponse]
 * as determinate type depending on response success.
 */
fun <TJson, T> ANResponse<*>.asResult(
    mapper: (TJson) -> T
): ApiResult<T> {
    var response: ApiResult<T>
    // Null when the response carries no ANError; such a code matches neither error group below.
    val httpStatus = error?.errorCode

    // Success is judged by the OkHttp status being 2xx, not by isSuccess. A null okHttpResponse
    // counts as failure.
    if (okHttpResponse?.isSuccessful == true) {
        response = try {
            val mappedResponse = getResultOrThrow<TJson>()
            ApiResult.Success(mapper(mappedResponse))
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            ApiResult.Error(ApiResult.ErrorType.Unknown)
        }
    } else {
        // The code is checked against the HTTPStatus groups. A code in neither group becomes
        // Unknown.
        when (httpStatus) {
            in HTTPStatus.serverErrors() -> {
                ApiResult.Error<T>(ApiResult.ErrorType.ServerError).run {
                    response = this
                }
            }

            in HTTPStatus.clientErrors() -> {
                // Client errors keep the exact error code; server errors carry no code.
                ApiResult.Error<T>(
                    ApiResult.ErrorType.ClientError(
                        code = error.errorCode
                    )
                ).apply {
                    response = this
                }
            }

            else -> {
                ApiResult.Error<T>(ApiResult.ErrorType.Unknown).apply {
                    response = this
                }
            }
        }
    }
    return response
}

/**
 * Return and execute specify operation
 * from response if no network issue was detected.
 */
fun <T> INetworkStateProvider.wrapRequest(
    request: () -> ApiResult<T>,
    onException: (Throwable) -> Unit,
): ApiResult<T> = if (isOffline()) {
    // The check runs first, so request is never invoked while offline.
    ApiResult.Error(ApiResult.ErrorType.NoInternet)
} else {
    try {
        request()
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        // The caller sees every exception before it is reduced to a generic ServerError, including
        // exceptions thrown inside request.
        onException(throwable)
        ApiResult.Error(ApiResult.ErrorType.ServerError)
    }
}

/**
 * Adds common [ANResponse] data handler as
 * simple operation without additional mapping.
 */
fun <T> ANResponse<*>.asResult() = asResult<T, T> { it }
