package com.torleno.islearn.feature_news_and_banners_impl.presentation

import com.torleno.core_download_utils.GetAttachmentError

internal sealed interface NewsViewEvent {
    /**
     * Opens the page anew, at its address now.
     */
    data class LoadPage(val url: String) : NewsViewEvent

    data class ShowDownloadError(val error: GetAttachmentError) : NewsViewEvent
}
