/*
 * Actions a comment row passes to its host: a long press with a getter for the row's bounds, a
 * reply, and an avatar tap by author id.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment

import android.graphics.Rect
import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem

internal interface ICommentItemCallback {
    fun onLongClick(item: CommentItem, getRect: () -> Rect)
    fun onReply(item: CommentItem)
    fun onAvatarClick(authorId: AuthorId)
}
