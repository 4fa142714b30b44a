package com.torleno.islearn.coreobjectbox.db.messaging.notification

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * A new chat message the user was notified of, one row per messageId.
 */
@Entity
data class DbMessageNotification(
    @Id var id: Long = 0,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var creationDate: ZonedDateTime = ZonedDateTime.now(),
    var chatId: String = "",
    var chatImageUrl: String? = null,
    var groupChatName: String? = null,
    var authorId: String = "",
    var authorLogin: String? = null,
    var authorFirstName: String? = null,
    var authorLastName: String? = null,
    var authorAvatarUrl: String? = null,
    var messageId: String = "",
    var messageText: String? = null,
    var attachmentsCount: Int? = null,
)
