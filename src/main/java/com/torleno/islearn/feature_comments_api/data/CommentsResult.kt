/*
 * Success carries the payload, and the Error constants, typed Nothing, fit any CommentsResult<T>.
 */
package com.torleno.islearn.feature_comments_api.data

sealed interface CommentsResult<out T> {
    data class Success<out T>(val data: T) : CommentsResult<T>

    enum class Error : CommentsResult<Nothing> {
        SERVER_ERROR,
        NO_INTERNET,
        UNKNOWN
    }
}
