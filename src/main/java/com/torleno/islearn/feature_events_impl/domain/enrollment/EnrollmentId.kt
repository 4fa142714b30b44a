package com.torleno.islearn.feature_events_impl.domain.enrollment

/**
 * The portal's id of the user's enrollment (registration) in a training.
 */
@JvmInline
value class EnrollmentId(val value: String)
