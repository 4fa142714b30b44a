package com.torleno.islearn.corecontent.utils

import com.torleno.islearn.coreutils.UrlUtils

class OpenLearningTrackNavigatorAdapter(
        private val accountUrl: String,
        private val onOpenUrl: (String) -> Unit
) : IOpenLearningTrackInteractor {

    override fun open_qxhAPko(learningTrackId: Long) {
        val url = "https://${UrlUtils.getEncodedDomainName(accountUrl)}/content/info/${learningTrackId}"
        onOpenUrl.invoke(url)
    }

}
