package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.coredomain.model.ItemKey

/**
 * Type and id are joined with no separator.
 */
internal fun ItemKey.toTag(): String = "$type$itemId"

internal fun ItemKey.toDownloadItemKey(): DownloadItemKey = DownloadItemKey( type, itemId )
