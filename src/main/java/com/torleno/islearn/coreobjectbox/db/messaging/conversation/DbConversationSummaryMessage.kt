/*
 * Holds one message summary as a mutable data class: ids, sender, timestamp, optional text and an
 * attachment flag.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation

import org.threeten.bp.ZonedDateTime

/**
 * Every property has a default, so a no-argument instance works; date then takes the construction
 * time.
 */
data class DbConversationSummaryMessage(

    var id: Long = 0,
    var serverId: Long = 0,
    var senderUid: String = "",
    var date: ZonedDateTime = ZonedDateTime.now(),
    var text: String? = null,
    var hasAttachments: Boolean = false
)
