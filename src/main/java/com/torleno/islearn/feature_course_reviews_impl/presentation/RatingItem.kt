package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem

/**
 * The course's average rating over its reviews, at the head of the list.
 */
data class RatingItem(
    val averageRating: Float,
    val reviewsCount: Int,
) : BaseAdapterItem(0)
