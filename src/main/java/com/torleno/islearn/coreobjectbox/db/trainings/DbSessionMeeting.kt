package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A meeting of a training session. The dates are the server's ISO-8601 text.
 */
@Entity
class DbSessionMeeting(
    @Id var id: Long = 0,
    var serverId: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var location: String = "",
    @Convert(converter = SessionMeetingStatusConverter::class, dbType = Int::class)
    var status: DbSessionMeetingStatus = DbSessionMeetingStatus.CREATED,
    var canJoin: Boolean = false,
)
