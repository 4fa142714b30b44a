/*
 * A session's dates and meeting count, with status and result kept as enums that converters turn
 * into strings and ints for storage.
 */
package com.torleno.islearn.coreobjectbox.db.content.training

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.threeten.bp.ZonedDateTime

/**
 * The session of a course training the user is enrolled in.
 */
@Entity
class DbCourseTrainingSession(
    @Id var id: Long = 0,
) {
    /**
     * Stored as a string through ZonedDateTimeConverter; a null date is not written.
     */
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var startDate: ZonedDateTime? = null
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var endDate: ZonedDateTime? = null
    var meetingCount: Int = 0
    /**
     * Stored as an int; a number with no matching status reads back as CREATED.
     */
    @Convert(converter = SessionStatusConverter::class, dbType = Int::class)
    var status: DbSessionStatus = DbSessionStatus.CREATED
    @Convert(converter = SessionResultConverter::class, dbType = Int::class)
    var result: DbSessionResult = DbSessionResult.NO_RESULT
}
