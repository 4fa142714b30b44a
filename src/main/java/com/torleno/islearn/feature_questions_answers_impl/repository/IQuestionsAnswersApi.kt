/*
 * The portal calls for questions and answers, each reporting its outcome as an ApiResult. Sending
 * with attachments takes calls in order for each file: createAttachmentUrl for an upload address
 * and the portal's id, then uploadAttachment of the file to that address. After that comes the
 * create call carrying the collected ids. Only uploadAttachment suspends, and the service makes
 * every call from its io context.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.GetQuestionsListResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionJson
import java.io.File

interface IQuestionsAnswersApi {
    fun getAll(contentId: Long): ApiResult<GetQuestionsListResponseJson.QuestionsInfo>

    fun createQuestion(contentId: Long, draft: QuestionDraftJson): ApiResult<QuestionJson>

    fun createAnswer(questionId: String, draft: AnswerDraftJson): ApiResult<AnswerJson>

    /**
     * The address to upload an attachment's file to, and the attachment's id on the portal.
     */
    fun createAttachmentUrl(contentId: Long, draft: AttachmentUrlDraftJson): ApiResult<AttachmentUrlJson>

    suspend fun uploadAttachment(url: String, file: File): ApiResult<Unit>

    /**
     * The download address may be null, which the service reports as an unknown error.
     */
    fun getAttachmentDownloadUrl(id: Long): ApiResult<String?>
}
