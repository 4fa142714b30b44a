/*
 * Adapts Fetch download callbacks to the IDownloadListener. Each of the five overridden events
 * funnels into update. update builds a gateway Download from the Fetch id, the resource id stored
 * in the download's extras, and a progress value from getProgress. A download without that extra
 * is dropped silently. The listener is called inside a coroutine launched on the given scope, so
 * the Fetch callback returns without waiting for it.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadId
import com.torleno.islearn.feature_resources_base.domain.gateway.IDownloadListener
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torleno.islearn.feature_resources_base.domain.gateway.Download as GatewayDownload

/**
 * Extras key that holds the resource id; getResourceIdFromExtras reads it back.
 */
internal const val KEY_RESOURCE_ID = "RESOURCE_ID"

internal class FetchDownloadListenerAdapter(
    private val downloadListener: IDownloadListener,
    private val coroutineScope: CoroutineScope
) : AbstractFetchListener() {

    override fun onAdded(download: Download) = update(download)
    override fun onCompleted(download: Download) = update(download)
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) = update(download)
    override fun onCancelled(download: Download) = update(download)
    override fun onError(download: Download, error: Error, throwable: Throwable?) = update(download)

    private fun update(download: Download) {
        val downloadId = DownloadId(download.id)
        val resourceId = download.getResourceIdFromExtras() ?: return
        val gatewayDownload = GatewayDownload(downloadId, resourceId, download.getProgress())
        coroutineScope.launch {
            downloadListener.onDownloadChanged(gatewayDownload)
        }
    }

}
