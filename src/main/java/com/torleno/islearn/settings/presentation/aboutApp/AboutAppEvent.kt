/*
 * Event telling the screen to open an email to the given FeedbackEmail.
 */
package com.torleno.islearn.settings.presentation.aboutApp

import com.torleno.islearn.settings.domain.FeedbackEmail

sealed interface AboutAppEvent {
    class OpenEmail(val email: FeedbackEmail) : AboutAppEvent
}
