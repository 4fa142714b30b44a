/*
 * Holds display-ready values for one webinar, with date, time and duration already formatted as
 * strings, plus checks for whether optional parts have content. Each check treats text made only
 * of whitespace as absent. The var fields, such as the image URLs and the attended state, can be
 * replaced after construction.
 */
package com.torleno.islearn.feature_events_impl.presentation.webinar

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.presentation.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.presentation.EnrollmentViewState

class WebinarViewState(
        val title: String,
        val description: CharSequence,
        val date: String,
        val time: String,
        val dateTime: String,
        val duration: String,
        val status: ProgressStatus?,
        val organizer: String,
        val organizerAvatar: AvatarView.State,
        val link: String,
        val enrollment: EnrollmentViewState?,
        var categoryServerId: String?,
        val capacity: String?,
        var thumbnailUrl: String,
        var coverImageUrl: String,
        var attended: AttendedStateViewState,
        val coachName: String?,

    val awardsCertificateOnCompletion: Boolean,
    val isPublicProfileEnabled: Boolean,
    val organizerId: String, val userIsOrganizer
    : Boolean
) {

    fun hasDescription(): Boolean {
        return !description.isBlank()
    }

    fun hasLink(): Boolean {
        return !link.isBlank()
    }

    fun hasExpert(): Boolean {
        return !organizer.isBlank()
    }

    /**
     * Unlike the non-null checks above, coachName and capacity may be null, and null counts as
     * missing just like whitespace-only text.
     */
    fun hasCoachName() = !coachName.isNullOrBlank()

    fun hasCapacity(): Boolean {
        return !capacity.isNullOrBlank()
    }

    /**
     * A blank cover image URL, including an empty one, means there is no custom toolbar
     * background.
     */
    fun hasCustomToolbarBackGround() = !coverImageUrl.isBlank()


}
