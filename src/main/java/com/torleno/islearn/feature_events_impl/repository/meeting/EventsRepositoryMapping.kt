/*
 * Converts raw event strings from server JSON into database enums, and handles time-zone offsets
 * and zoned dates.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreobjectbox.db.events.DbEventStatus
import com.torleno.islearn.coreobjectbox.db.events.DbEventType
import java.util.Date
import java.util.TimeZone
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object EventsRepositoryMapping {

    /**
     * A null or unrecognised type falls back to MEETING, and both webinar strings map to WEBINAR.
     */
    fun getDbEventTypeByJsonEventType(type: String?): DbEventType {
        return when (type) {
            WEBINAR_TYPE_JSON_CONST,
            WEBINAR_LEGACY_TYPE_JSON_CONST -> DbEventType.WEBINAR
            MEETING_TYPE_JSON_CONST -> DbEventType.MEETING
            else -> DbEventType.MEETING
        }
    }

    /**
     * A null status gives null, but an unknown non-null string throws IllegalArgumentException.
     */
    fun getDbEventStatusByJsonEventStatus(status: String?): DbEventStatus? {
        return status?.let {
            when (status) {
                ENDED_STATUS -> DbEventStatus.ENDED
                DISABLED_STATUS -> DbEventStatus.DISABLED
                CREATED_STATUS -> DbEventStatus.CREATED
                RUNNING_STATUS -> DbEventStatus.RUNNING
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Keeps only the offset: a suffix of +0300 parses to zone id +03:00, which gives GMT+03:00.
     * Text that does not fit the pattern throws.
     */
    fun getTimeZone(value: String?): TimeZone? =
        value?.let {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            TimeZone.getTimeZone("GMT" + ZonedDateTime.parse(value, formatter).zone.id)
        }

    /**
     * Keeps the instant of date and expresses it in the given zone.
     */
    fun getZonedDateTime(date: Date, timezone: TimeZone): ZonedDateTime {
        val zoneId: ZoneId = ZoneId.of(timezone.id)
        return ZonedDateTime.of(LocalDateTime.ofInstant(DateTimeUtils.toInstant(date), zoneId), zoneId)
    }

    private const val WEBINAR_TYPE_JSON_CONST = "online"
    private const val WEBINAR_LEGACY_TYPE_JSON_CONST = "webinar"
    private const val MEETING_TYPE_JSON_CONST = "offline"

    private const val CREATED_STATUS = "created"
    private const val RUNNING_STATUS = "running"
    private const val ENDED_STATUS = "ended"
    private const val DISABLED_STATUS = "disabled"
}
