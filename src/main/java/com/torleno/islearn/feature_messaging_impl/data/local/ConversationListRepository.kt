/*
 * Serves v1 conversations through the legacy interface by reading ChatListRepository and
 * converting each ChatSummary.Conversation with ConversationDbMapper.mapToLegacy. observe looks
 * for the conversation with a given participant in every emitted summary list. get checks the
 * in-memory cache before the store. refresh and delete call the gateway and write to the store
 * only when the call succeeds.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary
import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_common.legacy.IConversationListRepository
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The older (v1) conversations, for the chat list and the conversation screen.
 */
@FeatureScope
class ConversationListRepository @Inject internal constructor(
    private val gateway: ChatListGateway,
    private val repository: ChatListRepository,
    private val cache: ChatListInMemoryCache,
) : IConversationListRepository {

    private val mMapper = ConversationDbMapper()

    /**
     * Lists with no conversation for this participant emit nothing, so collectors keep the last
     * value they received.
     */
    override fun observe(participantId: EmployeeId): Flow<ConversationSummary> =
        repository.observeSummaries()
            .mapNotNull { list ->
                list.filterIsInstance<ChatSummary.Conversation>().find { it.participantId == participantId }?.let(mMapper::mapToLegacy)
            }
            .distinctUntilChanged()

    /**
     * A cache hit skips the store entirely; null results from both give null.
     */
    override fun get(participantId: EmployeeId): ConversationSummary? =
        (cache.conversation(participantId) ?: repository.getConversation(participantId))?.let(mMapper::mapToLegacy)

    /**
     * Any non-success result returns false and leaves the stored conversations unchanged.
     */
    override suspend fun refresh(): Boolean {
        val result = gateway.getConversations()
        if (result is ApiResult.Success) repository.saveConversations(result.data)
        return result is ApiResult.Success
    }

    /**
     * The conversation is removed locally only after the server reports success.
     */
    override suspend fun delete(id: ConversationId): DeleteConversationResult =
        when (val result = gateway.deleteConversation(id)) {
            is ApiResult.Success -> DeleteConversationResult.Success.also { repository.deleteConversation(id) }
            is ApiResult.Error -> when (val type = result.errorType) {
                ApiResult.ErrorType.NoInternet -> DeleteConversationResult.ErrorConnection
                is ApiResult.ErrorType.ClientError -> when (type.code) {
                    NOT_FOUND -> DeleteConversationResult.ConversationNotFound
                    FORBIDDEN -> DeleteConversationResult.MessagingIsDisabled
                    else -> DeleteConversationResult.ErrorUnknown
                }
                else -> DeleteConversationResult.ErrorUnknown
            }
        }

    private companion object {
        /**
         * HTTP status codes that delete matches against client errors.
         */
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
    }
}
