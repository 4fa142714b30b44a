/*
 * Holds the session screen's state: the session id, the overall screen type, the two tabs and
 * which one is selected, the toolbar text, the two tab lists, and flags for the menu, the delete
 * dialog and loading. default starts loading, with no session and the info tab selected. Data
 * bundles what one mapped session fills in at once.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus

/**
 * A session's screen: its toolbar, the info tab (employee, observer, checklist) and the tab of the
 * employee's finished sessions on the same checklist.
 */
internal data class SessionInfoState(
    val sessionId: SessionId?,
    val screenType: ScreenType,
    val selectedTab: Tab,
    val tabs: List<TabItem<Tab>>,
    val toolbarState: ToolbarState,
    val infoListState: SessionInfoListState,
    val finishedSessionsListState: FinishedSessionsListState,
    val isMenuVisible: Boolean,
    val isDeleteWarningDialogVisible: Boolean,
    val isLoading: Boolean,
) {
    enum class Tab { SESSION_INFO, FINISHED_SESSIONS }

    /**
     * SESSION_NOT_FOUND tells a missing session apart from connection and server errors.
     */
    enum class ScreenType { LOADING, CONTENT, NO_CONNECTION, SERVER_ERROR, SESSION_NOT_FOUND }

    /**
     * [canStartReview]: the user conducts a session not finished yet; [canChange]: it may still be
     * edited, repeated or deleted.
     */
    data class ToolbarState(
        val checklistName: String,
        val date: String,
        val time: String,
        val status: TrainingSessionStatus?,
        val canStartReview: Boolean,
        val canChange: Boolean,
    ) {
        companion object {
            fun default() = ToolbarState("", "", "", null, canStartReview = false, canChange = false)
        }
    }

    /**
     * Produced by SessionSummaryMapper.map and copied into the state by
     * SessionInfoStateMapper.map.
     */
    data class Data(
        val toolbarState: ToolbarState,
        val infoItems: List<InfoItem>,
        val finishedSessions: List<FinishedSessionItem>,
    )

    companion object {
        /**
         * Gives one tab item per Tab in declaration order, with only the given tab marked
         * selected.
         */
        fun tabs(selected: Tab) = Tab.values().map { TabItem(type = it, isSelected = it == selected) }

        fun default() = SessionInfoState(
            sessionId = null,
            screenType = ScreenType.LOADING,
            selectedTab = Tab.SESSION_INFO,
            tabs = tabs(Tab.SESSION_INFO),
            toolbarState = ToolbarState.default(),
            infoListState = SessionInfoListState.default(),
            finishedSessionsListState = FinishedSessionsListState.default(),
            isMenuVisible = false,
            isDeleteWarningDialogVisible = false,
            isLoading = false,
        )
    }
}
