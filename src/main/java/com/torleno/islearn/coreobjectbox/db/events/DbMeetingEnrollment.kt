package com.torleno.islearn.coreobjectbox.db.events

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The user's enrollment in an event.
 */
@Entity
class DbMeetingEnrollment(
    @Id var id: Long = 0,
    var byRequest: Boolean = false,
    @Convert(converter = EnrollmentStatusConverter::class, dbType = Int::class)
    var status: DbEnrollmentStatus = DbEnrollmentStatus.NOT_ENROLLED,
    var canUnEnroll: Boolean = false,
)
