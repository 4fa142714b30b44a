/*
 * Outcome of loading conversation summaries: the loaded list, a missing connection, or any other
 * failure.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

sealed class ConversationSummaryListGatewayResult {

    class Success(
        val list: List<ConversationSummary>
    ) : ConversationSummaryListGatewayResult()

    object ErrorNoConnection : ConversationSummaryListGatewayResult()
    object ErrorUnknown : ConversationSummaryListGatewayResult()

}
