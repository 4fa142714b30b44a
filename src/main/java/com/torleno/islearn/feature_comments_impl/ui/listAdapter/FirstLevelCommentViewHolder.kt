/*
 * View holder for top-level comments. SummaryCommentViewHolder binds the shared fields through
 * super.bind, and then this class hides the reply-to label and binds the replies button. Full and
 * partial binds share setRepliesCount, and a partial bind reaches it only for a REPLIES_COUNT
 * payload. Items that are not FirstLevelItem get only the base binding.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.ui_kit_comments.R

internal class FirstLevelCommentViewHolder(
    imageLoader: IImageLoader,
    private val callback: IFirstLevelCommentCallback,
    private val binding: ItemCommentBinding,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : SummaryCommentViewHolder(imageLoader, binding, callback, internalLinkHandler) {

    override fun bind(item: CommentItem) {
        super.bind(item)
        if (item !is CommentItem.FirstLevelItem) {
            return
        }
        binding.authorToReplyName.gone()
        setRepliesCount(item)
    }

    override fun bind(item: CommentItem, diff: CommentaryDiff) {
        super.bind(item, diff)
        if (item !is CommentItem.FirstLevelItem) {
            return
        }
        if (diff != CommentaryDiff.FirstLevelDiff.REPLIES_COUNT) {
            return
        }
        setRepliesCount(item)
    }

    private fun setRepliesCount(item: CommentItem.FirstLevelItem) {
        // The button shows only when replies exist and showRepliesCount is true; the plural text
        // is set either way, e.g. repliesCount 3 selects the plural form for 3 and formats 3 into
        // it.
        binding.openRepliesButton.isVisible =
            item.repliesCount > 0 && item.showRepliesCount
        binding.repliesCount.text = binding.root.resources.getQuantityString(
            R.plurals.news_comments_comment_replies_count,
            item.repliesCount,
            item.repliesCount,
        )
        // The listener is rebuilt on each call so it captures the current item; its second
        // argument is true only when the comment is not deleted.
        binding.openRepliesButton.onClick {
            callback.onOpenReplies(item.id, item.summary.isDeleted.not())
        }
    }

}
