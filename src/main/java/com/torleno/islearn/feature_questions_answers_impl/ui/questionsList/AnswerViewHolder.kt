/*
 * Renders one answer row and wires up its interactions. The constructor connects the image loader
 * to the avatar and the link handler to the text view once per holder. The bind methods, called by
 * AnswerItem, reset and refill their views so that a recycled holder carries no state from an
 * earlier answer. A complaint popup is created on demand and dismissed when the row leaves the
 * window.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemAnswerBinding
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionsListAttachmentBinding
import com.xwray.groupie.GroupieViewHolder

class AnswerViewHolder(
  private val binding: ItemAnswerBinding,
  private val onComplain: (id: String, isQuestion: Boolean) -> Unit,
  private val onProfileClick: (String) -> Unit,
  private val internalLinkHandler: ITextViewInternalLinkHandler,
  imageLoader: IImageLoader,
) : GroupieViewHolder(binding.root) {
  /**
   * Done once per holder because this setup does not depend on which answer is bound.
   */
  init {
    binding.avatar.setImageLoader(imageLoader)
    internalLinkHandler.handleOn(binding.text)
  }

  fun bindAuthor(
    name: String,
    avatarUrl: String?,
    isAuthorDeleted: Boolean,
    date: String
  ) = with(binding) {
    // A deleted author shows the shared placeholder string instead of the name, while the avatar
    // still receives the raw name together with the deleted flag.
    this.name.text = if (isAuthorDeleted) root.resources.getString(R.string.user_deleted) else name
    avatar.update(AvatarView.State(avatarUrl, name, isAuthorDeleted))
    this.date.text = date
  }

  fun bindContent(text: String) = with(binding) {
    this.text.text = text
    // Whitespace-only text hides the view; for example, "  " is set but not shown.
    this.text.isVisible = text.isNotBlank()
  }

  /**
   * Normal hides the overlay and clears its click. AwaitAnswerNormal paints it with the page
   * background, and AwaitAnswerTarget leaves it transparent. Both await modes forward taps to the
   * mode's select callback.
   */
  fun bindQuestionModeTint(mode: QuestionMode) = with(binding.answerModeTint) {
    when (mode) {
      QuestionMode.Normal -> {
        isVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(null)
      }
      is QuestionMode.AwaitAnswerNormal -> {
        isVisible = true
        setBackgroundColor(color(com.torleno.islearn.coreui.R.color.Page_Background))
        setOnClickListener { mode.onSelectListener() }
      }
      is QuestionMode.AwaitAnswerTarget -> {
        isVisible = true
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener { mode.onSelectListener() }
      }
    }
  }

  fun bindAttachments(attachments: List<AttachmentViewState>) = with(binding) {
    // Cleared first because holders are recycled; without this, rows from a previously bound
    // answer would remain.
    attachmentsContainer.removeAllViews()
    // Each attachment gets its own inflated row; the container is passed only for layout params,
    // and the row is attached explicitly by addView.
    attachments.forEach { attachment ->
      val attachmentBinding = ItemQuestionsListAttachmentBinding.inflate(
        LayoutInflater.from(root.context),
        attachmentsContainer,
        false
      )
      attachmentBinding.icon.setImageResource(attachment.iconRes())
      attachmentBinding.attachmentName.text = attachment.name
      attachmentBinding.downloadClickableArea.setOnClickListener { attachment.onClickListener() }

      attachmentsContainer.addView(attachmentBinding.root)
    }
  }

  fun bindPopupMenu(answerId: String, isUserQuestion: Boolean, isComplaintEnabled: Boolean, hasContent: Boolean) {
    // Visible only when isUserQuestion is false, complaints are enabled and the answer has
    // content; if any one of these fails, the button is hidden.
    binding.popupMenu.isVisible = isUserQuestion.not() && isComplaintEnabled && hasContent
    binding.popupMenu.setOnClickListener { showPopupMenu(answerId) }
  }

  fun bindShowPublicProfileClick(employeeId: String, isAuthorDeleted: Boolean) = with(binding) {
    // Click and background are cleared before the deleted check so that a recycled row showing a
    // deleted author is not left clickable.
    userGroup.setOnClickListener(null)
    userGroup.background = null

    if (isAuthorDeleted) {
      return@with
    }

    // Resolves the theme's selectableItemBackground to a resource id so the author area gets
    // standard touch feedback.
    val value = TypedValue()
    itemView.context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, value, true)
    userGroup.setBackgroundResource(value.resourceId)
    userGroup.setOnClickListener { onProfileClick(employeeId) }
  }

  /**
   * Keeps the popup that is currently shown so a repeat tap or a detach can dismiss it.
   */
  private var mPopupMenu: PopupMenu? = null
  private fun showPopupMenu(answerId: String): Unit = with(binding) {
    // Closes any popup left open by an earlier tap, so at most one is shown per holder.
    mPopupMenu?.dismiss()
    mPopupMenu = null

    val menu = PopupMenu(root.context, popupMenu)
    menu.inflate(com.torleno.islearn.feature_questions_answers_impl.R.menu.menu_complaint)
    // Only the complaint item is handled, and it reports the answer id with isQuestion false;
    // other ids return false, so the menu does not consume them.
    menu.setOnMenuItemClickListener {
      when (it.itemId) {
        com.torleno.islearn.feature_questions_answers_impl.R.id.complainAboutContent -> onComplain(answerId, false)
        else -> return@setOnMenuItemClickListener false
      }
      true
    }
    menu.show()
    mPopupMenu = menu

    // Dismiss the popup once the item view leaves the window
    binding.root.apply {
      // If the row is already off screen, the popup just shown is closed at once instead of
      // staying anchored to a detached view.
      if (!this.isAttachedToWindow) {
        mPopupMenu?.dismiss()
        mPopupMenu = null
        return@apply
      }
      this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
          // The listener removes itself, so it acts only on the first detach after the popup is
          // shown.
          this@apply.removeOnAttachStateChangeListener(this)
          mPopupMenu?.dismiss()
          mPopupMenu = null
        }
      })
    }
  }
}
