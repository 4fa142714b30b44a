/*
 * Outcome of a privacy policy call: Success holds the data, Error a domain Error.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    /**
     * Qualified because the bare name Error would mean this nested class itself.
     */
    data class Error(val error: com.torleno.islearn.feature_privacy_policy_impl.domain.Error) : Result<Nothing>()
}
