/*
 * Pairs a downloadable item's identity key with its associated value.
 */
package com.torleno.islearn.feature_downloader_api.domain

data class DownloadItemData(
    val key: DownloadItemKey,
    val value : DownloadItemValue,
)
