/*
 * Contract for opening the conversation screen for a chosen participant.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo

interface IConversationNavigator {
    fun openConversationScreen(participant: ParticipantInfo)
}
