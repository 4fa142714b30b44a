package com.torleno.islearn.coreobjectbox.db.messaging

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMessageType
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.GroupChatMessageTypeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * A message of a chat. Which of the member and owner fields are set depends on type; the files of
 * the message are the DbMessageAttachments with the uids in attachmentIds.
 */
@Entity
data class DbChatMessage(
    @Id var id: Long = 0,
    var uid: String = "",
    var chatId: String = "",
    var authorId: String? = null,
    var text: String? = null,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var createdAt: ZonedDateTime = ZonedDateTime.now(),
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var updatedAt: ZonedDateTime? = null,
    @Convert(converter = GroupChatMessageTypeConverter::class, dbType = String::class)
    var type: DbGroupChatMessageType = DbGroupChatMessageType.USER_MESSAGE,
    var addedOrExcludedMemberIds: List<String>? = null,
    var leavedMemberId: String? = null,
    var previousOwnerId: String? = null,
    var currentOwnerId: String? = null,
    var subjectId: String? = null,
    var subjectTitle: String? = null,
    var attachmentIds: List<String>? = null,
)
