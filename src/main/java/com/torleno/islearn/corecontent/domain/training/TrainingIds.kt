/*
 * Inline String wrappers that keep training ids and registration ids apart by type.
 */
package com.torleno.islearn.corecontent.domain.training

@JvmInline
value class TrainingId(val value: String)

@JvmInline
value class RegistrationId(val value: String)
