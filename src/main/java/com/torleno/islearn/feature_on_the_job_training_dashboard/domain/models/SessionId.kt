/*
 * Gives a session's string id its own type, held as a plain String where possible.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

@JvmInline
value class SessionId(val value: String)
