/*
 * Contract for mapping question-list domain elements into ListElements in a suspending call. It
 * also has setters for callbacks fired to add an answer to a question item and to download an
 * attachment by id.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentId
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionItem

interface IElementsMapper {

    suspend fun map(elements: List<QuestionsListElement>): ListElements

    fun setOnAddAnswerListener(listener: (QuestionItem) -> Unit)

    fun setOnAttachmentDownloadListener(listener: (AttachmentId) -> Unit)

}
