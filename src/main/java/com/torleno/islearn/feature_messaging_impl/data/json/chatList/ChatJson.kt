package com.torleno.islearn.feature_messaging_impl.data.json.chatList

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_messaging_impl.data.json.EmployeeParticipantJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson

/**
 * A chat of the list: a direct one has its participant, a group one its name, owner and members'
 * count.
 */
class ChatJson(
    val id: String = "",
    val type: ChatTypeJson = ChatTypeJson.DIRECT,
    val unreadCount: Int = 0,
    val lastMessage: MessageJson? = null,
    val modifiedAt: String = "",
    val createdAt: String = "",
    val participant: EmployeeParticipantJson? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val ownerId: String? = null,
    val membersCount: Int? = null,
) {
    enum class ChatTypeJson {
        @SerializedName("direct") DIRECT,
        @SerializedName("group") GROUP,
    }
}
