/*
 * Holds the preformatted values shown for one webinar and answers which optional parts have
 * content. The has methods count empty or whitespace-only text, and null for nullable fields, as
 * absent. Four fields are var, so they can be reassigned after construction.
 */
package com.torleno.islearn.feature_events_impl.ui.webinar

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_events_impl.domain.webinar.ProgressStatus
import com.torleno.islearn.feature_events_impl.ui.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.ui.EnrollmentViewState

class WebinarViewState(
    val title: String,
    val description: CharSequence,
    val date: String,
    val time: String,
    val dateTime: String,
    val duration: String,
    val status: ProgressStatus?,
    val organizer: String,
    val organizerAvatar: AvatarView.ViewState,
    val link: String,
    val enrollment: EnrollmentViewState?,
    var categoryServerId: String?,
    val capacity: String?,
    var thumbnailUrl: String,
    var coverImageUrl: String,
    var attended: AttendedStateViewState,
    val coachName: String?,
    val awardsCertificateOnCompletion: Boolean
) {
    fun hasDescription(): Boolean = description.isNotBlank()

    fun hasLink(): Boolean = link.isNotBlank()

    fun hasExpert(): Boolean = organizer.isNotBlank()

    fun hasCoachName(): Boolean = !coachName.isNullOrBlank()

    fun hasCapacity(): Boolean = !capacity.isNullOrBlank()

    /**
     * The toolbar background check reads only coverImageUrl, which is var, so its answer can
     * change when that URL is reassigned.
     */
    fun hasCustomToolbarBackGround(): Boolean = coverImageUrl.isNotBlank()
}
