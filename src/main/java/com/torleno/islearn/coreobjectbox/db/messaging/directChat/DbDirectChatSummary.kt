/*
 * Holds a mutable direct-chat summary that pairs the chat's id, unread count, timestamps and last
 * message id with one participant's profile fields and employee status.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.directChat

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus
import org.threeten.bp.ZonedDateTime

/**
 * Every property has a default, so a no-argument instance works; both timestamps then take the
 * construction time in the system zone, and status starts as ACTIVE.
 */
data class DbDirectChatSummary(
    var id: Long = 0,
    var uid: String = "",
    var unreadMessagesCount: Int = 0,
    var creationDate: ZonedDateTime = ZonedDateTime.now(),
    var lastModificationTime: ZonedDateTime = ZonedDateTime.now(),
    var lastMessageId: String? = null,
    var participantId: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var login: String = "",
    var avatarUrl: String? = null,
    var departmentName: String? = null,
    var jobTitle: String? = null,
    var status: DbEmployeeStatus = DbEmployeeStatus.ACTIVE
)
