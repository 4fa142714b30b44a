/*
 * View holder for reply comments. Its smaller avatar and indentation are set once at construction,
 * because every holder of this type shows a reply. Binding mirrors the first-level holder: it runs
 * the base bind, hides the open-replies button and shows the name of the author being replied to.
 * A partial bind updates that name only for a REPLY_TO_AUTHOR_NAME payload.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem

internal class SecondLevelCommentViewHolder(
    imageLoader: IImageLoader,
    callback: ISecondLevelCommentCallback,
    private val binding: ItemCommentBinding,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : SummaryCommentViewHolder(imageLoader, binding, callback, internalLinkHandler) {

    init {
        with(binding.avatar) {
            // Shrinks the avatar to a 24dp square for replies.
            layoutParams.width = 24.dp
            layoutParams.height = 24.dp
        }
        binding.root.apply {
            // The indent is the grid margin plus 44dp, so a 16dp grid margin gives 60dp. It
            // replaces the start padding, which is the right side in RTL and the left side
            // otherwise, and keeps the other three paddings.
            val marginEnd = MainGridHelper.getMargin(context) + 44.dp
            val resources = binding.root.resources
            if (resources.isRtl()) {
                setPadding(paddingLeft, paddingTop, marginEnd, paddingBottom)
            } else {
                setPadding(marginEnd, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    override fun bind(item: CommentItem) {
        super.bind(item)
        if (item !is CommentItem.SecondLevelItem) {
            return
        }
        // Hidden here because a holder is never rebound to a first-level item that would need the
        // button.
        binding.openRepliesButton.gone()
        setAuthorToReply(item)
    }

    override fun bind(item: CommentItem, diff: CommentaryDiff) {
        super.bind(item, diff)
        if (item !is CommentItem.SecondLevelItem) {
            return
        }
        if (diff != CommentaryDiff.SecondLevelDiff.REPLY_TO_AUTHOR_NAME) {
            return
        }
        setAuthorToReply(item)
    }

    private fun setAuthorToReply(item: CommentItem.SecondLevelItem) {
        // Visibility follows showReplyToAuthorName, while the text is set either way so it is
        // current when the flag turns on.
        binding.authorToReplyName.isVisible = item.showReplyToAuthorName
        binding.authorToReplyName.text = item.replyToAuthorName
    }
}
