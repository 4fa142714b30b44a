/*
 * Forwards requests to open a conversation with a participant straight to
 * NavigationDecorator.openConversation, adding no checks of its own.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.navigation.IConversationNavigator

class ConversationNavigator(private val navigator: NavigationDecorator) : IConversationNavigator {
    override fun openConversationScreen(participant: ParticipantInfo) {
        navigator.openConversation(participant)
    }
}
