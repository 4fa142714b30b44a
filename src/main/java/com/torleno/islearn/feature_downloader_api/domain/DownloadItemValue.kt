/*
 * Holds mutable byte counters for one download item, storing its progress state as an enum
 * ordinal.
 */
package com.torleno.islearn.feature_downloader_api.domain

import com.torleno.islearn.coredomain.model.consts.DownloadProgressState

/**
 * Defaults start at zero bytes with the BEFORE_START ordinal; all fields can be reassigned after
 * construction.
 */
data class DownloadItemValue(
    var loadedBytes : Long = 0,
    var totalBytes : Long = 0,
    var downloadProgressState: Int = DownloadProgressState.BEFORE_START.ordinal,
)
