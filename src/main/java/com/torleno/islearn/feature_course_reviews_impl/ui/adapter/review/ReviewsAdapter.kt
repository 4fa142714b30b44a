/*
 * Supplies review rows to the list by building a ReviewViewHolder for each one. Every holder
 * shares the adapter's image loader, callback and link handler. Change detection is passed to
 * ReviewsDiffUtil through BaseAdapter.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseReviewBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

internal class ReviewsAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IReviewItemCallback,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : BaseAdapter<ReviewItem, ReviewDiff>(ReviewsDiffUtil) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ReviewItem, ReviewDiff> {
        // viewType is ignored, so every row uses the same layout. The binding is inflated without
        // attaching, because the list attaches the row itself.
        return ReviewViewHolder(
            ItemCourseReviewBinding.inflate(inflater, parent, false),
            callback,
            internalLinkHandler,
            imageLoader,
        )
    }
}
