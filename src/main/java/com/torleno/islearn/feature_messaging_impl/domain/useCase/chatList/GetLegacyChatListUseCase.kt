/*
 * Fetches the older conversations from the chat list gateway and wraps a successful list in
 * Result.Legacy; map passes errors through unchanged.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway
import javax.inject.Inject

class GetLegacyChatListUseCase @Inject internal constructor(
    private val gateway: ChatListGateway,
) {
    /**
     * Unlike most use cases here, it does not switch to the io context.
     */
    suspend operator fun invoke(): ApiResult<GetVersionedChatListUseCase.Result> =
        gateway.getConversations().map { GetVersionedChatListUseCase.Result.Legacy(it) }
}
