/*
 * Builds the two session list tabs from one list of sessions: those the user reviews and those the
 * user attends, so a session where the user has both roles appears in both tabs. items groups each
 * tab's sessions by status and orders them by createdAt. asItem formats the day, month and time,
 * and picks the other person and the screen the row reports. Only the InProgress, NotStarted and
 * Finished statuses are listed.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList

import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSession
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState.Tab
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

/**
 * Splits the sessions into the two lists. Each list has the sessions in progress first, then the
 * planned ones from the nearest, then the finished ones from the latest, each group under its
 * subtitle.
 */
internal class SessionListItemMapper @Inject constructor() {

    fun map(sessions: List<TrainingSession>): Map<Tab, List<SessionListItem>> = mapOf(
        Tab.USER_AS_REVIEWER to items(sessions.filter { it.isCurrentUserReviewer }, Tab.USER_AS_REVIEWER),
        Tab.USER_AS_EMPLOYEE to items(sessions.filter { it.isCurrentUserEmployee }, Tab.USER_AS_EMPLOYEE),
    )

    private fun items(sessions: List<TrainingSession>, tab: Tab): List<SessionListItem> {
        // In-progress sessions come first, earliest start first, with no subtitle above them.
        val inProgress = sessions.filter { it.status == TrainingSessionStatus.InProgress }.sortedBy { it.createdAt }
        val notStarted = sessions.filter { it.status == TrainingSessionStatus.NotStarted }.sortedBy { it.createdAt }
        // Finished ones run from the latest start down, so starts at 9:00 and 11:00 list 11:00
        // first.
        val finished = sessions.filter { it.status is TrainingSessionStatus.Finished }.sortedByDescending { it.createdAt }
        return buildList {
            inProgress.forEach { add(it.asItem(tab)) }
            // A subtitle is added only when its group has rows, so an empty group leaves no
            // heading.
            if (notStarted.isNotEmpty()) add(SessionListItem.Subtitle(SessionListItem.Subtitle.Type.NOT_STARTED))
            notStarted.forEach { add(it.asItem(tab)) }
            if (finished.isNotEmpty()) add(SessionListItem.Subtitle(SessionListItem.Subtitle.Type.FINISHED))
            finished.forEach { add(it.asItem(tab)) }
        }
    }

    private fun TrainingSession.asItem(tab: Tab) = SessionListItem.Session(
        id = id,
        employee = if (tab == Tab.USER_AS_REVIEWER) employee else reviewer,
        day = createdAt.format(DAY),
        month = createdAt.format(MONTH),
        time = "${createdAt.format(TIME)} – ${updatedAt.format(TIME)}",
        status = status,
        checklistName = checklist.name,
        fromScreen = if (tab == Tab.USER_AS_REVIEWER) FromScreen.CONDUCTING else FromScreen.ATTENDING,
    )

    private companion object {
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d")
        // Short month name in the formatter's default locale.
        val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
