package com.torleno.islearn.feature_questions_answers_impl.repository

/**
 * A content's id as the repository keeps it: the api's.
 */
typealias ContentId = com.torleno.islearn.feature_questions_answers_api.domain.ContentId

/**
 * The outcome of a request to the portal's questions and answers.
 */
sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()
    class Error(val error: ApiError) : ApiResult<Nothing>()
}

sealed class ApiError {
    object Unknown : ApiError()
    object NoConnection : ApiError()
    object ServerError : ApiError()
    object AttachmentMaxSizeReached : ApiError()
    class ExceptionOccurred(val ex: Exception) : ApiError()
}
