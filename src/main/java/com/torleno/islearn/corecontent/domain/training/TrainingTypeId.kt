/*
 * Typed wrapper over a string id, inlined to the raw string where possible.
 */
package com.torleno.islearn.corecontent.domain.training

@JvmInline
value class TrainingTypeId(val value: String)
