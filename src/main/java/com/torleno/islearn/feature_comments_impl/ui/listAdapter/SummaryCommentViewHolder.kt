/*
 * Base view holder for a comment row. bind copies the item's summary into the shared
 * ItemCommentBinding through the CommentSummaryBinder extensions, and it wires the tap, reply and
 * reaction listeners to the ISecondLevelCommentCallback. The diff overload reruns that full bind
 * only for a SummaryDiff and leaves level-specific markers to subclasses. Listeners are set anew
 * on every full bind, so they capture that bind's item and summary.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import android.graphics.Rect
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setAuthor
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setEdited
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setEmojiTray
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setPassedTime
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setReactionState
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setReplyEnabled
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setSelected
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentSummaryBinder.setText
import com.torleno.islearn.ui_kit_comments.R

/**
 * Binds what first-level comments and replies share, and reports their taps to [callback].
 */
internal abstract class SummaryCommentViewHolder(
    imageLoader: IImageLoader,
    private val binding: ItemCommentBinding,
    private val callback: ISecondLevelCommentCallback,
    internalLinkHandler: ITextViewInternalLinkHandler,
) : BaseAdapter.ViewHolder<CommentItem, CommentaryDiff>(binding.root) {

    /**
     * Runs once per holder: the image loader and the link handling stay attached across rebinds.
     */
    init {
        binding.avatar.setImageLoader(imageLoader)
        internalLinkHandler.handleOn(binding.commentary)
    }

    override fun bind(item: CommentItem) {
        val summary = item.summary
        binding.setAuthor(summary.author, summary.isDeleted, summary.userIsAuthor) { callback.onAvatarClick(it.id) }
        // A deleted comment shows a placeholder string instead of its text, and the deleted flag
        // is passed on as well.
        binding.setText(
            if (summary.isDeleted) binding.root.context.getString(R.string.news_comments_comment_has_been_deleted) else summary.text,
            summary.isDeleted,
        )
        binding.setEdited(summary.isEdited, summary.isDeleted)
        binding.setPassedTime(summary.passedTime)
        binding.setReactionState(summary.reactionButtonState)
        binding.setReplyEnabled(summary.isReplyEnabled)
        binding.setEmojiTray(summary.emojiTrayState)
        binding.setSelected(summary.selectMode)

        // The rect is measured only when the callback invokes the lambda, so it reflects the row's
        // position at that moment.
        binding.commentBackground.onClick { callback.onClick(item.id) { commentRect() } }
        binding.replyAction.onClick {
            val author = summary.author
            // The title name falls back from firstName to login and then to empty, but the input
            // name uses firstName only. A null author gives empty names and authorDeleted true.
            callback.onReply(
                id = item.id,
                titleUserName = author?.firstName ?: author?.login.orEmpty(),
                inputUserName = author?.firstName.orEmpty(),
                // Only a first-level comment opens a thread to reply in.
                rootCommentHasReplies = item is CommentItem.FirstLevelItem && item.repliesCount > 0,
                rootCommentDeleted = item is CommentItem.FirstLevelItem && summary.isDeleted,
                authorDeleted = author == null,
            )
        }
        // Uses the reaction state captured at the last full bind; selectedType may be null.
        binding.likeAction.onClick { callback.onReactionClick(item.id, summary.reactionButtonState.selectedType) }
        binding.likeAction.onLongClick {
            callback.onReactionLongClick(item.id, summary.reactionButtonState.allReactions, commentRect())
        }
    }

    /**
     * A change of the shared part binds that part anew; the level's own parts are left to the subclass.
     */
    override fun bind(item: CommentItem, diff: CommentaryDiff) {
        // Any SummaryDiff, even a lone ADDITION_DATE, reruns the whole shared bind, listeners
        // included.
        if (diff is CommentaryDiff.SummaryDiff) bind(item)
    }

    /**
     * Holds the visible part of the comment background in window-global coordinates, as filled by
     * getGlobalVisibleRect.
     */
    private fun commentRect() = Rect().also { binding.commentBackground.getGlobalVisibleRect(it) }
}
