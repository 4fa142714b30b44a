/*
 * Outcome of fetching a session URL: data on success, or one of four fixed error kinds.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

sealed interface GetSessionUrlResult<out T> {

    data class Success<T>(val data: T) : GetSessionUrlResult<T>

    enum class Error : GetSessionUrlResult<Nothing> {
        NO_CONNECTION,
        SERVER_ERROR,
        EMPLOYEE_BLOCKED,
        NOT_FOUND_SESSION_OR_CHECKLIST
    }
}
