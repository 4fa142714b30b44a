/*
 * Events the online quiz view model sends to OnlineQuizFragment: open a page, show an error or a
 * content-locked warning, and show or hide a full-screen view.
 */
package com.torleno.islearn.play.viewmodel.onlineQuiz

import android.view.View
import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface OnlineQuizEvent {
    data class LoadUrl(val url: String) : OnlineQuizEvent
    data class ShowError(val error: DomainError) : OnlineQuizEvent
    data class ShowCustomView(val view: View) : OnlineQuizEvent
    data object HideCustomView : OnlineQuizEvent
    data class ShowContentOpenedInAnotherDeviceWarning(val title: String) : OnlineQuizEvent
}
