/*
 * Streams the stored chats from the messaging repository, sorted newest first on every emission.
 * The flowOn call runs the repository observation and the sorting on the io context.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The chats of messaging version 2, the latest changed first; a time later than now (another
 * clock) counts as now.
 */
class GetChatListV2UseCase @Inject constructor(
    private val repository: MessagingRepository,
    private val dateProvider: IThreeTenDateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    operator fun invoke(): Flow<List<Chat>> = repository.observeChats().map { chats ->
        val now = dateProvider.currentZonedDateTime()
        // The date provider is read once per emission, so all chats in a list are compared against
        // the same now. For example, with now at 09:00, chats at 09:30 and 08:45 get keys of 09:00
        // and 08:45, so the 09:30 chat comes first.
        chats.sortedByDescending { minOf(it.modifiedAt, now) }
    }.flowOn(coroutineContextProvider.io)
}
