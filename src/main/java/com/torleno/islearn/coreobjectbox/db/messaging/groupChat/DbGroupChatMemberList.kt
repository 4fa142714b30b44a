package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The uids of a group chat's members and of those who were removed from it, one row per chat.
 */
@Entity
data class DbGroupChatMemberList(
    @Id var id: Long = 0,
    var chatId: String = "",
    var deletedMemberIds: List<String>? = null,
    var currentMemberIds: List<String>? = null,
)
