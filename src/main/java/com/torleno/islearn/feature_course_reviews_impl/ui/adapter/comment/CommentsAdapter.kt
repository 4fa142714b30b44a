/*
 * Binds comment items to rows, inflating one comment layout for each view holder; CommentsDiffUtil
 * is handed to the base adapter to compare items. The callback, image loader and link handler are
 * shared by every holder. viewType is ignored, so all rows use the same holder type.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseReviewCommentBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem

internal class CommentsAdapter(
    private val callback: ICommentItemCallback,
    private val imageLoader: IImageLoader,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : BaseAdapter<CommentItem, CommentDiff>(CommentsDiffUtil) {
    /**
     * The layout is inflated with attachToParent false because the list adds the row view itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BaseAdapter.ViewHolder<CommentItem, CommentDiff> = CommentViewHolder(
        binding = ItemCourseReviewCommentBinding.inflate(inflater, parent, false),
        callback = callback,
        internalLinkHandler = internalLinkHandler,
        imageLoader = imageLoader,
    )
}
