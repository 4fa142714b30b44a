/*
 * Drives the reactions picker overlay. init attaches the view and callbacks once, update fills the
 * picker for a comment and positions its card, and setVisible shows or hides it. update and
 * setVisible do nothing before init.
 */
package com.torleno.islearn.feature_comments_impl.ui.view

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.databinding.ViewReactionsPickerBinding

/**
 * The reactions picker over the comments: every reaction type with its count, placed above the
 * comment it was opened for, below the status bar.
 */
internal class ReactionPickerController(
    userProvider: IUserProvider,
    private val insetsProvider: IInsetsProvider,
) {
    private var mBinding: ViewReactionsPickerBinding? = null
    /**
     * Holds the comment of the last update. A selection made before any update is dropped.
     */
    private var mCommentId: CommentId? = null

    fun init(
        binding: ViewReactionsPickerBinding,
        onSelect: (CommentId, EmojiType) -> Unit,
        onLongPress: () -> Unit,
        onClose: () -> Unit,
    ) {
        mBinding = binding
        binding.recyclerView.adapter = EmojisAdapter(
            onSelect = { emoji -> mCommentId?.let { onSelect(it, emoji) } },
            onLongPress = onLongPress,
        )
        binding.clickableArea.onClick(onClose)
    }

    fun update(commentId: CommentId, stats: List<ReactionStats>, commentRect: Rect) {
        val binding = mBinding ?: return
        // The target is set before the list is submitted so that selections go to this comment.
        // The list holds every EmojiType in enum order, with count 0 where stats has none.
        mCommentId = commentId
        (binding.recyclerView.adapter as EmojisAdapter).submitList(
            EmojiType.entries.map { type -> stats.firstOrNull { it.type == type } ?: ReactionStats(type, 0) }
        )
        val location = IntArray(2).also { binding.root.getLocationInWindow(it) }
        // Before the card is first laid out its height is 0, so the comment's height is used as an
        // estimate.
        val cardHeight = binding.cardView.height.takeIf { it > 0 } ?: commentRect.height()
        // Puts the card's bottom at the comment's top, in the root's coordinates. For example,
        // comment top 900, root at 100 and card height 200 give 600.
        val top = commentRect.top - location[1] - cardHeight
        binding.cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is clamped so it is never less than the top inset. For example, a top of
            // -50 with an inset of 40 becomes 40.
            topMargin = maxOf(top, insetsProvider.insets.value.top)
        }
    }

    fun setVisible(isVisible: Boolean) {
        mBinding?.root?.isVisible = isVisible
    }
}
