package com.torleno.islearn.coreobjectbox.db.messaging

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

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
     * Declared lateinit, so reading it before it has been initialised throws
     * UninitializedPropertyAccessException rather than returning an empty relation.
     */
    lateinit var lastMessage: ToOne<DbConversationSummaryMessage>
}
