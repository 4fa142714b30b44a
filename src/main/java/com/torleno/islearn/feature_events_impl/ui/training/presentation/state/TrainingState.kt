/*
 * Holds one immutable snapshot of what the training screen shows: header text, enrolled and
 * available sessions, enrollment records, refresh flags, and which info, footer and attendance
 * panels appear. With no arguments it describes a catalog screen still loading, with nothing
 * enrolled and every optional panel hidden. Being a data class, a changed state can be produced
 * with copy while the other fields are kept. The nested sealed class and enums list the exclusive
 * modes of each panel.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.state

import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import java.util.ArrayList

/**
 * The empty trainingId default is only the initial value before real data replaces it.
 */
internal data class TrainingState(
    val trainingId : TrainingId = TrainingId(""),
    val type : TrainingType? = null,
    val title : String = "",
    val description : String? = null,
    val isDescriptionExpanded : Boolean = false,
    val infoText : String = "",
    val enrolledSession : SessionState? = null,
    val availableSessions : List<SessionState> = ArrayList(),
    val isRefreshing : Boolean = false,
    val loadingDataState : LoadingDataState = LoadingDataState.LOADING,
    val screenType : ScreenType = ScreenType.CATALOG_TRAINING,
    val organizer : Organizer? = null,
    val isSessionChangeDialogOpen : Boolean = false,
    val byRequest : Boolean = false,
    val awardsCertificate : Boolean = false,
    val coverImageUrl : String? = null,
    val enrollments : List<TrainingEnrollment>? = null,
    val currentEnrollment : TrainingEnrollment? = null,
    val isMultiSessionScreen : Boolean = false,
    val enrollmentInfoState : EnrollmentInfoState = EnrollmentInfoState.HiddenView,
    val footerState : FooterState = FooterState.HIDDEN,
    val isPrimeButtonRefreshing : Boolean = false,
    val isSecondaryButtonRefreshing : Boolean = false,
    val calendarDate : CalendarData? = null,
    val isChooseSessionInfoVisible : Boolean = false,
    val courseGroupState : SessionState.CourseGroupState = SessionState.CourseGroupState.Hidden,
    val attendedGroupState : AttendedGroupState = AttendedGroupState.HIDDEN
) {
    /**
     * CanEnroll, CanRequest and CanChoose carry a title and body text, while HiddenView carries
     * none, so a when over this type must handle HiddenView before reading text.
     */
    sealed class EnrollmentInfoState {
        class CanEnroll(val title: String, val text: String) : EnrollmentInfoState()
        class CanRequest(val title: String, val text: String) : EnrollmentInfoState()
        class CanChoose(val title: String, val text: String) : EnrollmentInfoState()
        object HiddenView : EnrollmentInfoState()
    }

    /**
     * LOADING is the default for loadingDataState, so a new state starts in the loading mode.
     */
    enum class LoadingDataState {
        LOADING,
        SHOW_DATA,
    }

    enum class ScreenType {
        CATALOG_TRAINING,
        ENROLLED_TRAINING,
        COURSE_TRAINING
    }

    enum class FooterState {
        HIDDEN,
        CAN_CONFIRM,
        CAN_CHANGE_SESSION,
        CAN_UNENROLL,
        ALREADY_ENROLLED,
        CAN_JOIN,
    }

    /**
     * Three values lock the group and two leave it unlocked, while HIDDEN, the default, shows no
     * group.
     */
    enum class AttendedGroupState {
        HIDDEN,
        OVERDUE_AND_LOCKED,
        ATTENDED_AND_LOCKED,
        NOT_ATTENDED_AND_LOCKED,
        ATTENDED,
        NOT_ATTENDED,
    }
}
