/*
 * Holds what the session report screen shows: the session, checklist name, report URL, whether the
 * page has finished loading, and which view type applies.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId

data class SessionReportState(
    val sessionId: SessionId?,
    val checklistName: String,
    val url: String?,
    val isPageLoaded: Boolean,
    val type: Type
) {
    enum class Type { INIT, CONTENT, NO_INTERNET, SERVER_ERROR }

    companion object {
        /**
         * Starting state before arguments arrive: no session, no URL, page not loaded, type INIT.
         */
        fun default(): SessionReportState = SessionReportState(
            sessionId = null,
            checklistName = "",
            url = null,
            isPageLoaded = false,
            type = Type.INIT
        )
    }
}
