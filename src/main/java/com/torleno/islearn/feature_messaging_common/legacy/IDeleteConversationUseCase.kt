/*
 * Suspending call that deletes a conversation and returns its result.
 */
package com.torleno.islearn.feature_messaging_common.legacy

interface IDeleteConversationUseCase {
    suspend operator fun invoke(conversationId: ConversationId): DeleteConversationResult
}
