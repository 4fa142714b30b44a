/*
 * Models the actions a user can trigger on one comment as a sealed set. Every action carries the
 * target comment's id, so handlers can read it without matching the subtype.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_api.domain.model.CommentId

internal sealed interface CommentAction {
  val commentId: CommentId

  data class Like(override val commentId: CommentId) : CommentAction

  data class Reply(override val commentId: CommentId) : CommentAction

  data class Edit(override val commentId: CommentId) : CommentAction

  data class Delete(override val commentId: CommentId) : CommentAction

  data class Complaint(override val commentId: CommentId) : CommentAction

  /**
   * Also carries the author's id, so opening the profile needs nothing beyond the comment.
   */
  data class OpenAuthorProfile(override val commentId: CommentId, val authorId: AuthorId) : CommentAction
}
