/*
 * A closed set of request failures: two fixed no-data cases, and two cases that keep the exception
 * that caused them.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.result

sealed class ApiError {
    object ServerError : ApiError()
    object NoConnection : ApiError()
    class ServerDomainError(val ex: Exception) : ApiError()
    class ExceptionOccurred(val ex: Exception) : ApiError()
}
