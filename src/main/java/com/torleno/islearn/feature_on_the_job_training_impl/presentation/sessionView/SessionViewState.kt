/*
 * Holds a session view's id, page URL and load flag; default() starts with an empty id, no URL and
 * the page not loaded.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId

data class SessionViewState(
    val sessionId: SessionId,
    val url: String?,
    val isPageLoaded: Boolean
) {
    companion object {
        fun default() = SessionViewState(
            sessionId = SessionId(""),
            url = null,
            isPageLoaded = false
        )
    }
}
