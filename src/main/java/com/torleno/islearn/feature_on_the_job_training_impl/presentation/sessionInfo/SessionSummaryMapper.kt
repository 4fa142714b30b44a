/*
 * Builds the session screen's data from a session summary and the screen the session was opened
 * from. The user's feature flags decide whether people rows can open a public profile or
 * messaging. The toolbar gets the checklist name, the date, a start–end time and two permissions.
 * The info items are the employee, the reviewer, the checklist title and one row per section, and
 * finished sessions are listed newest first.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionSummary
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

/**
 * Maps a session read in full to what its screen shows. Only its observer conducts it; a session
 * opened from the list of those the user attends can't be changed there.
 */
internal class SessionSummaryMapper @Inject constructor(
    private val userProvider: IUserProvider,
) {
    fun map(summary: SessionSummary, fromScreen: FromScreen): SessionInfoState.Data {
        val session = summary.session
        // Read on each map call, so a change in the user's features shows on the next mapping.
        val features = userProvider.getFeatures()
        // Either the org chart or the public profile feature is enough to allow opening a profile.
        val canOpenPublicProfile = features.isOrgChartEnabled || features.isPublicProfileEnabled
        fun Employee.asItem(isUser: Boolean, isReviewer: Boolean) = InfoItem.Employee(
            id = id,
            avatarUrl = avatarUrl.orEmpty(),
            name = name,
            departmentName = departmentName.orEmpty(),
            isUser = isUser,
            isReviewer = isReviewer,
            canOpenPublicProfile = canOpenPublicProfile,
            canOpenMessaging = features.isMessagingEnabled,
        )
        // Any Finished status counts as finished, whatever it holds.
        val isNotFinished = session.status !is TrainingSessionStatus.Finished
        return SessionInfoState.Data(
            toolbarState = SessionInfoState.ToolbarState(
                checklistName = session.checklist.name,
                date = session.createdAt.format(DATE),
                time = "${session.createdAt.format(TIME)} – ${session.updatedAt.format(TIME)}",
                status = session.status,
                canStartReview = session.isCurrentUserReviewer && isNotFinished,
                canChange = session.isCurrentUserReviewer && fromScreen != FromScreen.ATTENDING &&
                    session.status == TrainingSessionStatus.NotStarted,
            ),
            infoItems = listOf(
                session.employee.asItem(isUser = session.isCurrentUserEmployee, isReviewer = false),
                session.reviewer.asItem(isUser = session.isCurrentUserReviewer, isReviewer = true),
                InfoItem.ChecklistTitle(session.checklist.name),
            ) + session.checklist.sections.map { InfoItem.ChecklistSection(it.id, it.name, it.criteria) },
            finishedSessions = summary.finishedSessions
                .sortedByDescending { it.startDate }
                .map { FinishedSessionItem.from(it, it.startDate.format(DATE)) },
        )
    }

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
