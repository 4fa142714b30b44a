package com.torleno.islearn.feature_messaging_impl.domain.models

/**
 * The learning material a message asks the expert about.
 */
data class ChatMessageSubject(
    val id: String,
    val name: String,
)
