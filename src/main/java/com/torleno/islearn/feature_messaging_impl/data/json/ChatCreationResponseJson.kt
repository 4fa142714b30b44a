/*
 * Reply to a chat-creation request, carrying the created chat's id.
 */
package com.torleno.islearn.feature_messaging_impl.data.json

class ChatCreationResponseJson(
    val chatId: String = "",
)
