/*
 * Gives attachment identifiers their own type, wrapping a plain String value.
 */
package com.torleno.islearn.feature_messaging_impl.domain

@JvmInline
value class AttachmentId(
    val value: String
)
