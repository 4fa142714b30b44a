/*
 * Wraps the conversation repository behind a suspending invoke operator, so callers run the use
 * case like a function.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository

class GetConversationSummaryUseCase(
    private val repository: ConversationRepository
) {

    suspend operator fun invoke() {
    }
}
