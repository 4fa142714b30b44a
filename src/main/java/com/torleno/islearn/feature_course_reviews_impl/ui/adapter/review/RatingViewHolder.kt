/*
 * Binds a course rating summary: the average rating as text and a plural-aware review count. The
 * whole row is hidden when there are no reviews.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_course_reviews_impl.R
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseRatingBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.RatingItem

class RatingViewHolder(
    private val binding: ItemCourseRatingBinding
) : BaseAdapter.ViewHolder<RatingItem, Nothing>(binding.root) {

    /**
     * Example: reviewsCount 3 with averageRating 4.5 shows "4.5" and the plural form for 3. A
     * count of 0 hides the root and also the dot and count.
     */
    override fun bind(item: RatingItem) {
        binding.root.isVisible = item.reviewsCount > 0
        binding.contentRating.text = item.averageRating.toString()
        // getQuantityString picks the plural form from the first count and formats the second
        // count into it.
        binding.reviewsCount.text = itemView.resources.getQuantityString(
            R.plurals.course_reviews_reviews_count, item.reviewsCount, item.reviewsCount
        )
        val hasReviews = item.reviewsCount > 0
        binding.dot.isVisible = hasReviews
        binding.reviewsCount.isVisible = hasReviews
    }
}
