/*
 * Maps a remote ApiError onto ServiceState: NoConnection and ServerError keep their meaning, and
 * every other ApiError subtype collapses into Unknown.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.feature_review_impl.service.remote.ApiError
import com.torleno.islearn.feature_reviews_api.service.ServiceState

fun ApiError.toServiceError(): ServiceState {
    return when (this) {
        is ApiError.NoConnection -> ServiceState.NoConnection
        is ApiError.ServerError-> ServiceState.ServerError
        else -> ServiceState.Unknown
    }
}
