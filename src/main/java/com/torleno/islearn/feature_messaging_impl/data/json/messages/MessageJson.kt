package com.torleno.islearn.feature_messaging_impl.data.json.messages

/**
 * A message of a chat: a user's message, or a notification of what changed in a group chat.
 */
class MessageJson(
    val id: String = "",
    val type: GroupChatMessageTypeJson = GroupChatMessageTypeJson.USER_MESSAGE,
    val authorId: String = "",
    val text: String = "",
    val createdAt: String = "",
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val addedOrExcludedMemberIds: List<String>? = null,
    val leavedMemberId: String? = null,
    val previousOwnerId: String? = null,
    val currentOwnerId: String? = null,
    val subject: SubjectJson? = null,
    val attachments: List<AttachmentJson>? = null,
) {
    class SubjectJson(val id: String = "", val name: String? = null)

    class AttachmentJson(val id: String = "", val name: String = "", val fileSize: Long = 0)
}
