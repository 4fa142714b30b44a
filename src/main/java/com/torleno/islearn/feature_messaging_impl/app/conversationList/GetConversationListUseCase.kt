/*
 * Streams the conversation list from the repository and converts each summary's last-message date
 * into the zone supplied by the date provider.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import io.reactivex.Observable

class GetConversationListUseCase internal constructor(
    private val repository: MessagingRepository,
    private val currentDateProvider: IThreeTenDateProvider,
) {

    operator fun invoke(): Observable<List<ConversationSummary>> {
        // The zone is read once per invoke call, so a zone change later does not affect an already
        // built stream.
        val zone = currentDateProvider.timeZone()
        return repository.getConversationListObservable().map { list ->
            list.map { conversationSummary ->
                val lastMessage = conversationSummary.lastMessage
                // Keeps the instant and changes only the zone, e.g. 12:00 UTC becomes 14:00 in a
                // UTC+2 zone; copy leaves every other field as it was.
                val copiedDate = lastMessage.date.withZoneSameInstant(zone)
                conversationSummary.copy(
                    lastMessage = lastMessage.copy(date = copiedDate)
                )
            }
        }
    }

}
