/*
 * The device store that the service reads and writes: a content's questions mapped to their
 * answers, saved all at once or one question or answer at a time, with lookups of a single
 * question and of an attachment.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestionsAnswersAttachment
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId

/**
 * The questions of the content last opened, each with its answers, newest first.
 */
interface IQuestionsAnswersStorage {
    /**
     * Returns the map as stored; the service uses that result, not the one it passed in, for its
     * count and its list.
     */
    fun save(contentId: ContentId, list: Map<DbQuestion, List<DbAnswer>>): Map<DbQuestion, List<DbAnswer>>

    fun save(question: DbQuestion)

    fun save(answer: DbAnswer)

    fun getAll(contentId: ContentId): Map<DbQuestion, List<DbAnswer>>

    fun getQuestion(questionId: QuestionId): DbQuestion?

    fun getAttachment(attachmentId: AttachmentId): DbQuestionsAnswersAttachment?

    fun clear()
}
