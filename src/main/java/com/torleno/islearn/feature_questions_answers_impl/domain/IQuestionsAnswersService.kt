/*
 * Contract for the feature's data service. Callers fetch the question list for a content id,
 * optionally bypassing the cache, and send questions and answers built from drafts. They also
 * download attachments by id. Sending an answer returns the refreshed list elements. Downloads
 * report progress as a flow of results.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.QuestionDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.AnswerDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement

import kotlinx.coroutines.flow.Flow

interface IQuestionsAnswersService {
    /**
     * @param contentId id контента
     * @param draft черновик вопроса
     */

    suspend fun fetch(contentId: Long, invalidateCache: Boolean = false): FetchResult
    suspend fun sendQuestion(contentId: Long, draft: QuestionDraft): RepoResult<Unit>
    /**
     * On success, the result carries the updated list, so a caller can redraw without fetching
     * again.
     */
    suspend fun sendAnswer(
        contentId: Long,
        questionId: String,
        draft: AnswerDraft
    ): RepoResult<List<QuestionsListElement>>

    /**
     * Suspending and returning a Flow: the caller collects it to observe the start, permission or
     * error outcome.
     */
    suspend fun downloadAttachment(attachmentId: AttachmentId): Flow<DownloadAttachmentResult>
}
