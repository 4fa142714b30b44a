/*
 * Keeps the questions and answers of one content item in ObjectBox, with separate boxes for
 * questions, answers and attachments. The bulk save wipes all three boxes, stores each question to
 * get its generated id, links that question's answers to the id, then reads everything back
 * through getAll. getAll finds the content's questions newest first and attaches each question's
 * answers, also newest first. The single-entity saves and the lookups by server id or attachment
 * id work on the same boxes.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer_
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion_
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestionsAnswersAttachment
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class ObjectBoxQuestionsAnswersStorage @Inject constructor(
    private val boxStore: BoxStore
) : IQuestionsAnswersStorage {

    private val mQuestionsBox = boxStore.boxFor<DbQuestion>()
    private val mAnswersBox = boxStore.boxFor<DbAnswer>()
    private val mAttachmentsBox = boxStore.boxFor<DbQuestionsAnswersAttachment>()

    override fun save(
        contentId: ContentId,
        list: Map<DbQuestion, List<DbAnswer>>
    ): Map<DbQuestion, List<DbAnswer>> {
        // Clearing and inserting share one transaction, so if a put throws, the whole write is
        // rolled back and the old rows remain.
        boxStore.runInTx {
            clear()
            list.forEach { (question, answersForQuestion) ->
                question.id = mQuestionsBox.put(question)
                answersForQuestion.forEach {
                    it.questionId = question.id
                    it.id = mAnswersBox.put(it)
                }
            }
        }

        // The result comes from a fresh query, so it is ordered by date and not by the order of
        // the input map.
        return getAll(contentId)
    }

    override fun save(question: DbQuestion) {
        boxStore.runInTx { mQuestionsBox.put(question) }
    }

    override fun save(answer: DbAnswer) {
        boxStore.runInTx { mAnswersBox.put(answer) }
    }

    /**
     * Runs one answer query per question found; a question with no answers maps to an empty list.
     */
    override fun getAll(contentId: ContentId): Map<DbQuestion, List<DbAnswer>> {
        return mQuestionsBox.query()
            .equal(DbQuestion_.contentId, contentId.value)
            .orderDesc(DbQuestion_.date)
            .build()
            .find()
            .associateWith { question ->
                mAnswersBox.query()
                    .equal(DbAnswer_.questionId, question.id)
                    .orderDesc(DbAnswer_.creationDate)
                    .build().find()
            }
    }

    override fun getQuestion(questionId: QuestionId): DbQuestion? {
        // Only the first match is returned if several rows share a serverId; null if none match.
        return mQuestionsBox.query()
            .equal(DbQuestion_.serverId, questionId.value, caseSensitive())
            .build()
            .findFirst()
    }

    override fun getAttachment(attachmentId: AttachmentId): DbQuestionsAnswersAttachment? {
        // The Int id is widened to the Long box key; get returns null when no row has that key.
        return mAttachmentsBox.get(attachmentId.id.toLong())
    }

    /**
     * Removes every row in all three boxes, whatever content it belongs to.
     */
    override fun clear() {
        mQuestionsBox.removeAll()
        mAnswersBox.removeAll()
        mAttachmentsBox.removeAll()
    }
}
