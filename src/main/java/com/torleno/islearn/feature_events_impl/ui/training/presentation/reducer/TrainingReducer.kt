/*
 * Turns each TrainingResult into a new TrainingState without changing the old one. A loaded
 * Training is handed whole to TrainingStateUpdater. Every other result copies the state with one
 * thing changed: a refresher flag, an expansion flag, or the per-session list rebuilt by
 * sessionId. The when is exhaustive over the sealed result type, so a new TrainingResult subclass
 * will not compile until it gets a branch here.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer

import com.arkivanov.mvikotlin.core.store.Reducer
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.ExpandCourseGroupView
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.HideButtonRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.HideRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.HideSecondaryButtonRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.HideSessionRefreshers
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.ShowButtonRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.ShowRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingResult.ShowSecondaryButtonRefresher
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.TrainingStateUpdater
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.SessionState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

internal class TrainingReducer(private val trainingStateUpdater: TrainingStateUpdater) :
    Reducer<TrainingState, TrainingResult> {

    /**
     * Runs as an extension on the current state, so bare names such as availableSessions and copy
     * refer to the state being reduced.
     */
    override fun TrainingState.reduce(result: TrainingResult): TrainingState =
        when (result) {
            is TrainingResult.Success -> trainingStateUpdater.update(this, result.data)

            is TrainingResult.ChangeDescriptionExpandedState -> copy(
                isDescriptionExpanded = result.expandedAfterClick
            )

            is TrainingResult.ShowTooltip -> copy(
                availableSessions = availableSessions.setTooltipVisibility(true, result.sessionId)
            )

            is TrainingResult.ShowSessionRefresher -> copy(
                availableSessions = availableSessions.showRefresher(result.sessionId)
            )

            is TrainingResult.ChangeSessionExpandState -> copy(
                availableSessions = availableSessions.changeSessionExpandState(result.sessionId)
            )

            // Clears the confirmation refresher on every session at once, whichever session
            // started it.
            HideSessionRefreshers -> copy(
                availableSessions = availableSessions.hideRefresher()
            )

            ShowButtonRefresher -> copy (
                showButtonRefresher = true
            )

            HideButtonRefresher -> copy (
                showButtonRefresher = false
            )

            ShowRefresher -> copy (
                showRefresher = true
            )

            HideRefresher -> copy (
                showRefresher = false
            )

            // Delegated because the branch needs a smart cast on courseGroupState to read the
            // collapsed variant's titles.
            ExpandCourseGroupView -> expandCourseGroupView(this)

            ShowSecondaryButtonRefresher -> copy (
                showSecondaryButtonRefresher = true
            )

            HideSecondaryButtonRefresher -> copy (
                showSecondaryButtonRefresher = false
            )
        }

    /**
     * Only a MultiCourseLinkCollapsed group moves to MultiCourseLinkExpanded, keeping its nearest
     * title and its title list. Any other group state, including one already expanded, returns the
     * same state object, so repeating this result changes nothing.
     */
    private fun expandCourseGroupView(trainingState: TrainingState) =
        if (trainingState.courseGroupState is SessionState.CourseGroupState.MultiCourseLinkCollapsed) {
            trainingState.copy(
                courseGroupState = SessionState.CourseGroupState.MultiCourseLinkExpanded(
                    nearestCourseTitle = trainingState.courseGroupState.nearestCourseTitle,
                    courseTitles = trainingState.courseGroupState.courseTitles
                )
            )
        } else {
            trainingState
        }

    /**
     * Marks only sessions whose id matches. An unknown id yields a new list with every entry
     * unchanged, and duplicate ids would all be marked.
     */
    private fun List<SessionState>.showRefresher(sessionId: String) =
        map { if (it.sessionId == sessionId) it.copy(isConfirmationRefreshVisible = true) else it }

    private fun List<SessionState>.hideRefresher() =
        map { it.copy(isConfirmationRefreshVisible = false) }

    /**
     * Only the matching session's tooltip flag changes; other sessions keep whatever visibility
     * they already had.
     */
    private fun List<SessionState>.setTooltipVisibility(isVisible: Boolean, sessionId: String) =
        map {
            if (it.sessionId == sessionId) {
                it.copy(isTooltipVisible = isVisible)
            } else {
                it
            }
        }

    /**
     * Toggles rather than sets, so two results for the same session restore the original state:
     * false becomes true, then false again.
     */
    private fun List<SessionState>.changeSessionExpandState(sessionId: String) =
        map {
            if (it.sessionId == sessionId) {
                it.copy(isExpanded = !it.isExpanded)
            } else {
                it
            }
        }
}
