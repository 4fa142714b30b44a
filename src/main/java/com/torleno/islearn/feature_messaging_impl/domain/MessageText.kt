/*
 * Gives message text its own type, distinct from other String values.
 */
package com.torleno.islearn.feature_messaging_impl.domain

@JvmInline
value class MessageText(
    val text: String
)
