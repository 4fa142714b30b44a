/*
 * Read-only source that returns conversation summaries as a plain list, with no result wrapper or
 * error cases in its signature.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

internal interface IConversationListQueryService {

    fun getConversations(): List<ConversationSummary>

}
