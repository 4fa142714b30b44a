/*
 * Wire shape of the older conversation list, one summary per conversation with its numeric id,
 * other participant and last message.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.chatList

import com.torleno.islearn.core_employee.data.EmployeeStatusJson

/**
 * The older (v1) direct conversations of the user.
 */
class ConversationSummaryListJson(
    val conversations: List<ConversationSummaryJson> = emptyList(),
) {
    /**
     * Times here are numbers while the last message's date is a string, so the two need different
     * conversions.
     */
    class ConversationSummaryJson(
        val id: Long = 0,
        val participantId: String = "",
        val participantStatus: EmployeeStatusJson? = null,
        val name: String = "",
        val avatarURL: String? = null,
        val unreadCount: Int = 0,
        val lastModificationTime: Long = 0,
        val lastMessage: LastMessageJson = LastMessageJson(),
    )
}
