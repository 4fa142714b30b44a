/*
 * Re-emits the repository's message lists with every message's timestamps converted to the
 * provider's current time zone, running upstream work on the IO context.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetMessageListUseCase(
    private val repository: ConversationRepository,
    private val currentDateProvider: IThreeTenDateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    operator fun invoke(): Flow<MessageList> {
        // The zone is read once per invoke, so a flow already being collected keeps this zone even
        // if the provider's zone later changes.
        val currentZone = currentDateProvider.timeZone()
        return repository.messages.map { messageList ->
            messageList.copy(
                messages = messageList.messages.map { message ->
                    message.copy(
                        createdAt = message.createdAt.withZoneSameInstant(currentZone),
                        updatedAt = message.updatedAt?.withZoneSameInstant(currentZone),
                        deletedAt = message.deletedAt?.withZoneSameInstant(currentZone)
                    )
                }
            )
        }.flowOn(coroutineContextProvider.io)
    }
}
