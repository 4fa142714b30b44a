package com.torleno.islearn.corecontent.utils

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.coreutils.UrlUtils

/**
 * Opens a learning track's page on the portal, for apps that don't show learning tracks themselves.
 */
class OpenLearningTrackInBrowserUseCase(
        private val accountUrl: String,
        private val openInBrowser: (String) -> Unit
) {

    operator fun invoke(learningTrackId: LearningTrackId) {
        val url = "https://${UrlUtils.getEncodedDomainName(accountUrl)}/content/info/${learningTrackId.value}"
        openInBrowser.invoke(url)
    }

}
