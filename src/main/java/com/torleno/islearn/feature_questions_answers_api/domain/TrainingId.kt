package com.torleno.islearn.feature_questions_answers_api.domain

/**
 * A training of the learning path that a question is about.
 */
@JvmInline
value class TrainingId(val value: String)
