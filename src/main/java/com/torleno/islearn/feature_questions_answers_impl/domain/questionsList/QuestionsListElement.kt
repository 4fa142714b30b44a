/*
 * Models the two kinds of rows in a questions list: a question and an answer, each with author
 * details, date, text and attachments. Both are plain classes, not data classes, so two rows with
 * equal fields are not equal. Their mutable fields are not constructor arguments and keep their
 * defaults until a caller assigns them.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionsList

import com.torleno.islearn.feature_questions_answers_api.domain.ModuleId
import com.torleno.islearn.feature_questions_answers_api.domain.TrainingId
import com.torleno.islearn.feature_questions_answers_impl.domain.Attachment
import org.threeten.bp.ZonedDateTime

sealed class QuestionsListElement {
    /**
     * A question can link to a module, a training or neither, and each nullable id has its own
     * deleted flag.
     */
    class Question(
        val id: Long,
        val serverId: String,
        val authorId: Long,
        val authorUid: String,
        val authorName: String,
        val authorAvatarUrl: String?,
        val isAuthorDeleted: Boolean,
        val date: ZonedDateTime,
        val text: String,
        val moduleId: ModuleId?,
        val isModuleDeleted: Boolean,
        val trainingId: TrainingId?,
        val isTrainingDeleted: Boolean,
        val attachments: List<Attachment>,
    ) : QuestionsListElement() {
        /**
         * Starts false and can be changed after the row is created.
         */
        var isUserAnswer = false
        /**
         * Stays FullCourse unless it is reassigned after construction.
         */
        var module: QuestionTitle = QuestionTitle.FullCourse
    }

    /**
     * An answer has a consultant flag instead of module or training links.
     */
    class Answer(
        val id: Long,
        val serverId: String,
        val authorId: Long,
        val authorUid: String,
        val authorName: String,
        val authorAvatarUrl: String?,
        val isAuthorDeleted: Boolean,
        val date: ZonedDateTime,
        val text: String,
        val isConsultant: Boolean,
        val attachments: List<Attachment>,
    ) : QuestionsListElement() {
        /**
         * Starts false like the question's flag, and can be set later.
         */
        var isUserAnswer = false
    }
}
