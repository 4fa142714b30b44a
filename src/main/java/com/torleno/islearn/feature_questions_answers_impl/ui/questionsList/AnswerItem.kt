/*
 * Models one answer row in a questions list as a Groupie item. It carries the answer's author,
 * text, attachments and callbacks, and builds an AnswerViewHolder from the item_answer layout. On
 * each bind it pushes author, content, mode tint, attachments, profile click and popup menu state
 * into the holder. The question mode is looked up at bind time through a provider that is set from
 * outside.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.view.View
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.ItemAnswerBinding
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.IQuestionModeProvider
import com.xwray.groupie.Item

class AnswerItem(
  private val id: Long,
  private val questionId: QuestionId,
  private val answerId: AnswerId,
  private val authorUid: String,
  private val authorName: String,
  private val authorAvatarUrl: String?,
  private val isAuthorDeleted: Boolean,
  private val date: String,
  private val text: String,
  private val attachments: List<AttachmentViewState>,
  private val imageLoader: IImageLoader,
  private val isUserQuestion: Boolean,
  private val onComplainListener: (id: String, isQuestion: Boolean) -> Unit,
  private val isComplaintEnabled: Boolean,
  private val onProfileClickListener: (String) -> Unit,
  private val internalLinkHandler: ITextViewInternalLinkHandler
) : Item<AnswerViewHolder>() {
  /**
   * Falls back to Normal while no provider is set or the provider returns null, which keeps the
   * tint overlay hidden.
   */
  private val mQuestionMode: QuestionMode
    get() = modeProvider?.getModeForAnswer(questionId) ?: QuestionMode.Normal

  /**
   * Assigned after construction and read only during bind, so it must be set before binding for a
   * non-Normal mode to appear.
   */
  var modeProvider: IQuestionModeProvider? = null

  /**
   * Matches by the domain answer id, not by the numeric list id.
   */
  fun compareBy(id: AnswerId): Boolean = answerId == id

  fun getQuestionId(): QuestionId = questionId

  override fun getId(): Long = id

  override fun createViewHolder(itemView: View): AnswerViewHolder {
    val binding = ItemAnswerBinding.bind(itemView)
    return AnswerViewHolder(
      binding, onComplainListener, onProfileClickListener,
      internalLinkHandler, imageLoader
    )
  }

  override fun getLayout(): Int = R.layout.item_answer

  override fun bind(viewHolder: AnswerViewHolder, position: Int) = with(viewHolder) {
    bindAuthor(authorName, authorAvatarUrl, isAuthorDeleted, date)
    bindContent(text)
    bindQuestionModeTint(mQuestionMode)
    bindAttachments(attachments)
    bindShowPublicProfileClick(authorUid, isAuthorDeleted)
    // The menu counts as having content when the text or the attachment list is non-empty; for
    // example, empty text with one attachment gives true.
    bindPopupMenu(answerId.value, isUserQuestion, isComplaintEnabled, attachments.isNotEmpty() || text.isNotEmpty())
  }

  /**
   * Returning false makes Groupie's diff treat the item as changed on every update, so bind runs
   * again and a mode change reported by the provider is redrawn.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    return false
  }
}
