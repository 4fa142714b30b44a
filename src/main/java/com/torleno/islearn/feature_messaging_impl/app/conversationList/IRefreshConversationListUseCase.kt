/*
 * Contract for a suspending action that refreshes the conversation list.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

internal interface IRefreshConversationListUseCase {
    suspend operator fun invoke()
}
