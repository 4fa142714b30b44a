/*
 * Searches participants by a text query, running the search use case in the injected coroutine
 * context while the caller suspends.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.app.Result
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.SearchParticipantUseCase
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ConversationListAppModel(
    private val searchParticipant: SearchParticipantUseCase,
    private val coroutineContext: CoroutineContext
) {

    suspend fun getParticipants(query: String): Result<List<ParticipantInfo>> {
        // The use case's result, success or failure, is returned unchanged; only the context it
        // runs in is switched.
        return withContext(coroutineContext) {
            searchParticipant.invoke(query)
        }
    }

}
