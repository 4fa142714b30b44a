/*
 * Contract for remote calls behind the conversation list: real-time service credentials,
 * conversation summaries and conversation deletion, each wrapped in MessagingGatewayResult.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials

internal interface IConversationListGateway {

    fun getCredentialsRealTimeService(): MessagingGatewayResult<RealTimeServiceCredentials>

    fun getConversations(): MessagingGatewayResult<List<ConversationSummary>>

    /**
     * The payload is typed Any, so only the result kind carries meaning here.
     */
    fun deleteConversation(conversationId: ConversationId): MessagingGatewayResult<Any>
}
