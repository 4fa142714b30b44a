/*
 * Gives conversation identifiers their own type, wrapping a Long so they are kept apart from other
 * ids.
 */
package com.torleno.islearn.feature_messaging_impl.domain

@JvmInline
value class ConversationId(
    val value: Long
)
