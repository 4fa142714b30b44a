/*
 * Renders one question row in a Groupie list and serves as the header of an expandable group whose
 * children are its answers. The group must be attached through setExpandableGroup before bind or
 * addAnswer run, because both read it. bind then passes author, content, footer, tint,
 * attachments, buttons and menu state to QuestionViewHolder, reading expansion from that group.
 * answersCount and modeProvider are set from outside and read again on every bind.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.view.View
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemQuestionBinding
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionTitle
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.IQuestionModeProvider
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item

class QuestionItem(

    /**
     * Id of the question
     */
    val questionId: String,

    private val id: Long,
    private val authorName: String,
    private val authorUid: String,
    private val authorAvatarUrl: String?,
    private val isAuthorDeleted: Boolean,
    private val date: String,
    private val text: String,
    private val module: QuestionTitle,
    private val isUserQuestion: Boolean,
    private val attachments: List<AttachmentViewState>,
    private val imageLoader: IImageLoader,
    private val onAddAnswerClick: (QuestionItem) -> Unit,
    private val onComplainClick: (String, isQuestion: Boolean) -> Unit,
    private val isComplaintEnabled: Boolean,
    private val onProfileClickListener: (String) -> Unit,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : Item<QuestionViewHolder>(), ExpandableItem {

    /**
     * Drives both the footer text and whether the answers count is shown, so a new value appears
     * only after the next bind.
     */
    var answersCount: Int = 0

    /**
     * Read by bind, the click handler and addAnswer, so calling any of them before
     * setExpandableGroup throws UninitializedPropertyAccessException.
     */
    private lateinit var mExpandableGroup: ExpandableGroup

    /**
     * Queried on every read of mQuestionMode, so a changed provider takes effect at the next bind.
     */
    var modeProvider: IQuestionModeProvider? = null

    // Falls back to the normal mode when no provider is set or it has no mode for this question
    private val mQuestionMode: QuestionMode
        get() = modeProvider?.getModeForQuestion(QuestionId(questionId)) ?: QuestionMode.Normal

    override fun getId(): Long = id

    override fun createViewHolder(itemView: View): QuestionViewHolder {
        return QuestionViewHolder(
            binding = ItemQuestionBinding.bind(itemView),
            imageLoader = imageLoader,
            onComplain = onComplainClick,
            onProfileClick = onProfileClickListener,
            internalLinkHandler = internalLinkHandler
        )
    }

    override fun getLayout(): Int = R.layout.item_question

    override fun bind(holder: QuestionViewHolder, position: Int) {
        holder.bindAuthor(authorName, authorAvatarUrl, isAuthorDeleted, date)
        holder.bindContent(text, module, isUserQuestion)
        holder.bindFooter(mExpandableGroup.isExpanded, answersCount)
        // The divider is hidden only at adapter position 0, so the first row gets false and every
        // later row gets true.
        holder.bindTopDivider(holder.bindingAdapterPosition != 0)
        holder.bindQuestionModeTint(mQuestionMode)
        holder.bindAnswersCount(answersCount > 0)
        holder.bindAttachments(attachments)
        // The listener hands over this item itself, so the caller can later add answers to it
        // through addAnswer.
        holder.bindAddAnswerButton(
            mode = mQuestionMode,
            listener = { onAddAnswerClick.invoke(this) }
        )
        holder.bindClickListener {
            // The footer is rebound right after toggling, so the expand state shows at once
            // without a full rebind.
            mExpandableGroup.onToggleExpanded()
            holder.bindFooter(mExpandableGroup.isExpanded, answersCount)
        }
        holder.bindPopupMenu(
            questionId = questionId,
            isUserQuestion = isUserQuestion,
            isComplaintEnabled = isComplaintEnabled,
            hasContent = attachments.isNotEmpty() || text.isNotEmpty()
        )
        holder.bindShowPublicProfileClick(authorUid, isAuthorDeleted)
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        mExpandableGroup = expandableGroup
    }

    fun addAnswer(answer: AnswerItem) {
        mExpandableGroup.add(answer)
    }

    /**
     * Always false, so diffing treats the item as changed and rebinds it on each update,
     * refreshing answersCount and the mode.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = false
}
