package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.coredomain.model.ItemType

/**
 * Equality uses type and itemId, so equal ids of different types differ.
 */
data class DownloadItemKey(
    val type : ItemType,
    val itemId : Long,
)
