/*
 * Describes one review; date may be null, and isUserReview is its only mutable field, false unless
 * set.
 */
package com.torleno.islearn.feature_reviews_api.domain

import org.threeten.bp.ZonedDateTime

data class Review(
    val id: String = "",
    val rating: Int,
    val date: ZonedDateTime?,
    val text: String,
    val userName: String,
    val userAvatarUrl: String = "",
    val isUserDeleted: Boolean,
    var isUserReview: Boolean = false
)
