/*
 * Deletes a stored chat, addressed by the typed ChatId instead of a string.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId

interface IChatDeletionRepository {
    suspend fun deleteChat(chatId: ChatId)
}
