/*
 * Wraps a message id string; toString returns the raw value itself.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

@JvmInline
value class ChatMessageId(val value: String) {
    override fun toString(): String = value
}
