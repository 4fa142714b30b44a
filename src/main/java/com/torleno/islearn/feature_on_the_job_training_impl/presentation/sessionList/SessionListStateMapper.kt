/*
 * Turns loaded session lists and tab clicks into new SessionListState copies, rebuilding the tab
 * row through SessionListState.tabs each time so its selected flags match selectedTab.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.ScreenState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState.ListState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState.Tab
import javax.inject.Inject

/**
 * Puts loaded lists into the state; a user who is no longer an observer loses the reviewer tab.
 */
internal class SessionListStateMapper @Inject constructor() {

    fun map(
        state: SessionListState,
        data: Map<Tab, List<SessionListItem>>,
        isJobTrainingObserver: Boolean,
    ): SessionListState {
        // Without the observer role only the employee tab exists, so a selected reviewer tab falls
        // back to it.
        val selected = if (isJobTrainingObserver) state.selectedTab else Tab.USER_AS_EMPLOYEE
        // Each list becomes EMPTY when it has no items, else CONTENT; tabs absent from data get no
        // list state at all.
        return state.copy(
            isReviewer = isJobTrainingObserver,
            selectedTab = selected,
            tabs = SessionListState.tabs(isJobTrainingObserver, selected),
            listStates = data.mapValues { (_, items) ->
                ListState(if (items.isEmpty()) ListState.Type.EMPTY else ListState.Type.CONTENT, items)
            },
            screenState = ScreenState.CONTENT,
        )
    }

    fun selectTab(state: SessionListState, tab: Tab) =
        state.copy(selectedTab = tab, tabs = SessionListState.tabs(state.isReviewer, tab))
}
