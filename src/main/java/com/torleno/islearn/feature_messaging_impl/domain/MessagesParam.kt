package com.torleno.islearn.feature_messaging_impl.domain

/**
 * What the messages pager loads: the messages of one chat.
 */
data class MessagesParam(
    val chatId: String,
)
