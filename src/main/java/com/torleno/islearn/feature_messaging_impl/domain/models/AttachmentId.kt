/*
 * Typed attachment id; JvmInline keeps it a plain String at runtime where it can.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

@JvmInline
value class AttachmentId(val value: String)
