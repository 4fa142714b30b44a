package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

/**
 * The kind of a chat message: a user's message or a notice of a change in a group chat. Stored by
 * constant name through GroupChatMessageTypeConverter.
 */
enum class DbGroupChatMessageType {
    USER_MESSAGE,
    MEMBERS_ADDED,
    MEMBERS_REMOVED,
    MEMBER_LEFT,
    CHAT_OWNER_CHANGED,
    CHAT_TITLE_CHANGED
}
