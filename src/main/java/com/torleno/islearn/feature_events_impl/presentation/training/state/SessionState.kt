/*
 * Holds what a session card shows: identity and texts, refresh, tooltip and expansion flags,
 * capacity, the main action button's mode and one row per meeting. Only the button mode has no
 * default, so every construction must choose one.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.state

import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.session.SessionId

data class SessionState(
    val sessionId: SessionId = SessionId(""),
    val title: String = "",
    val instructor: String = "",
    val isRefreshing: Boolean = false,
    val capacityState: Capacity = Capacity.Visible(""),
    val mainActionButtonState: MainActionButtonState,
    val isTooltipVisible: Boolean = false,
    val isExpanded: Boolean = false,
    val meetingsState: List<MeetingState> = emptyList(),
    val isInfoLabelVisible: Boolean = false,
    val status: Session.Status = Session.Status.CREATED,
    val duration: String = "",
) {
    /**
     * A session of several meetings lists them; a single meeting's details stand in the card.
     */
    val hasMultipleMeetings: Boolean get() = meetingsState.size > 1

    /**
     * One mode per button look: live actions, their disabled variants, notices for an existing
     * request or enrollment, or HIDDEN for no button.
     */
    enum class MainActionButtonState {
        CAN_ENROLL,
        CAN_UNENROLL,
        CAN_NOT_UNENROLL,
        CAN_REQUEST,
        CAN_REVOKE,
        CAN_CHOOSE,
        HIDDEN,
        ALREADY_REQUESTED_FOR_TRAINING,
        ALREADY_ENROLLED_FOR_TRAINING,
        ADMINISTRATOR_ALREADY_ENROLLED_YOU_FOR_TRAINING,
        ALREADY_VISITED,
        ENROLL_DISABLE,
        REQUEST_DISABLE,
        CHOOSE_DISABLE
    }

    /**
     * Capacity shows its text, is hidden or is disabled; the field's default is a visible empty
     * text.
     */
    sealed class Capacity {
        data class Visible(val text: String) : Capacity()
        object Hidden : Capacity()
        object Disable : Capacity()
    }

    /**
     * How linked courses appear: one title, a collapsed or expanded list headed by the nearest
     * course's title, or nothing.
     */
    sealed class CourseGroupState {
        class SingleCourseLink(val courseTitle: String) : CourseGroupState()
        class MultiCourseLinkCollapsed(
            val nearestCourseTitle: String,
            val courseTitles: List<String>
        ) : CourseGroupState()

        class MultiCourseLinkExpanded(
            val nearestCourseTitle: String,
            val courseTitles: List<String>
        ) : CourseGroupState()

        object Hidden : CourseGroupState()
    }
}
