/*
 * Service-level outcome that mirrors RepositoryResult with ServiceState in place of
 * RepositoryState, plus DisableReviews, which carries neither data nor state.
 */
package com.torleno.islearn.feature_reviews_api.service

sealed class ServiceResult<T> {
    class Success<T>(val data: T) : ServiceResult<T>()
    class SuccessFromDB<T>(val data: T, val serviceState: ServiceState) : ServiceResult<T>()
    class Error<T>(val serviceState: ServiceState) : ServiceResult<T>()
    class DisableReviews<T>() : ServiceResult<T>()
}
