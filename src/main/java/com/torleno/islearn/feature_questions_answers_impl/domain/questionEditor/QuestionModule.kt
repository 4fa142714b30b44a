/*
 * Holds a question module's id and title as read-only values.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

class QuestionModule(
    val id: Long,
    val title: String
)
