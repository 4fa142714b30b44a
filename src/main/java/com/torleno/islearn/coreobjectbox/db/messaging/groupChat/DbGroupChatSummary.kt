package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * A group chat as the chat list shows it.
 */
@Entity
data class DbGroupChatSummary(
    @Id var id: Long = 0,
    var uid: String = "",
    var name: String = "",
    var description: String? = null,
    var imageUrl: String? = null,
    var unreadMessagesCount: Int = 0,
    var membersCount: Int = 0,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var creationDate: ZonedDateTime = ZonedDateTime.now(),
    var ownerId: String = "",
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var lastModificationTime: ZonedDateTime = ZonedDateTime.now(),
    var lastMessageId: String? = null,
)
