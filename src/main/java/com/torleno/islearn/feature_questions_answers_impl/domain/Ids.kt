package com.torleno.islearn.feature_questions_answers_impl.domain

/**
 * The portal's id of a question.
 */
@JvmInline
value class QuestionId(val value: String)

/**
 * The portal's id of an answer.
 */
@JvmInline
value class AnswerId(val value: String)
