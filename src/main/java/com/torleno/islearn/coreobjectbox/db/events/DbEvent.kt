package com.torleno.islearn.coreobjectbox.db.events

import com.torleno.islearn.coreobjectbox.db.common.TimeZoneConverter
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.util.Date
import java.util.TimeZone

/**
 * A meeting or webinar, known by the server's uid. startDate and timezone are set together from
 * the event's start; duration is in minutes.
 */
@Entity
class DbEvent(
    @Id var id: Long = 0,
) {
    var uid: String = ""
    var attended: Boolean? = null
    @Convert(converter = EventTypeConverter::class, dbType = Int::class)
    var type: DbEventType = DbEventType.MEETING
    var title: String = ""
    var startDate: Date? = null
    @Convert(converter = TimeZoneConverter::class, dbType = String::class)
    var timezone: TimeZone? = null
    var duration: Long = 0
    var description: String? = null
    var organizerId: String = ""
    var organizerName: String = ""
    var organizerAvatarUrl: String? = null
    var location: String? = null
    var link: String? = null
    var coachName: String? = null
    @Convert(converter = EventStatusConverter::class, dbType = Int::class)
    var status: DbEventStatus = DbEventStatus.CREATED
    var participationConfirmed: Boolean = false
    var thumbnailUrl: String? = null
    var coverImageUrl: String? = null
    var isFromCatalog: Boolean = false
    var categoryServerId: String? = null
    var awardsCertificateOnCompletion: Boolean = false

    @JvmField
    var capacity: ToOne<DbCapacity> = ToOne(this, DbEvent_.capacity)

    @JvmField
    var enrollment: ToOne<DbMeetingEnrollment> = ToOne(this, DbEvent_.enrollment)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
