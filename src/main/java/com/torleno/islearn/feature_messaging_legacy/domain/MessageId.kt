/*
 * Gives message identifiers in this package their own type around a Long value.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

@JvmInline
value class MessageId(
    val value: Long
)
