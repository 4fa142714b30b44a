/*
 * Reasons attached to a repository error or database fallback; ExceptionOccurred carries the
 * thrown exception itself.
 */
package com.torleno.islearn.feature_reviews_api.service

sealed class RepositoryState {
    object NoData : RepositoryState()
    object Unknown : RepositoryState()
    object NoConnection : RepositoryState()
    object ServerError : RepositoryState()
    class ExceptionOccurred(val ex: Exception) : RepositoryState()
}
