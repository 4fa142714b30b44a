/*
 * Holds preformatted display values for one meeting, and its has* checks tell the screen which
 * optional parts to show.
 */
package com.torleno.islearn.feature_events_impl.ui.meeting

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.ui.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.ui.EnrollmentViewState

/**
 * categoryServerId, thumbnailUrl and coverImageUrl are var, so they can change after construction,
 * while every other field is fixed.
 */
class MeetingViewState(
    val title: String,
    val date: String,
    val time: String,
    val dateTime: String,
    val duration: String,
    val status: ProgressStatus?,
    val organizer: String,
    val organizerAvatar: AvatarView.ViewState,
    val description: CharSequence,
    val destination: String,
    val enrollment: EnrollmentViewState?,
    val coachName: String?,
    var categoryServerId: String?,
    val capacity: String?,
    var thumbnailUrl: String,
    var coverImageUrl: String,
    val attended: AttendedStateViewState,
    val awardsCertificateOnCompletion: Boolean,
) {

    fun hasLocation(): Boolean = destination.isNotBlank()

    /**
     * Expert presence is judged by organizer, not coachName, which has its own check below.
     */
    fun hasExpert(): Boolean = organizer.isNotBlank()

    fun hasDescription(): Boolean = description.isNotBlank()

    /**
     * Both null and whitespace-only text count as absent, so "  " gives false.
     */
    fun hasCoachName(): Boolean = coachName.isNullOrBlank().not()

    fun hasCapacity(): Boolean = capacity.isNullOrBlank().not()

    /**
     * Only coverImageUrl decides this, and thumbnailUrl plays no part.
     */
    fun hasCustomToolbarBackGround(): Boolean = coverImageUrl.isNotBlank()
}
