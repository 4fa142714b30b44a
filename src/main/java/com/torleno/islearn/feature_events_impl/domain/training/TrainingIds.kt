/*
 * Typed wrappers for training and meeting id strings.
 */
package com.torleno.islearn.feature_events_impl.domain.training

@JvmInline
value class TrainingId(val value: String)

@JvmInline
value class MeetingId(val value: String)
