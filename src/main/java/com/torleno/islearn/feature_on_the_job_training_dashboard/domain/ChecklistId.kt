/*
 * Gives a checklist's String id its own type, stored unboxed where possible.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain

@JvmInline
value class ChecklistId(val value: String)
