/*
 * Holds one row of the conversation list: the other participant's id, status, name and avatar, an
 * unread counter, a modification time and the latest message, plus a helper that reuses these
 * fields as search-style participant info.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus

data class ConversationSummary(
    val id: ConversationId,
    val participantId: ParticipantId,
    val participantStatus: ParticipantStatus,
    val name: String,
    val avatarURL: String?,
    val unreadMessagesCount: Int,
    val modificationTime: Long,
    val lastMessage: ConversationSummaryMessage,
) {
    /**
     * Builds ParticipantInfo from this summary's own participant fields in the order id, name,
     * avatar URL, status.
     */
    fun participantInfo() = ParticipantInfo(participantId, name, avatarURL, participantStatus)

    companion object {
        // Placeholder summary with zero ids and counters, blank name and participant id, no
        // avatar, ACTIVE status and an empty last message.
        fun empty() = ConversationSummary(
            id = ConversationId(0),
            participantId = ParticipantId(""),
            participantStatus = ParticipantStatus.ACTIVE,
            name = "",
            avatarURL = null,
            unreadMessagesCount = 0,
            modificationTime = 0L,
            lastMessage = ConversationSummaryMessage.empty()
        )
    }
}
