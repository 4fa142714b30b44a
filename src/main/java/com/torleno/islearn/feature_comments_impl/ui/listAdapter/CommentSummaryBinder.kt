/*
 * Binds one comment's fields onto an ItemCommentBinding through extension functions, so a view
 * holder can call only the ones a change needs. Each function touches its own group of views. A
 * deleted comment gets the hint colour for its author name and text, and its edited marker is
 * hidden. A null author shows the deleted-user label and a nameless avatar with no click action.
 * Selection tints a fresh copy of the row background.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.removeCompoundDrawable
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_comments_api.domain.model.Author
import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.EmojiTrayState
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary
import com.torleno.islearn.feature_comments_impl.presentation.state.ReactionButtonState
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.ui_kit_comments.R as CommentsR

internal object CommentSummaryBinder {

    /**
     * Alpha on the 0–255 scale used by ColorUtils.setAlphaComponent, so 30 keeps about 12% opacity
     * of the fill colour.
     */
    private const val SELECTED_COLOR_OPACITY = 30
    
    /**
     * Sets the author name, the avatar and the avatar click; userIsAuthor stops the click from
     * reaching onAvatarClick but does not remove the listener.
     */
    fun ItemCommentBinding.setAuthor(
        author: Author?,
        isDeleted: Boolean,
        userIsAuthor: Boolean,
        onAvatarClick: (AuthorId) -> Unit,
    ) {
        val context = root.context
        val userNameColor = if (isDeleted) {
            R.color.TextField_Hint
        } else {
            R.color.TextField_Text
        }
        userName.setTextColorRes(userNameColor)

        // For a null author the avatar gets no url, an empty name and the deleted look, and its
        // click is reset so a row reused from another comment does not keep that author's handler.
        if (author == null) {
            userName.text = context.getString(CoreResR.string.user_deleted)
            avatar.update(
                url = null,
                name = "",
                isDeleted = true,
            )
            avatar.onClick(null)
        } else {
            val r = root.resources
            // Fills the localized name-order template with first and last name, using empty
            // strings for missing parts, so an author with neither name yields a blank string that
            // falls back to login.
            val userNameWithOrder = r.expandTemplateToString(CoreResR.string.user_name_order) {
                replaceTo("first", author.firstName.orEmpty())
                replaceTo("last", author.lastName.orEmpty())
            }
            userName.text = userNameWithOrder.ifBlank {
                author.login
            }
            // Uses the same fallback as the displayed name, so the text in userName and the seed
            // passed to the avatar are always the same string.
            val seed = if (userNameWithOrder.isBlank()) {
                author.login
            } else {
                userNameWithOrder
            }
            avatar.update(
                url = author.avatarUrl,
                name = seed,
                isDeleted = false,
            )
            // The listener is installed in both cases; on the current user's own comment a tap
            // does nothing.
            avatar.onClick {
                if (!userIsAuthor) {
                    onAvatarClick(author.id)
                }
            }
        }
    }

    fun ItemCommentBinding.setEdited(
        isEdited: Boolean,
        isDeleted: Boolean,
    ) {
        // The edited icon sits at the end of the passed-time text only for edited, non-deleted
        // comments; the else branch clears an icon left by a previous bind.
        if (isEdited && !isDeleted) {
            passedTime.setCompoundDrawable(
                end = CommentsR.drawable.ic_comment_edited,
            )
        } else {
            passedTime.removeCompoundDrawable()
        }
    }

    fun ItemCommentBinding.setText(text: String, isDeleted: Boolean) {
        commentary.text = text
        commentary.setTextColorRes(
            if (isDeleted) {
                R.color.TextField_Hint
            } else {
                R.color.TextField_Text
            }
        )
    }

    fun ItemCommentBinding.setPassedTime(time: String) {
        passedTime.text = time
    }

    fun ItemCommentBinding.setReactionState(state: ReactionButtonState) {
        likeAction.updateState(state)
    }

    fun ItemCommentBinding.setReplyEnabled(isReplyEnabled: Boolean) {
        // Text, icon and tint are fixed and re-applied on every call; only visibility depends on
        // the argument.
        replyAction.init(
            textRes = CoreResR.string.news_comments_reply,
            iconRes = CommentsR.drawable.ic_answer_to_comment,
            tint = R.color.Button5_Content,
        )
        replyAction.isVisible = isReplyEnabled
    }

    fun ItemCommentBinding.setEmojiTray(state: EmojiTrayState?) {
        emojiTray.update(state)
    }

    fun ItemCommentBinding.setSelected(selectMod: ItemSummary.SelectMode) {
        val context = root.context
        // Normal button fill colour with its alpha replaced by SELECTED_COLOR_OPACITY.
        val tintColor = ColorUtils.setAlphaComponent(
            context.color(R.color.Button_Fill_Normal),
            SELECTED_COLOR_OPACITY
        )
        // Reset the background before tinting it
        commentBackground.background = null
        // Reloading the resource and calling mutate() before setTint gives this row its own
        // drawable, so the tint does not spread to other rows using the same resource and a
        // deselected row returns to the plain background.
        commentBackground.setBackgroundResource(CommentsR.drawable.background_commentary)
        // REPLY and EDIT get the same tint; any other mode leaves the reloaded background
        // untinted.
        when (selectMod) {
            ItemSummary.SelectMode.REPLY -> commentBackground.background.mutate().setTint(tintColor)
            ItemSummary.SelectMode.EDIT -> commentBackground.background.mutate().setTint(tintColor)
            else -> {}
        }
    }

}
