/*
 * Stores one conversation summary as an ObjectBox entity; participantStatus is saved as its enum
 * ordinal through ParticipantStatusConverter, and lastMessage links to a separate
 * DbConversationSummaryMessage object.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * An id of 0 marks an object not yet stored; ObjectBox assigns the id on put.
 */
@Entity
data class DbConversationSummary(
    @Id
    var id: Long = 0,
    var serverId: Long = 0,
    var participantUid: String = "",
    @Convert(converter = ParticipantStatusConverter::class, dbType = Int::class)
    var participantStatus: DbParticipantStatus = DbParticipantStatus.ACTIVE,
    var name: String = "",
    var avatarURL: String? = null,
    var unreadMessagesCount: Int = 0,
    var modificationTime: Long = 0,
) {
    /**
     * Holds only the target's id until read, resolving it through the generated
     * DbConversationSummary_ relation property.
     */
    @JvmField
    var lastMessage: ToOne<DbConversationSummaryMessage> = ToOne(this, DbConversationSummary_.lastMessage)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
