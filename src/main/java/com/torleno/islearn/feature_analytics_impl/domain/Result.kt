package com.torleno.islearn.feature_analytics_impl.domain

/**
 * Whether a batch of events reached the portal.
 */
sealed class Result {
    object Success : Result()
    object Error : Result()
}
