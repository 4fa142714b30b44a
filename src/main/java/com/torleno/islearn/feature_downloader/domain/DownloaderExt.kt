/*
 * Maps an ItemKey to a string tag or a DownloadItemKey.
 */
package com.torleno.islearn.feature_downloader.domain

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemKey

/**
 * Type and id are joined with no separator.
 */
fun ItemKey.toTag(): String = "$type$itemId"

fun ItemKey.toDownloadItemKey(): DownloadItemKey = DownloadItemKey( type, itemId )
