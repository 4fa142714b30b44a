/*
 * Sealed set of article events: a download permission request, feedback success, three error
 * notices and opening a given link.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.article

sealed interface ArticleEvent {
    object RequestDownloadPermission: ArticleEvent
    object ShowFeedbackSubmittedSuccess: ArticleEvent
    object ShowNoInternet: ArticleEvent
    object ShowServerError: ArticleEvent
    object ShowUnknownError: ArticleEvent
    data class OpenLink(val link: String): ArticleEvent
}
