/*
 * Stores one session of a training as an ObjectBox entity, with its confirmation, request and
 * attendance states held as enums and written as ints through their converters. A stored 0 reads
 * back as NOT_CONFIRMED for confirmation and as NO_RESULT for attendanceResult.
 */
package com.torleno.islearn.coreobjectbox.db.trainings

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * A session of a training, with its meetings.
 */
@Entity
class DbSession(
    @Id var id: Long = 0,
    var serverId: String = "",
    var title: String? = null,
    var capacityAvailable: Int? = null,
    var capacityTotal: Int? = null,
    var instructor: String? = null,
    @Convert(converter = ConfirmationConverter::class, dbType = Int::class)
    var confirmation: DbConfirmation = DbConfirmation.NOT_CONFIRMED,
    @Convert(converter = RequestStatusConverter::class, dbType = Int::class)
    var requestStatus: DbRequestStatus = DbRequestStatus.NOT_REQUESTED,
    @Convert(converter = AttendanceResultConverter::class, dbType = Int::class)
    var attendanceResult: DbAttendanceResult = DbAttendanceResult.NO_RESULT,
    var selfUnenrollPossibleDate: String? = null,
) {
    /**
     * Links this session to its meetings through the meetings relation in DbSession_; changes to
     * the list are saved by the session's cursor after the session has its id.
     */
    @JvmField
    var meetings: ToMany<DbSessionMeeting> = ToMany(this, DbSession_.meetings)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
