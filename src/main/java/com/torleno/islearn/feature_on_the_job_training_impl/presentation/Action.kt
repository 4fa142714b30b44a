/*
 * The inputs the on-the-job training screen's store accepts, grouped by the part of the screen
 * that sends them: general ones first, then those of the session list, then those of a session's
 * summary. The objects carry no data. Each data class carries only what handling it needs, such as
 * the list item opened, a tab position, a section id or the employee to message.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem

internal sealed interface Action {
    object Back : Action
    data class InitMode(val mode: OnTheJobTrainingMode?) : Action
    object CloseOnboarding : Action
    object ShowOnboarding : Action
    object OpenOnboardingVideo : Action

    sealed interface SessionList : Action {
        object Refresh : SessionList
        object CreateNewSession : SessionList
        data class OpenSession(val session: SessionListItem.Session) : SessionList
        /**
         * Carries a plain index, while Result.SessionList.SetSelectedTab carries a
         * SessionListState.Tab.
         */
        data class SelectTab(val position: Int) : SessionList
        data class SetButtonVisible(val isVisible: Boolean) : SessionList
    }

    sealed interface SessionInfo : Action {
        object RefreshSession : SessionInfo
        object StartReview : SessionInfo
        object CloseSessionMenu : SessionInfo
        object ShowSessionMenu : SessionInfo
        object ShowDeleteSessionWarningDialog : SessionInfo
        object HideDeleteSessionWarningDialog : SessionInfo
        object DeleteSession : SessionInfo
        object EditSession : SessionInfo
        object RepeatSession : SessionInfo
        data class ExpandSection(val id: SectionId) : SessionInfo
        data class StartMessaging(val employee: InfoItem.Employee) : SessionInfo
        data class SelectTab(val position: Int) : SessionInfo
        /**
         * The session id here is a String, not a SessionId.
         */
        data class OpenReport(val sessionId: String) : SessionInfo
        data class OpenPublicProfile(val id: EmployeeId) : SessionInfo
    }
}
