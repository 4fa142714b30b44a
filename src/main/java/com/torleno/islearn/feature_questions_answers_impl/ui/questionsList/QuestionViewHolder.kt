/*
 * Binds one question row in a list: the author header, the question text under a module or
 * training title, an answers-count footer with an expand arrow, attachments, and controls that
 * depend on the answer mode. The complaint and profile callbacks are fixed when the holder is
 * built, while other listeners arrive with each bind call. Each bind method writes only its own
 * views and resets what an earlier bind may have left, so a recycled row can be rebound in any
 * order. The only mutable state is the tracked popup menu, which showPopupMenu replaces and clears
 * when the row leaves the window.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.setSelectableItemBackground
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionBinding
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionsListAttachmentBinding
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionTitle
import com.xwray.groupie.GroupieViewHolder

class QuestionViewHolder(
    private val binding: ItemQuestionBinding,
    private val onComplain: (String, Boolean) -> Unit,
    private val onProfileClick: (String) -> Unit,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
    imageLoader: IImageLoader
) : GroupieViewHolder(binding.root) {
    /**
     * Holds the complaint menu currently on screen so that a new open or a detach can dismiss it;
     * it is null when no menu is tracked.
     */
    private var mPopupMenu: PopupMenu? = null

    /**
     * The image loader and the link handling are attached once per holder rather than on every
     * bind.
     */
    init {
        binding.avatar.setImageLoader(imageLoader)
        internalLinkHandler.handleOn(binding.text)
    }

    fun bindAuthor(
        name: String,
        avatarUrl: String?,
        isDeleted: Boolean,
        date: String
    ) {
        with(binding){
            // A deleted author shows the shared deleted-user string, while the avatar still gets
            // the original name together with the deleted flag.
            this.name.text = when {
                isDeleted -> root.resources.getString(com.torleno.islearn.coreres.R.string.user_deleted)
                else -> name
            }
            avatar.update(AvatarView.State(avatarUrl, name, isDeleted))
            this.date.text = date
        }
    }

    fun bindContent(text: String, module: QuestionTitle, isUserContent: Boolean) {
        binding.text.text = text
        // Blank text such as "  " hides the view instead of leaving an empty gap.
        binding.text.isVisible = text.isNotBlank()

        val titleText = with(binding.root.resources) {
            // Module and Training put their own title into the "title" placeholder of their
            // template, and the other three cases use fixed strings.
            when (module) {
                QuestionTitle.ModuleDeleted -> getString(R.string.question_module_deleted_title)
                QuestionTitle.FullCourse -> getString(R.string.question_module_whole_content_title)
                QuestionTitle.TrainingDeleted -> getString(R.string.question_training_deleted)
                is QuestionTitle.Module -> expandTemplate(R.string.module_title) {
                    replaceTo("title", module.title)
                }
                is QuestionTitle.Training -> expandTemplate(R.string.question_training_title) {
                    replaceTo("title", module.title)
                }
            }
        }

        binding.module.text = titleText
        // Questions written by the user get a separate background drawable.
        binding.contentGroupBackground.setBackgroundResource(
            when {
                isUserContent -> R.drawable.background_question_by_user
                else -> R.drawable.background_question
            }
        )
    }

    fun bindFooter(isExpanded: Boolean, answersCount: Int) {
        with(binding) {
            // Branch order matters: a count of zero or less shows the empty text and hides the
            // arrow even when isExpanded is true. A count of 3 that is expanded fills "count" with
            // 3 and shows the up arrow, and a collapsed one shows the down arrow.
            when {
                answersCount <= 0 -> {
                    this.answersCount.setText(R.string.question_answers_count_empty)
                    iconExpandState.isVisible = false
                }

                isExpanded -> {
                    this.answersCount.text = root.resources.expandTemplate(R.string.question_answers_count_expanded) {
                        replaceToNumber("count", answersCount)
                    }
                    iconExpandState.isVisible = true
                    iconExpandState.setImageResource(com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_up_style_1)
                }

                else -> {
                    this.answersCount.text = root.resources.expandTemplate(R.string.question_answers_count_collapsed) {
                        replaceToNumber("count", answersCount)
                    }
                    iconExpandState.isVisible = true
                    iconExpandState.setImageResource(com.torleno.islearn.core_ui_kit.R.drawable.ic_arrow_down_style_1)
                }
            }
        }
    }

    fun bindTopDivider(isVisible: Boolean) {
        binding.topDivider.isVisible = isVisible
    }

    fun bindAddAnswerButton(mode: QuestionMode, listener: () -> Unit) {
        // bindQuestionModeTint sets this same visibility too, so whichever of the two runs last
        // decides it.
        binding.addAnswerButton.isVisible = mode == QuestionMode.Normal
        binding.addAnswerButton.setOnClickListener {
            listener()
        }
    }

    fun bindQuestionModeTint(mode: QuestionMode) {
        // Both waiting modes hide the add-answer button and install the mode's select callback on
        // the tint, but only AwaitAnswerNormal makes the tint visible.
        when (mode) {
            is QuestionMode.Normal -> {
                binding.answerModeTint.isVisible = false
                // Clearing the listener drops a callback left on a reused row by an earlier
                // waiting-mode bind.
                binding.answerModeTint.setOnClickListener(null)
                binding.addAnswerButton.isVisible = true
            }
            is QuestionMode.AwaitAnswerNormal -> {
                binding.answerModeTint.isVisible = true
                binding.answerModeTint.setOnClickListener {
                    mode.onSelectListener.invoke()
                }
                binding.addAnswerButton.isVisible = false
            }
            is QuestionMode.AwaitAnswerTarget -> {
                binding.answerModeTint.isVisible = false
                binding.answerModeTint.setOnClickListener {
                    mode.onSelectListener.invoke()
                }
                binding.addAnswerButton.isVisible = false
            }
        }
    }

    fun bindAnswersCount(highlightClick: Boolean) {
        if (highlightClick) {
            binding.showAnswersButton.setSelectableItemBackground()
        } else {
            // ID_NULL removes the background, so a press shows no ripple.
            binding.showAnswersButton.setBackgroundResource(Resources.ID_NULL)
        }
    }

    fun bindAttachments(attachments: List<AttachmentViewState>) {
        // Old attachment views are removed first because a recycled holder may still hold another
        // question's attachments.
        binding.attachmentsContainer.removeAllViews()
        attachments.forEach { attachment ->
            val attachmentUI = ItemQuestionsListAttachmentBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.attachmentsContainer,
                false
            )
            // Each view is inflated without being attached and then added explicitly, and its
            // download area forwards clicks to that attachment's own callback.
            attachmentUI.icon.setImageResource(attachment.iconRes())
            attachmentUI.attachmentName.text = attachment.name
            attachmentUI.downloadClickableArea.setOnClickListener {
                attachment.onClickListener.invoke()
            }
            binding.attachmentsContainer.addView(attachmentUI.root)
        }
    }

    fun bindClickListener(listener: () -> Unit) {
        binding.showAnswersButton.setOnClickListener {
            listener()
        }
    }

    fun bindShowPublicProfileClick(employeeId: String, isAuthorDeleted: Boolean) {
        with(binding.clickableArea) {
            // The listener and background are reset before the deleted check, so a deleted author
            // leaves the area inert even if the reused row was clickable before.
            setOnClickListener(null)
            background = null
            if (isAuthorDeleted) {
                return
            }
            val outValue = TypedValue()
            // Resolves the theme's selectableItemBackground attribute to a drawable resource id,
            // which gives ripple feedback.
            itemView.context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
            setOnClickListener {
                onProfileClick(employeeId)
            }
        }
    }

    fun bindPopupMenu(questionId: String, isUserQuestion: Boolean, isComplaintEnabled: Boolean, hasContent: Boolean) {
        // The menu button shows only for other users' questions when complaints are enabled and
        // the question has content.
        binding.popupMenu.isVisible = !isUserQuestion && isComplaintEnabled && hasContent
        binding.popupMenu.setOnClickListener {
            showPopupMenu(questionId)
        }
    }

    private fun showPopupMenu(questionId: String) {
        // Any earlier menu is dismissed so that at most one is tracked.
        mPopupMenu?.dismiss()
        mPopupMenu = null
        val popupMenu = PopupMenu(binding.root.context, binding.popupMenu)
        popupMenu.inflate(R.menu.menu_complaint)
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.complainAboutContent) {
                // The complaint callback gets the question id and true, and returning true marks
                // the click as handled, while other items return false.
                onComplain.invoke(questionId, true)
                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }
        popupMenu.show()
        mPopupMenu = popupMenu

        // Dismiss the menu once the item view leaves the window
        val view = binding.root
        // While the row is attached, a one-shot listener removes itself and dismisses the menu on
        // detach. If the row is already detached, the menu that was just shown is dismissed right
        // away.
        if (view.isAttachedToWindow) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    view.removeOnAttachStateChangeListener(this)
                    mPopupMenu?.dismiss()
                    mPopupMenu = null
                }
            })
        } else {
            mPopupMenu?.dismiss()
            mPopupMenu = null
        }
    }
}
