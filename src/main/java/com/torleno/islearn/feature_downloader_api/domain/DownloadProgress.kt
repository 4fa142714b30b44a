/*
 * A download's state with bytes downloaded so far out of the total.
 */
package com.torleno.islearn.feature_downloader_api.domain

import com.torleno.islearn.coredomain.model.consts.DownloadProgressState

data class DownloadProgress(
    val downloadProgressState: DownloadProgressState,
    val bytesDownloaded: Long,
    val bytesTotal: Long,
)
