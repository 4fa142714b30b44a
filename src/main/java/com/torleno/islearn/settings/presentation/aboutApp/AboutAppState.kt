/*
 * Screen state: the feedback address once loaded, and whether terms of use can be opened.
 */
package com.torleno.islearn.settings.presentation.aboutApp

import com.torleno.islearn.settings.domain.FeedbackEmail

data class AboutAppState(
    val feedbackEmail: FeedbackEmail?,
    val isTermsOfUseEnabled: Boolean,
) {
    companion object {
        /**
         * Starting state with no address yet and terms of use disabled.
         */
        fun default() = AboutAppState(
            feedbackEmail = null,
            isTermsOfUseEnabled = false,
        )
    }
}
