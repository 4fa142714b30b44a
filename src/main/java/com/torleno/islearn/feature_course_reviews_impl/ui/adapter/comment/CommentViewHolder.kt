/*
 * Draws one review comment row and passes user gestures to a callback. A full bind runs every
 * setter, while a partial bind runs only the setter that matches the diff value. Both kinds of
 * bind end by resetting the listeners so their lambdas capture the newest item. Deleted state
 * affects several widgets, so its setter reruns the author, date, text, edited, instructor and
 * reply setters. The avatar loader and internal link handling are attached once, in the
 * constructor, before any bind.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment

import android.graphics.Rect
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.onLongClick
import com.torleno.islearn.coreui.extensions.removeCompoundDrawable
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.databinding.ItemCourseReviewCommentBinding
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType

internal class CommentViewHolder(
    private val binding: ItemCourseReviewCommentBinding,
    private val callback: ICommentItemCallback,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
    imageLoader: IImageLoader,
) : BaseAdapter.ViewHolder<CommentItem, CommentDiff>(binding.root) {
    init {
        binding.avatar.setImageLoader(imageLoader)

        internalLinkHandler.handleOn(binding.comment)
    }

    override fun bind(item: CommentItem) {
        setAuthor(item)
        setAuthorToReply(item)
        setAdditionDate(item)
        setIsEdited(item)
        setIsDeleted(item)
        setText(item)
        setIsReplyEnabled(item)
        setIsInstructor(item)
        setSelectionType(item)
        setListeners(item)
    }

    /**
     * Runs for one changed field. Listeners are reset whichever field changed, because the click
     * lambdas capture item and would otherwise act on an older copy.
     */
    override fun bind(item: CommentItem, diff: CommentDiff) {
        when (diff) {
            CommentDiff.AUTHOR -> setAuthor(item)
            CommentDiff.AUTHOR_TO_REPLY -> setAuthorToReply(item)
            CommentDiff.ADDITION_DATE -> setAdditionDate(item)
            CommentDiff.IS_EDITED -> setIsEdited(item)
            CommentDiff.IS_DELETED -> setIsDeleted(item)
            CommentDiff.TEXT -> setText(item)
            CommentDiff.IS_REPLY_ENABLED -> setIsReplyEnabled(item)
            CommentDiff.IS_INSTRUCTOR -> setIsInstructor(item)
            CommentDiff.SELECTION_TYPE -> setSelectionType(item)
        }

        setListeners(item)
    }

    private fun setListeners(item: CommentItem) {
        with(binding) {
            val author = item.author
            val isAuthorNull = author == null

            // Deleted comments of the current user or of a removed user have no long-click menu
            if (item.isDeleted && (isAuthorNull || author?.isCurrentUser == true)) {
                commentBackground.onLongClick(null)
            } else {
                // The callback gets a lambda rather than a rect, so the row's bounds are measured
                // when the callback invokes it and not at bind time.
                commentBackground.onLongClick {
                    callback.onLongClick(item) {
                        val viewRect = Rect(0, 0, 0, 0)
                        commentBackground.getGlobalVisibleRect(viewRect)

                        viewRect
                    }
                }
            }

            // Set on every bind, even when the action is hidden; only setIsReplyEnabled decides
            // whether it is visible.
            replyAction.onClick { callback.onReply(item) }

            when {
                // Null is passed for a removed author and for the current user, so only other
                // users' avatars report a tap, with their id.
                author == null -> avatar.onClick(null)
                author.isCurrentUser -> avatar.onClick(null)
                else -> avatar.onClick { callback.onAvatarClick(author.id) }
            }
        }
    }

    /**
     * Deleted comments get the hint colour for the name. A null author shows the deleted-user
     * label and a deleted, empty avatar. Otherwise the name is built from a localized first/last
     * order template, and the login is used whenever the expanded name is blank.
     */
    private fun setAuthor(item: CommentItem) {
        val author = item.author

        binding.userName.apply {
            setTextColorRes(
                if (item.isDeleted) com.torleno.islearn.coreui.R.color.TextField_Hint
                else com.torleno.islearn.coreui.R.color.TextField_Text
            )

            text = if (author == null) {
                binding.avatar.update(
                    url = null,
                    name = "",
                    isDeleted = true,
                )

                context.getString(com.torleno.islearn.coreres.R.string.user_deleted)
            } else {
                val userName = resources.expandTemplateToString(
                    patternRes = com.torleno.islearn.coreres.R.string.user_name_order,
                ) {
                    replaceTo("first", author.firstName.orEmpty())
                    replaceTo("last", author.lastName.orEmpty())
                }

                // takeUnless turns a blank name into null so the elvis picks the login, and the
                // avatar receives the same name that is displayed.
                val displayName = userName.takeUnless(String::isBlank) ?: author.login

                binding.avatar.update(
                    url = author.avatarUrl,
                    name = displayName,
                    isDeleted = false,
                )

                displayName
            }
        }
    }

    /**
     * Visibility comes from showReplyToAuthorName, but the text is always set. A missing reply
     * target shows the deleted-user label; otherwise only the first name is used, or the login
     * when it is null or blank.
     */
    private fun setAuthorToReply(item: CommentItem) {
        val replyToAuthor = item.replyToCommentAuthor

        binding.authorToReplyName.apply {
            isVisible = item.showReplyToAuthorName

            text = if (replyToAuthor == null) {
                context.getString(com.torleno.islearn.coreres.R.string.user_deleted)
            } else {
                replyToAuthor.firstName
                    .orEmpty()
                    .takeUnless(String::isBlank) ?: replyToAuthor.login
            }
        }
    }

    /**
     * The date is hidden for deleted comments, but its text is still updated.
     */
    private fun setAdditionDate(item: CommentItem) {
        binding.passedTime.apply {
            isVisible = !item.isDeleted
            text = item.additionDate
        }
    }

    /**
     * The else branch clears an edited marker left from an earlier bind of this holder; deleted
     * comments never show it.
     */
    private fun setIsEdited(item: CommentItem) {
        if (item.isEdited && !item.isDeleted) {
            binding.passedTime.setCompoundDrawable(
                end = com.torleno.islearn.ui_kit_comments.R.drawable.ic_comment_edited,
            )
        } else {
            binding.passedTime.removeCompoundDrawable()
        }
    }

    /**
     * Deletion changes the name colour, avatar, date visibility, edited marker and text, so those
     * setters rerun. The instructor badge and reply visibility are refreshed here as well.
     */
    private fun setIsDeleted(item: CommentItem) {
        setAuthor(item)
        setAdditionDate(item)
        setText(item)
        setIsEdited(item)
        setIsInstructor(item)
        setIsReplyEnabled(item)
    }

    /**
     * Deleted comments show a fixed placeholder in the hint colour instead of their text.
     */
    private fun setText(item: CommentItem) {
        binding.comment.apply {
            text = when {
                item.isDeleted -> getString(
                    com.torleno.islearn.ui_kit_comments.R.string.news_comments_comment_has_been_deleted,
                )

                else -> item.text
            }

            setTextColorRes(
                if (item.isDeleted) com.torleno.islearn.coreui.R.color.TextField_Hint
                else com.torleno.islearn.coreui.R.color.TextField_Text
            )
        }
    }

    private fun setIsReplyEnabled(item: CommentItem) {
        binding.replyAction.isVisible = item.isReplyEnabled
    }

    private fun setIsInstructor(item: CommentItem) {
        binding.userName.apply {
            when {
                item.isInstructor -> setCompoundDrawable(
                    end = com.torleno.islearn.core_ui_kit.R.drawable.ic_curator_checkmark,
                )

                else -> removeCompoundDrawable()
            }
        }
    }

    /**
     * The background resource is reset first so a tint from an earlier selected item does not
     * persist. mutate gives this drawable its own state, so tinting one row does not tint other
     * drawables loaded from the same resource.
     */
    private fun setSelectionType(item: CommentItem) = with(binding.root.context) {
        val selectedColor = color(R.color.Button_Fill_Normal)
            .let { ColorUtils.setAlphaComponent(it, SELECTED_COLOR_OPACITY) }

        binding.commentBackground.apply {
            background = null
            setBackgroundResource(com.torleno.islearn.ui_kit_comments.R.drawable.background_commentary)
        }

        when (item.selectionType) {
            SelectionType.NONE -> Unit
            SelectionType.BACKGROUND -> binding.commentBackground.background.mutate().setTint(selectedColor)
        }
    }

    companion object {
        /**
         * Alpha on the 0–255 scale: 30 gives roughly 12% opacity of the button fill colour.
         */
        private const val SELECTED_COLOR_OPACITY = 30
    }
}
