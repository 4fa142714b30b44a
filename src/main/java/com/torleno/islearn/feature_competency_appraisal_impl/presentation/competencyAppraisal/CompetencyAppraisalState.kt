package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession

/**
 * Presentation state for CompetencyAppraisal feature
 * @param employeeId employee id [EmployeeId]
 * @param type current screen state type
 * @param completedSessions list [CompletedSession]
 * @param items list of items to show [CompetencyAppraisalItem]
 * @param isCompletedSessionOpened true if Bottom Sheet fragment used for showing list [CompletedSessionItem] is opened
 * @param openedSession current session to show
 * @param isCompletedSessionsToCompareOpened true if BottomSheet to show appraisals that can be compared is opened
 * @param isFeatureAppraisalComparisonEnabled true if appraisal comparison feature is enabled
 * @param isAppraisalComparisonEnabled true if appraisal comparison needs to be shown currently
 */
data class CompetencyAppraisalState(
    val employeeId: EmployeeId,
    val type: Type,
    val completedSessions: List<CompletedSessionItem>,
    val items: List<CompetencyAppraisalItem>,
    val isCompletedSessionOpened: Boolean,
    val openedSession: CompletedSession?,
    val isCompletedSessionsToCompareOpened: Boolean,
    val isFeatureAppraisalComparisonEnabled: Boolean,
    val isAppraisalComparisonEnabled: Boolean
) {
    val sessions: List<CompletedSessionItem>
        get() = when (isCompletedSessionsToCompareOpened) {
            // While the compare sheet is open, the opened session is left out so it is not offered
            // for comparison with itself. Matching is by sessionId. If openedSession is null, only
            // items with a null sessionId are removed.
            true -> completedSessions.filter { it.session.sessionId != openedSession?.sessionId }
            false -> completedSessions
        }

    /**
     * Same rule as the button built in ItemsMapper: the icon appears only with two or more
     * completed sessions.
     */
    val hasCompletedSessionButtonIcon: Boolean
        get() = completedSessions.size > 1

    public enum class Type {
        EMPTY,
        CONTENT,
        PRELOADING,
        NO_INTERNET,
        SERVER_ERROR,
        NO_COMPLETED_SESSIONS
    }

    internal companion object {
        /**
         * Starts in PRELOADING with no sessions, nothing opened and comparison not shown. Only the
         * feature flag comes from the caller.
         */
        fun default(isFeatureAppraisalComparisonEnabled: Boolean): CompetencyAppraisalState {
            return CompetencyAppraisalState(
                EmployeeId(""),
                Type.PRELOADING,
                mutableListOf(),
                emptyList(),
                false,
                null,
                false,
                isFeatureAppraisalComparisonEnabled,
                false
            )
        }
    }
}
