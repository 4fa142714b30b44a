/*
 * Creates view holders for the comment list. viewType 0 gives a first-level comment holder and 1
 * gives a reply holder. Both inflate the same ItemCommentBinding layout and share the image loader
 * and link handler. Changes are diffed through CommentaryDiffUtil with CommentaryDiff payloads.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem

internal class CommentaryAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IFirstLevelCommentCallback,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : BaseAdapter<CommentItem, CommentaryDiff>(CommentaryDiffUtil()) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BaseAdapter.ViewHolder<CommentItem, CommentaryDiff> = when (viewType) {
        // Any viewType other than 0 or 1 throws WrongRecycleViewItemTypeException.
        0 -> {
            val binding = ItemCommentBinding.inflate(inflater, parent, false)
            FirstLevelCommentViewHolder(imageLoader, callback, binding, internalLinkHandler)
        }
        1 -> {
            val binding = ItemCommentBinding.inflate(inflater, parent, false)
            // The single callback is cast for reply rows, so creating a type 1 holder throws
            // ClassCastException unless the constructor's callback also implements
            // ISecondLevelCommentCallback.
            SecondLevelCommentViewHolder(
                imageLoader,
                callback as ISecondLevelCommentCallback,
                binding,
                internalLinkHandler
            )
        }
        else -> throw WrongRecycleViewItemTypeException()
    }
}
