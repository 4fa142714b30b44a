package com.torleno.islearn.feature_review_app_impl.domain.result

/**
 * Why the portal did not take a review: only [NoConnection] lets it be sent again later.
 */
sealed interface ApiError {
    data object NoConnection : ApiError

    data object ServerError : ApiError

    data class ServerDomainError(val exception: Exception) : ApiError

    data class ExceptionOccurred(val exception: Exception) : ApiError
}
