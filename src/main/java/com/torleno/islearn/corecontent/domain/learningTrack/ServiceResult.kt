/*
 * A result is either a success with data or one of three error kinds. Because of out T, the
 * Nothing-typed Error, and so unknownError(), fits any ServiceResult<T>.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

sealed class ServiceResult<out T> {
    data class Success<T>(val data: T) : ServiceResult<T>()
    data class Error(val error: ServiceError) : ServiceResult<Nothing>()
}

enum class ServiceError {
    UNKNOWN,
    CONNECTION,
    TOO_OFTEN,
}

fun success(): ServiceResult<Unit> = ServiceResult.Success(Unit)

fun <T> successWith(data: T): ServiceResult<T> = ServiceResult.Success(data)

fun unknownError(): ServiceResult<Nothing> = ServiceResult.Error(ServiceError.UNKNOWN)
