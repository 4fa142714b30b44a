package com.torleno.islearn.corecontent.repository.downloader

/**
 * Pairs an item's identity with its mutable download progress values.
 */
data class DownloadItemData(
    val key: DownloadItemKey,
    val value : DownloadItemValue,
)
