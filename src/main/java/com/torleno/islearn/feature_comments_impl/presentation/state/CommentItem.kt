/*
 * Defines the two kinds of comment-list rows: top-level comments with a reply count, and replies
 * linked to both the comment they answer and their root comment.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_comments_api.domain.model.CommentId

/**
 * The Int passed to BaseAdapterItem is a level constant, not the comment id: every FirstLevelItem
 * passes 0 and every SecondLevelItem passes 1.
 */
internal sealed class CommentItem(id: Int) : BaseAdapterItem(id) {

  data class FirstLevelItem(
    override val id: CommentId,

    override val summary: ItemSummary,

    val repliesCount: Int,

    val showRepliesCount: Boolean,
  ) : CommentItem(FIRST_LEVEL_ID)

  data class SecondLevelItem(
    override val id: CommentId,

    override val summary: ItemSummary,

    val replyToCommentId: CommentId,

    val replyToAuthorName: String,

    val rootCommentId: CommentId,

    val showReplyToAuthorName: Boolean,
  ) : CommentItem(SECOND_LEVEL_ID)

  /**
   * The per-comment identity, separate from the shared level constant.
   */
  abstract val id: CommentId

  abstract val summary: ItemSummary

  companion object {
    const val FIRST_LEVEL_ID = 0
    const val SECOND_LEVEL_ID = 1
  }
}
