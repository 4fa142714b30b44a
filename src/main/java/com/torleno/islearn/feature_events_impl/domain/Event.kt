/*
 * Models the two kinds of scheduled event, in-person meetings and webinars, as a sealed hierarchy,
 * so a `when` over Event must cover both. Both kinds carry the same schedule, status, capacity and
 * enrollment data. Meeting adds a location and Webinar an optional link. Capacity and Enrollment
 * are nested types shared by both.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import org.threeten.bp.ZonedDateTime

sealed class Event {

    class Meeting(
        val id: String,
        val title: String,
        val description: String,
        val organizer: Organizer,
        val coachName: String,
        val location: String,
        val start: ZonedDateTime,
        val duration: Long?,
        val participationStatus: ParticipationStatus,
        val progressStatus: ProgressStatus,
        var categoryServerId: String?,
        val capacity: Capacity?,
        val enrollment: Event.Enrollment?,
        var thumbnailUrl: String,
        var coverImageUrl: String,
        val attended: AttendedState,
        val awardsCertificateOnCompletion: Boolean

    ) : Event()

    class Webinar(
        val id: String,
        val title: String,
        val description: String,
        val link: String?,
        val organizer: Organizer,
        val coachName: String,
        val participationStatus: ParticipationStatus,
        val progressStatus: ProgressStatus,
        val start: ZonedDateTime,
        val duration: Long?,
        var categoryServerId: String?,
        val capacity: Capacity?,
        val enrollment: Event.Enrollment?,
        var thumbnailUrl: String,
        var coverImageUrl: String,
        val attended: AttendedState,
        val awardsCertificateOnCompletion: Boolean
    ) : Event()

    /**
     * Both counts are nullable and mutable, so either may be unknown or changed after
     * construction.
     */
    data class Capacity(var available: Int?, var total: Int?) {
        /**
         * True only when available is exactly 0; a null available counts as not exceeded. The
         * value is computed on first read and kept afterwards.
         */
        val isExceeded: Boolean by lazy { available == 0 }
    }

    /**
     * All fields are var, so an Enrollment can be changed in place after it is created.
     */
    data class Enrollment(
        var byRequest: Boolean,
        var status: EnrollmentStatus,
        var canUnEnroll: Boolean
    )

    enum class EnrollmentStatus {
        NOT_ENROLLED,
        REQUESTED,
        ENROLLED,
        DECLINED
    }
}
