/*
 * Builds each new TrainingState by copying the current one, never mutating it. Success hands the
 * whole rebuild to TrainingStateUpdater, and flag results set single booleans. Session-scoped
 * results map over availableSessions, changing only entries whose sessionId matches and passing
 * the others through unchanged. The when is an exhaustive expression over the sealed interface, so
 * a new result type will not compile until it gets a branch here.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.reducer

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingResult
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.TrainingStateUpdater
import com.torleno.islearn.feature_events_impl.presentation.training.state.SessionState
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import javax.inject.Inject

internal class TrainingReducer @Inject constructor(
    private val trainingStateUpdater: TrainingStateUpdater,
) : IReducer<TrainingResult, TrainingState> {

    /**
     * Declared as an extension of TrainingState, so a bare copy() and availableSessions refer to
     * the state being reduced.
     */
    override fun TrainingState.reduce(
        result: TrainingResult,
    ): TrainingState {
        return when (result) {
            is TrainingResult.Success -> {
                // The updater receives the current state as well as the data, so its output can
                // depend on both.
                trainingStateUpdater.update(this, result.data)
            }

            is TrainingResult.ChangeDescriptionExpandedState -> {
                copy(
                    isDescriptionExpanded = result.expandedAfterClick,
                )
            }

            is TrainingResult.ShowTooltip -> {
                // Only ever shows a tooltip. If no session has the id, every entry is passed
                // through unchanged.
                copy(
                    availableSessions = setTooltipVisibility(
                        availableSessions,
                        true,
                        result.sessionId,
                    ),
                )
            }

            is TrainingResult.ShowSessionRefresher -> {
                // Marks one session as refreshing. If the id occurs more than once in the list,
                // every entry with that id is marked.
                copy(
                    availableSessions = showRefresher(
                        availableSessions,
                        result.sessionId,
                    ),
                )
            }

            is TrainingResult.ChangeSessionExpandState -> {
                copy(
                    availableSessions = changeSessionExpandState(
                        availableSessions,
                        result.sessionId,
                    ),
                )
            }

            // Clears the flag on all sessions, not only the one that was shown. For example, A and
            // B both refreshing both end up false.
            TrainingResult.HideSessionRefreshers -> {
                copy(
                    availableSessions = hideRefresher(availableSessions),
                )
            }

            TrainingResult.ShowButtonRefresher -> {
                copy(isPrimeButtonRefreshing = true)
            }

            TrainingResult.HideButtonRefresher -> {
                copy(isPrimeButtonRefreshing = false)
            }

            TrainingResult.ShowRefresher -> {
                copy(isRefreshing = true)
            }

            TrainingResult.HideRefresher -> {
                copy(isRefreshing = false)
            }

            // Changes state only when the group is MultiCourseLinkCollapsed.
            TrainingResult.ExpandCourseGroupView -> {
                expandCourseGroupView(this)
            }

            TrainingResult.ShowSecondaryButtonRefresher -> {
                copy(isSecondaryButtonRefreshing = true)
            }

            TrainingResult.HideSecondaryButtonRefresher -> {
                copy(isSecondaryButtonRefreshing = false)
            }

            is TrainingResult.ShowWarningDialog -> {
                // Replaces whatever dialog state was there, so a second ShowWarningDialog
                // overwrites the first instead of queueing.
                copy(warningDialogState = TrainingState.WarningDialogState.Visible(result.sessionId, result.type))
            }
            TrainingResult.HideWarningDialog -> {
                copy(warningDialogState = TrainingState.WarningDialogState.Hidden)
            }

            // No branch in this reducer sets isEndedMeetingsShown back to false.
            TrainingResult.ShowEndedMeetings -> {
                copy(isEndedMeetingsShown = true)
            }

            is TrainingResult.InitArgs -> {
                copy(screenType = result.screenType)
            }
        }
    }

    private fun showRefresher(
        sessions: List<SessionState>,
        sessionId: SessionId,
    ): List<SessionState> {
        // Mapping keeps the list's size and order. For example, ids [1,2,3] with sessionId 2 give
        // [1, 2 refreshing, 3].
        return sessions.map {
            when (it.sessionId) {
                sessionId -> {
                    it.copy(isRefreshing = true)
                }

                else -> {
                    it
                }
            }
        }
    }

    private fun hideRefresher(sessions: List<SessionState>): List<SessionState> {
        // Copies every session, including ones already not refreshing.
        return sessions.map {
            it.copy(isRefreshing = false)
        }
    }

    /**
     * This reducer only ever calls it with isVisible = true.
     */
    private fun setTooltipVisibility(
        sessions: List<SessionState>,
        isVisible: Boolean,
        sessionId: SessionId,
    ): List<SessionState> {
        return sessions.map {
            if (it.sessionId == sessionId) {
                it.copy(isTooltipVisible = isVisible)
            } else {
                it
            }
        }
    }

    private fun changeSessionExpandState(
        sessions: List<SessionState>,
        sessionId: SessionId,
    ): List<SessionState> {
        return sessions.map {
            when (it.sessionId) {
                sessionId -> {
                    // Toggles rather than sets, so applying the same result twice restores the
                    // original value.
                    it.copy(isExpanded = !it.isExpanded)
                }

                else -> {
                    it
                }
            }
        }
    }

    /**
     * Carries nearestCourseTitle and courseTitles into the expanded variant. Any other state,
     * including one already expanded, returns the same object, so repeating the result does
     * nothing.
     */
    private fun expandCourseGroupView(currentState: TrainingState): TrainingState {
        return when (val courseGroupState = currentState.courseGroupState) {
            is SessionState.CourseGroupState.MultiCourseLinkCollapsed -> {
                currentState.copy(
                    courseGroupState = SessionState.CourseGroupState.MultiCourseLinkExpanded(
                        courseGroupState.nearestCourseTitle,
                        courseGroupState.courseTitles,
                    ),
                )
            }

            else -> {
                currentState
            }
        }
    }
}
