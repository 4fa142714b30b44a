/*
 * Streams the stored chat summaries from the messaging repository and re-sorts each emission
 * newest first. The flowOn call moves the repository work and the sorting to the io context.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The group chats and older conversations (messaging versions 0 and 1), the latest changed first.
 */
class GetChatListV1UseCase @Inject constructor(
    private val repository: MessagingRepository,
    private val dateProvider: IThreeTenDateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    operator fun invoke(): Flow<List<ChatSummary>> = repository.observeSummaries().map { summaries ->
        val now = dateProvider.currentZonedDateTime()
        // Future times are capped at now, which is read once per emission. For example, with now
        // at 12:00, a summary at 12:05 sorts as 12:00 and ties with one at 12:00; because the sort
        // is stable, the tied summaries keep the repository's order.
        summaries.sortedByDescending { minOf(it.modifiedAt, now) }
    }.flowOn(coroutineContextProvider.io)
}
