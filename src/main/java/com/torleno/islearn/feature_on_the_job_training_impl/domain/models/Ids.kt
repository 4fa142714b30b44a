/*
 * Gives each kind of id string its own type, so ids of different kinds cannot be swapped.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

@JvmInline
value class SessionId(val value: String)

@JvmInline
value class ChecklistId(val value: String)

@JvmInline
value class SectionId(val value: String)

@JvmInline
value class CriterionId(val value: String)
