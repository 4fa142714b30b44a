/*
 * Pairs a conversation summary with its messages update, so both reach consumers together as one
 * value.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary

data class ConversationUpdate(
    val conversation: ConversationSummary, val messagesUpdate: MessagesUpdate
) {

    companion object {

        /**
         * Builds an update from an empty summary and an empty messages update, for use before real
         * data exists.
         */
        fun empty(): ConversationUpdate {
            return ConversationUpdate(
                ConversationSummary.empty(),
                MessagesUpdate.empty()
            )
        }
    }
}
