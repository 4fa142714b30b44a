/*
 * The whole on-the-job training screen's state: the screen shown, the list's state, the opened
 * session's state, the list item it came from, and the onboarding video url.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState

internal data class OnTheJobTrainingState(
    val screen: Screen,
    val listState: SessionListState,
    val sessionInfoState: SessionInfoState,
    /** The list's session last opened; null when a session was opened by its id alone. */
    val selectedSession: SessionListItem.Session?,
    val onboardingState: OnboardingState,
) {
    /**
     * This is derived rather than stored. The reducer's OpenSession puts the id inside a fresh
     * sessionInfoState, so this value follows it.
     */
    val selectedSessionId get() = sessionInfoState.sessionId

    enum class Screen { SESSION_LIST, SESSION_INFO, SESSION_CREATION }

    data class OnboardingState(val videoUrl: String?)

    companion object {
        /**
         * Starts on the list with nothing opened and no video url. Only the list's default depends
         * on isReviewer.
         */
        fun default(isReviewer: Boolean) = OnTheJobTrainingState(
            screen = Screen.SESSION_LIST,
            listState = SessionListState.default(isReviewer),
            sessionInfoState = SessionInfoState.default(),
            selectedSession = null,
            onboardingState = OnboardingState(videoUrl = null),
        )
    }
}
