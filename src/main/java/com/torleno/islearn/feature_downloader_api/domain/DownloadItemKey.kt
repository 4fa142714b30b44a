/*
 * Identifies a downloadable item by its ItemType and numeric id.
 */
package com.torleno.islearn.feature_downloader_api.domain

import com.torleno.islearn.coredomain.model.ItemType

data class DownloadItemKey(
    val type : ItemType,
    val itemId : Long,
)
