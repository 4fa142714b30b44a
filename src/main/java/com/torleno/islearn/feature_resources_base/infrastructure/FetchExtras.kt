/*
 * Translates a Fetch Download into gateway terms. Its Status is folded into a DownloadProgress,
 * and failure states carry Fetch's error details. The resource id is recovered from the extras.
 * isActive reuses the same mapping, so both agree on which statuses count as running.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadError
import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadProgress
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

internal fun Download.getProgress() : DownloadProgress {
    return when (status) {
        Status.NONE, Status.ADDED, Status.QUEUED -> DownloadProgress.Started
        // PAUSED counts as in progress and keeps the percentage, so isActive stays true while a
        // download is paused.
        Status.PAUSED, Status.DOWNLOADING -> DownloadProgress.InProgress(progress)
        Status.COMPLETED -> DownloadProgress.Completed
        Status.CANCELLED -> error(DownloadError.CANCELED)
        Status.FAILED -> error(DownloadError.UNKNOWN)
        Status.REMOVED -> error(DownloadError.REMOVED)
        Status.DELETED -> error(DownloadError.DELETED)
    }
}

/**
 * Here, this.error is the Download's own Fetch Error property, not this function. An eta of -1 is
 * passed on as null.
 */
internal fun Download.error(value: DownloadError) : DownloadProgress.Error =
    DownloadProgress.Error(
        value,
        this.error.name,
        if (etaInMilliSeconds == -1L) null else etaInMilliSeconds,
        this.error.throwable
    )

internal fun Download.getResourceIdFromExtras(): ResourceId? {
    return extras.map[KEY_RESOURCE_ID]?.let { ResourceId(it as String) }
}

internal fun Download.isActive(): Boolean {
    return when (getProgress()) {
        DownloadProgress.Completed, is DownloadProgress.Error -> false
        DownloadProgress.Started, is DownloadProgress.InProgress -> true
    }
}
