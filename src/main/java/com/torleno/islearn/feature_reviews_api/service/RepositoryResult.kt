/*
 * Outcome of a repository call: fresh data, data served from the database together with a
 * RepositoryState, or an error state alone.
 */
package com.torleno.islearn.feature_reviews_api.service

sealed class RepositoryResult<T> {
    class Success<T>(val data: T) : RepositoryResult<T>()
    class SuccessFromDB<T>(val data: T,  val repositoryState: RepositoryState) : RepositoryResult<T>()
    class Error<T>(val repositoryState: RepositoryState) : RepositoryResult<T>()
}
