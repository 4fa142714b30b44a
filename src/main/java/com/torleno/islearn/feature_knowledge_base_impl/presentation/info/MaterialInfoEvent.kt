/*
 * One-off effects that the material info screen emits for the view to carry out: asking for
 * download permission, showing dialogs, opening or sharing a link, and confirming bookmark or
 * feedback changes or reporting errors.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

sealed interface MaterialInfoEvent {

    object RequestDownloadPermission : MaterialInfoEvent

    object ShowDocumentOpenFailedDialog : MaterialInfoEvent

    data class OpenExternalLink(val link: String) : MaterialInfoEvent

    data class OpenShareDialog(val link: String) : MaterialInfoEvent

    object ShowBookmarkAdded : MaterialInfoEvent

    object ShowBookmarkRemoved : MaterialInfoEvent

    object ShowFeedbackReceived : MaterialInfoEvent

    object ShowServerError : MaterialInfoEvent

    object ShowNoInternetError : MaterialInfoEvent
}
