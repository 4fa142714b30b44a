/*
 * Stacks a rating adapter above a reviews adapter in one ConcatAdapter and feeds both through
 * submit.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root

import androidx.recyclerview.widget.ConcatAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.presentation.RatingItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review.IReviewItemCallback
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review.RatingAdapter
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review.ReviewsAdapter
import javax.inject.Inject

/**
 * The reviews block: the course's rating over its reviews. The component gives the link handler
 * before [adapter] is first read.
 */
class ReviewsListAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IReviewItemCallback,
) {
    /**
     * Set through ReviewsListAdapter_MembersInjector; being lateinit, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    private val mRatingAdapter = RatingAdapter()
    /**
     * Lazy so the handler is read only when the reviews adapter is first built, by reading adapter
     * or calling submit, so both must come after injection.
     */
    private val mReviewsAdapter by lazy { ReviewsAdapter(imageLoader, callback, internalLinkHandler) }

    val adapter: ConcatAdapter by lazy { ConcatAdapter(mRatingAdapter, mReviewsAdapter) }

    fun submit(rating: RatingItem, reviews: List<ReviewItem>) {
        // The rating goes in as a one-item list, so the first section holds that single row.
        mRatingAdapter.submitList(listOf(rating))
        mReviewsAdapter.submitList(reviews)
    }
}
