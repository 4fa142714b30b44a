/*
 * Renders one course review row: author name and avatar, rating, date, edited mark, text, reply
 * count, reply button and selection tint, plus click handlers that forward to IReviewItemCallback.
 * A full bind runs every setter, while a diff bind refreshes only the part named by ReviewDiff.
 * Both rebind the listeners, because each listener captures the item. The image loader and link
 * handling are attached once, when the holder is built.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreui.extensions.removeCompoundDrawable
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseReviewBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType

internal class ReviewViewHolder(
    private val binding: ItemCourseReviewBinding,
    private val callback: IReviewItemCallback,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
    imageLoader: IImageLoader,
) : BaseAdapter.ViewHolder<ReviewItem, ReviewDiff>(binding.root) {

    /**
     * Runs once per holder, not on each bind, so recycled rows keep the avatar loader and link
     * handling on the review text.
     */
    init {
        with(binding) {
            avatar.setImageLoader(imageLoader)
            internalLinkHandler.handleOn(review)
        }
    }

    override fun bind(item: ReviewItem) {
        setAuthor(item)
        setRating(item)
        setDate(item)
        setEdited(item)
        setText(item)
        setCommentsCount(item)
        setReplyEnabled(item)
        setSelectionType(item)
        setListeners(item)
    }

    /**
     * Listeners are rewired after every diff because their lambdas capture the item, and older
     * captures would report stale data.
     */
    override fun bind(item: ReviewItem, diff: ReviewDiff) {
        when (diff) {
            ReviewDiff.ADDITION_DATE -> setDate(item)
            ReviewDiff.AUTHOR -> setAuthor(item)
            ReviewDiff.IS_EDITED -> setEdited(item)
            ReviewDiff.COMMENTS_COUNT -> setCommentsCount(item)
            ReviewDiff.IS_REPLY_ENABLED -> setReplyEnabled(item)
            ReviewDiff.TEXT -> setText(item)
            ReviewDiff.RATING -> setRating(item)
            ReviewDiff.SELECTION_TYPE -> setSelectionType(item)
        }
        setListeners(item)
    }

    /**
     * A deleted author gets a fixed label and an avatar with a null URL. Otherwise a missing first
     * or last name becomes an empty string in the ordered template. A blank result falls back to
     * login, then to name if login is null. For example, both names null gives a blank template,
     * which shows the login.
     */
    private fun setAuthor(item: ReviewItem) {
        with(binding) {
            userName.text = when {
                item.author.isDeleted -> {
                    avatar.update(null, "", true)
                    binding.root.context.getString(R.string.user_deleted)
                }
                else -> {
                    val template = root.resources.expandTemplateToString(R.string.user_name_order) {
                        replaceTo("first", item.author.firstName ?: "")
                        replaceTo("last", item.author.lastName ?: "")
                    }
                    (template.ifBlank { item.author.login } ?: item.author.name)
                        .also {
                            // The shown name is also passed to the avatar, with the flag opposite
                            // to the one used in the deleted branch.
                            avatar.update(item.author.avatarUrl, it, false)
                        }
                }
            }
        }
    }

    private fun setListeners(item: ReviewItem) {
        with(binding) {
            // The callback gets a lambda instead of a rect, so the background's on-screen bounds
            // are measured when the callback asks for them.
            commentBackground.onLongClick {
                callback.onLongClick(item) {
                    Rect(0, 0, 0, 0).also {
                        binding.commentBackground.getGlobalVisibleRect(it)
                    }
                }
            }
            openRepliesButton.onClick { callback.onOpenComments(item) }
            replyAction.onClick { callback.onReply(item) }
            // A null handler clears avatar clicks, so onAvatarClick fires only for other authors
            // who still exist.
            if (item.author.isDeleted || item.author.isCurrentUser)
                avatar.onClick(null)
            else
                avatar.onClick { callback.onAvatarClick(item.author.id) }
        }
    }

    private fun setCommentsCount(item: ReviewItem) {
        with(binding) {
            // The plural text is set even when the button is hidden. For example, count 0 or a
            // hidden count keeps the button gone.
            openRepliesButton.isVisible = item.commentsCount > 0 && item.isCommentCountVisible
            repliesCount.text = root.resources.getQuantityString(
                com.torleno.islearn.ui_kit_comments.R.plurals.news_comments_comment_replies_count,
                item.commentsCount,
                item.commentsCount
            )
            // With a visible count, the guidelines take inset percentages from resources.
            // Otherwise they span the full width, from 0 to 1.
            if (item.isCommentCountVisible) {
                start.setGuidelinePercent(
                    ResourcesCompat.getFloat(
                        root.resources,
                        com.torleno.islearn.coreui.R.dimen.common_body_begin_percent
                    )
                )
                end.setGuidelinePercent(
                    ResourcesCompat.getFloat(
                        root.resources,
                        com.torleno.islearn.coreui.R.dimen.common_body_end_percent
                    )
                )
            } else {
                start.setGuidelinePercent(0f)
                end.setGuidelinePercent(1f)
            }
        }
    }

    private fun setReplyEnabled(item: ReviewItem) {
        binding.replyAction.isGone = !item.isReplyEnabled
    }

    private fun setEdited(item: ReviewItem) {
        with(binding) {
            // The edited mark is a compound icon on the date view, so setDate and setEdited change
            // different properties of passedTime.
            if (item.isEdited)
                passedTime.setCompoundDrawable(icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_comment_edited)
            else
                passedTime.removeCompoundDrawable()
        }
    }

    private fun setText(item: ReviewItem) {
        binding.review.text = item.text
        // Text holding only whitespace hides the view.
        binding.review.isVisible = item.text.isNotBlank()
    }

    private fun setRating(item: ReviewItem) {
        binding.ratingView.setRating(item.rating)
    }

    private fun setDate(item: ReviewItem) {
        binding.passedTime.text = item.additionDate
    }

    private fun setSelectionType(item: ReviewItem) {
        val context = binding.root.context
        // The button fill colour with alpha 30 out of 255 gives a faint highlight.
        val selectionItemColor = ColorUtils.setAlphaComponent(
            context.color(com.torleno.islearn.coreui.R.color.Button_Fill_Normal),
            SELECTED_COLOR_OPACITY
        )
        with(binding) {
            // Each bind resets the background to a fresh drawable, so a tint from an earlier item
            // does not stay on a recycled row. mutate() keeps the tint from spreading to other
            // drawables loaded from the same resource.
            commentBackground.background = null
            commentBackground.setBackgroundResource(
                com.torleno.islearn.ui_kit_comments.R.drawable.background_commentary
            )
            when (item.selectionType) {
                SelectionType.NONE -> Unit
                SelectionType.BACKGROUND -> {
                    commentBackground.background.mutate().setTint(selectionItemColor)
                }
            }
        }
    }

    companion object {
        private const val SELECTED_COLOR_OPACITY = 30
    }
}
