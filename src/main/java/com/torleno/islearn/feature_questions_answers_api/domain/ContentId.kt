package com.torleno.islearn.feature_questions_answers_api.domain

/**
 * The course or learning path whose questions these are.
 */
@JvmInline
value class ContentId(val value: Long)
