package com.torleno.islearn.corecontent.repository.downloader

/**
 * Equality covers both keys, so each parent-child pair is distinct.
 */
internal data class DownloadLinkKey(
    val parentKey : DownloadItemKey,
    val childKey : DownloadItemKey,
)
