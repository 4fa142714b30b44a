/*
 * Holds everything a training screen shows as one immutable value, with nested sealed types and
 * enums listing the fixed modes of its warning dialog, enrollment hint, footer, loading, screen
 * kind and attended-group display. Being a data class, a new state is made with copy() and
 * compared field by field.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.state

import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData

/**
 * Only isEnrollmentTypeV2Enabled lacks a default, so every construction must pass it, while all
 * other fields start empty, false, null or in their hidden or loading mode.
 */
data class TrainingState(
    val trainingId: TrainingId = TrainingId(""),
    val type: TrainingType? = null,
    val title: String = "",
    val dateTime: String = "",
    val description: String? = null,
    val isDescriptionExpanded: Boolean = false,
    val infoText: String = "",
    val enrolledSession: SessionState? = null,
    val availableSessions: List<SessionState> = ArrayList<SessionState>(),
    val isRefreshing: Boolean = false,
    val loadingDataState: LoadingDataState = LoadingDataState.LOADING,
    val screenType: ScreenType = ScreenType.CATALOG_TRAINING,
    val organizer: Organizer? = null,
    val isSessionChangeDialogOpen: Boolean = false,
    val byRequest: Boolean = false,
    val awardsCertificate: Boolean = false,
    val coverImageUrl: String? = null,
    val enrollments: List<TrainingEnrollment>? = null,
    val currentEnrollment: TrainingEnrollment? = null,
    val isMultiSessionScreen: Boolean = false,
    val isMultiMeetingsScreen: Boolean = false,
    val isEndedMeetingsShown: Boolean = false,
    val enrollmentInfoState: EnrollmentInfoState = EnrollmentInfoState.HiddenView,
    val footerState: FooterState = FooterState.HIDDEN,
    val isPrimeButtonRefreshing: Boolean = false,
    val isSecondaryButtonRefreshing: Boolean = false,
    val calendarDate: CalendarData? = null,
    val isChooseSessionInfoVisible: Boolean = false,
    val courseGroupState: SessionState.CourseGroupState = SessionState.CourseGroupState.Hidden,
    val attendedGroupState: AttendedGroupState = AttendedGroupState.HIDDEN,
    val isTeamLearningEnabled: Boolean = false,
    val status: String = "",
    val warningDialogState: WarningDialogState = WarningDialogState.Hidden,
    val isPublicProfileIsEnabled: Boolean = false,
    val userIsOrganizer: Boolean = false,
    val isEnrollmentTypeV2Enabled: Boolean,
    val canCreateSupervisorRequest: Boolean = false,
) {

    // Hidden means no dialog, and Visible ties the dialog to one session and to one of three
    // actions.
    sealed interface WarningDialogState {

        object Hidden : WarningDialogState

        /**
         * As a data class, two Visible values with the same session and type are equal.
         */
        data class Visible(
            val sessionId: SessionId,
            val type: Type,
        ) : WarningDialogState

        enum class Type { CHOOSE, REQUEST, ENROLL }
    }

    // HIDDEN is the default for attendedGroupState, so attendance is not shown until another value
    // is set.
    enum class AttendedGroupState {
        HIDDEN,
        OVERDUE_AND_LOCKED,
        ATTENDED_AND_LOCKED,
        NOT_ATTENDED_AND_LOCKED,
        ATTENDED,
        NOT_ATTENDED
    }

    // LOADING is the default, so a fresh state reports loading until it is copied with SHOW_DATA.
    enum class LoadingDataState {
        LOADING,
        SHOW_DATA
    }

    // The three visible variants each carry a title and text but are plain classes, so two
    // instances with equal strings are not equal under ==.
    sealed class EnrollmentInfoState {

        object HiddenView : EnrollmentInfoState()

        class CanChoose(
            val title: String,
            val text: String,
        ) : EnrollmentInfoState()

        class CanEnroll(
            val title: String,
            val text: String,
        ) : EnrollmentInfoState()

        class CanRequest(
            val title: String,
            val text: String,
        ) : EnrollmentInfoState()
    }

    enum class ScreenType {
        CATALOG_TRAINING,
        ENROLLED_TRAINING,
        COURSE_TRAINING
    }

    // HIDDEN is the default for footerState, so no footer mode applies until one is set.
    enum class FooterState {
        HIDDEN,
        CAN_CONFIRM,
        CAN_CHANGE_SESSION,
        CAN_CHANGE_SESSION_AND_SELF_UNENROLL,
        CAN_UNENROLL,
        ALREADY_ENROLLED,
        CAN_JOIN
    }
}
