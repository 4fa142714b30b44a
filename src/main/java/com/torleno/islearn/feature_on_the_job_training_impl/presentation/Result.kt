/*
 * The changes the reducer applies to the screen state, one per case, grouped like the state they
 * touch: whole-screen results, list results and session results. Unlike Action, they carry
 * resolved values, such as a Tab instead of a position, a SessionId, and ready data.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState.Screen
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState

internal sealed interface Result {
    data class SetScreen(val screen: Screen) : Result
    data class SetScreenState(val screenState: ScreenState) : Result

    sealed interface SessionList : Result {
        data class SetButtonVisible(val isVisible: Boolean) : SessionList
        data class SetOnboardingUrl(val url: String) : SessionList
        data class SetLoading(val isLoading: Boolean) : SessionList
        data class SetRefreshing(val isRefreshing: Boolean) : SessionList
        /**
         * Besides the session, it carries the screen it was opened from. The reducer copies only
         * the session and its id into the state.
         */
        data class OpenSession(val session: SessionListItem.Session, val fromScreen: FromScreen) : SessionList
        data class SetSelectedTab(val tab: SessionListState.Tab) : SessionList
        /**
         * Holds one list of items for each tab. The list state mapper also receives whether the
         * user is a job-training observer.
         */
        data class UpdateData(
            val data: Map<SessionListState.Tab, List<SessionListItem>>,
            val isJobTrainingObserver: Boolean,
        ) : SessionList
    }

    sealed interface SessionInfo : Result {
        data class SetMenuVisible(val isVisible: Boolean) : SessionInfo
        data class SetDeleteWarningDialogVisible(val isVisible: Boolean) : SessionInfo
        data class SetScreenType(val type: SessionInfoState.ScreenType) : SessionInfo
        /**
         * Handled the same way as SetScreenType: both replace screenType.
         */
        data class UpdateStateType(val type: SessionInfoState.ScreenType) : SessionInfo
        data class SetLoading(val isLoading: Boolean) : SessionInfo
        data class SelectTab(val tab: SessionInfoState.Tab) : SessionInfo
        data class SetSectionExpand(val id: SectionId) : SessionInfo
        /**
         * The reducer passes the id and the data to SessionInfoStateMapper.map together with the
         * current session state.
         */
        data class UpdateData(val sessionId: SessionId, val data: SessionInfoState.Data) : SessionInfo
    }
}
