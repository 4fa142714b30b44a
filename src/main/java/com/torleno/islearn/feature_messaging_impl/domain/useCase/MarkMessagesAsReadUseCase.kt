package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IMarkMessageAsReadGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells the portal the user has read a chat up to a message, then reloads the chat for its new
 * unread count. It runs in its own scope, so leaving the chat does not stop it.
 */
@FeatureScope
class MarkMessagesAsReadUseCase @Inject constructor(
    private val gateway: IMarkMessageAsReadGateway,
    private val refreshChatUseCase: RefreshChatUseCase,
    private val coroutineScope: CoroutineScope,
) {
    private var mLastRead: Pair<String, String>? = null

    operator fun invoke(chatId: String, messageId: String) {
        if (mLastRead == chatId to messageId) return
        mLastRead = chatId to messageId
        coroutineScope.launch {
            if (gateway.markAsRead(chatId, messageId) is ApiResult.Success) refreshChatUseCase(ChatId(chatId))
            else mLastRead = null
        }
    }
}
