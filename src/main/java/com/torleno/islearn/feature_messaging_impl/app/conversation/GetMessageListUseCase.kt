package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository

import io.reactivex.Observable

class GetMessageListUseCase(
    private val repository: ConversationRepository,
    private val currentDateProvider: IThreeTenDateProvider
) {
    operator fun invoke(): Observable<MessageList> {
        // The zone is read once per invoke, so later zone changes don't affect this stream.
        val currentZone = currentDateProvider.timeZone()

        // withZoneSameInstant keeps each instant and changes only the local fields; null
        // timestamps stay null.
        return repository.getMessagesObservable().map { messageList ->
            messageList.copy(
                messages = messageList.messages.map { message ->
                    message.copy(
                        createdAt = message.createdAt.withZoneSameInstant(currentZone),
                        updatedAt = message.updatedAt?.withZoneSameInstant(currentZone),
                        deletedAt = message.deletedAt?.withZoneSameInstant(currentZone)
                    )
                }
            )
        }
    }
}
