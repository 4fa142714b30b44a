/*
 * Turns each Result into the next screen state by copying the state it is given. Results are
 * routed by group. Whole-screen results change the screen or the list's screen state. List results
 * change the list, the onboarding url or the opened session. Session results change only
 * sessionInfoState. Tab selection, list data and a section's expansion go to the two state
 * mappers, which take the old sub-state and return the new one.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoStateMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListStateMapper
import javax.inject.Inject

/**
 * Implements IReducer as an extension on the state, so reduce reads the current fields directly
 * and returns a copy.
 */
internal class OnTheJobTrainingReducer @Inject constructor(
    private val sessionListStateMapper: SessionListStateMapper,
    private val sessionInfoStateMapper: SessionInfoStateMapper,
) : IReducer<Result, OnTheJobTrainingState> {

    /**
     * This when is sealed with no else branch, so adding a Result type stops compilation here
     * until it is handled.
     */
    override fun OnTheJobTrainingState.reduce(result: Result): OnTheJobTrainingState = when (result) {
        is Result.SetScreen -> copy(screen = result.screen)
        is Result.SetScreenState -> copy(listState = listState.copy(screenState = result.screenState))
        is Result.SessionList -> reduceList(result)
        is Result.SessionInfo -> copy(sessionInfoState = sessionInfoState.reduceInfo(result))
    }

    /**
     * OpenSession is the only list result that sets several fields at once: the screen, the opened
     * list item, and a fresh session state holding only the new session's id.
     */
    private fun OnTheJobTrainingState.reduceList(result: Result.SessionList) = when (result) {
        is Result.SessionList.SetButtonVisible -> copy(listState = listState.copy(isButtonVisible = result.isVisible))
        is Result.SessionList.SetOnboardingUrl -> copy(onboardingState = onboardingState.copy(videoUrl = result.url))
        is Result.SessionList.SetLoading -> copy(listState = listState.copy(isLoading = result.isLoading))
        is Result.SessionList.SetRefreshing -> copy(listState = listState.copy(isRefreshing = result.isRefreshing))
        is Result.SessionList.SetSelectedTab -> copy(listState = sessionListStateMapper.selectTab(listState, result.tab))
        is Result.SessionList.UpdateData ->
            copy(listState = sessionListStateMapper.map(listState, result.data, result.isJobTrainingObserver))
        // A session opened from the list starts from a clean screen, not the previous session's.
        is Result.SessionList.OpenSession -> copy(
            screen = OnTheJobTrainingState.Screen.SESSION_INFO,
            selectedSession = result.session,
            sessionInfoState = SessionInfoState.default().copy(sessionId = result.session.id),
        )
    }

    /**
     * SetScreenType and UpdateStateType have the same effect here: both replace screenType.
     * SelectTab rebuilds the tab list from the chosen tab through SessionInfoState.tabs.
     */
    private fun SessionInfoState.reduceInfo(result: Result.SessionInfo) = when (result) {
        is Result.SessionInfo.SetMenuVisible -> copy(isMenuVisible = result.isVisible)
        is Result.SessionInfo.SetDeleteWarningDialogVisible -> copy(isDeleteWarningDialogVisible = result.isVisible)
        is Result.SessionInfo.SetScreenType -> copy(screenType = result.type)
        is Result.SessionInfo.UpdateStateType -> copy(screenType = result.type)
        is Result.SessionInfo.SetLoading -> copy(isLoading = result.isLoading)
        is Result.SessionInfo.SelectTab -> copy(selectedTab = result.tab, tabs = SessionInfoState.tabs(result.tab))
        is Result.SessionInfo.SetSectionExpand -> sessionInfoStateMapper.expand(this, result.id)
        is Result.SessionInfo.UpdateData -> sessionInfoStateMapper.map(this, result.sessionId, result.data)
    }
}
