/*
 * Holds meeting data that is already formatted for display, along with a few nested view states,
 * and derives section-visibility checks from that data. Each check treats blank text as absent,
 * and the nullable checks also treat null as absent. The category id, thumbnail and cover fields
 * are var, so they can be replaced after construction.
 */
package com.torleno.islearn.feature_events_impl.presentation.meeting

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.presentation.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.presentation.EnrollmentViewState

class MeetingViewState(
    val title: String,
    val date: String,
    val time: String,
    val dateTime: String,
    val duration: String,
    val status: ProgressStatus?,
    val organizer: String,
    val organizerId: String,
    val organizerAvatar: AvatarView.State,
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
    val isPublicProfileEnabled: Boolean,
    val userIsOrganizer: Boolean
) {

    fun hasLocation(): Boolean {
        return destination.isNotBlank()
    }

    fun hasExpert() = organizer.isNotBlank()

    fun hasDescription() = description.isNotBlank()

    /**
     * A null, empty or whitespace-only coach name all count as having no coach.
     */
    fun hasCoachName() = !coachName.isNullOrBlank()

    fun hasCapacity() = !capacity.isNullOrBlank()

    /**
     * Only coverImageUrl decides this, so a set thumbnailUrl with a blank cover still gives the
     * default toolbar.
     */
    fun hasCustomToolbarBackGround() = coverImageUrl.isNotBlank()
}
