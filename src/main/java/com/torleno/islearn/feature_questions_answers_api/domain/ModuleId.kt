package com.torleno.islearn.feature_questions_answers_api.domain

/**
 * A module (material) of the course that a question is about.
 */
@JvmInline
value class ModuleId(val value: Long)
