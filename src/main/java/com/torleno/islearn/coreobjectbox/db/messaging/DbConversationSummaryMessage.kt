/*
 * ObjectBox entity holding one message summary; an id of 0 makes ObjectBox assign a new id on put,
 * and date defaults to the moment of construction.
 */
package com.torleno.islearn.coreobjectbox.db.messaging

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

@Entity
data class DbConversationSummaryMessage(
    @Id
    var id: Long = 0,
    var serverId: Long = 0,
    var senderUid: String = "",
    var date: ZonedDateTime = ZonedDateTime.now(),
    var text: String? = null,
    var hasAttachments: Boolean = false,
)
