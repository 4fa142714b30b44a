/*
 * Gives the display mode of a question and of one of its answers, both looked up by the question's
 * id.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionMode

interface IQuestionModeProvider {
    fun getModeForQuestion(questionId: QuestionId): QuestionMode

    /**
     * questionId is the question the answer belongs to.
     */
    fun getModeForAnswer(questionId: QuestionId): QuestionMode
}
