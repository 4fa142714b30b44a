/*
 * Result of loading one session: the data on success, or one of three fixed error kinds.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

sealed interface GetSessionResult<out T> {

    data class Success<T>(val data: T) : GetSessionResult<T>

    enum class Error : GetSessionResult<Nothing> {
        NO_CONNECTION,
        SERVER_ERROR,
        SESSION_NOT_FOUND
    }
}
