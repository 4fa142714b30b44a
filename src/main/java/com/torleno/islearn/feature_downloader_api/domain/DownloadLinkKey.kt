/*
 * Links a parent item's key to a child item's key.
 */
package com.torleno.islearn.feature_downloader_api.domain

data class DownloadLinkKey(
    val parentKey : DownloadItemKey,
    val childKey : DownloadItemKey,
)
