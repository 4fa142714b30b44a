/*
 * Queues an item and, recursively, all its descendants for download through the progress engine,
 * then rolls the children's states up into one state for the parent. addToDownload checks storage
 * first, walks the tree depth-first, writes the resulting state to storage and UI, and then asks
 * the progress engine to refresh ancestor states. Delete, cancel, progress, completion and failure
 * calls are passed straight to the progress engine.
 */
package com.torleno.islearn.feature_downloader.data.updater

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader.domain.toDownloadItemKey
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import javax.inject.Inject

class DownloaderEngine @Inject constructor(
  private val downloadStorage: IDownloadStorage,
  private val progressEngine: DownloadProgressEngine
) : IDownloaderEngine {

    /**
     * When the item cannot be downloaded, nothing is queued and its state is reset to IDLE in both
     * storage and UI.
     */
    override fun addToDownload(key: ItemKey) {
        if (downloadStorage.canDownloadItem(key)) {
            addItemWithChildrenToDownloads(key)
            downloadStorage.refreshContentState()
        } else {
            downloadStorage.updateLoadingState(key, LoadingState.IDLE)
            downloadStorage.refreshContentState()
            downloadStorage.updateUiDownloadState(
                key.toDownloadItemKey(),
                LoadingState.IDLE
            )
        }
    }

    private fun addItemWithChildrenToDownloads(key: ItemKey) {

        // A leaf has no children, so addChildrenToDownloads returns null and the item itself is
        // queued; a parent instead takes the rolled-up state of its children.
        val state = addChildrenToDownloads(key) ?: addSingleItemToDownloads(key)

        downloadStorage.updateLoadingState(key, state)
        downloadStorage.updateUiDownloadState(key.toDownloadItemKey(), state)
        // Ancestors are refreshed only after this item's new state has been written.
        progressEngine.updateParentsState(key.toDownloadItemKey())
    }

    private fun addChildrenToDownloads(key: ItemKey): LoadingState? {
        val children = downloadStorage.getItemChildren(key)

        if (children.isEmpty()) { return null }

        var downloading = 0
        var queued = 0
        var partiallyDownloaded = 0
        var downloaded = 0

        // Each child recurses the same way, so nested groups are queued depth-first.
        children.forEach { childKey ->
            when (addChildrenToDownloads(childKey) ?: addSingleItemToDownloads(childKey)) {
                LoadingState.DOWNLOADING -> downloading++
                LoadingState.DOWNLOADED -> downloaded++
                LoadingState.QUEUED -> queued++
                LoadingState.PARTIALLY_DOWNLOADED -> partiallyDownloaded++
                else -> {} // idle and failed children are not counted
            }
        }

        // Priority is DOWNLOADING, then QUEUED, PARTIALLY_DOWNLOADED, DOWNLOADED; for example
        // children DOWNLOADED, QUEUED and FAILED give QUEUED, while only IDLE or FAILED children
        // give IDLE.
        return when {
            downloading > 0 -> LoadingState.DOWNLOADING
            queued > 0 -> LoadingState.QUEUED
            partiallyDownloaded > 0 -> LoadingState.PARTIALLY_DOWNLOADED
            downloaded > 0 -> LoadingState.DOWNLOADED
            else -> LoadingState.IDLE
        }
    }

    private fun addSingleItemToDownloads(key: ItemKey): LoadingState {
        // A child that cannot be downloaded counts as IDLE and does not stop its siblings from
        // being queued.
        if (!downloadStorage.canDownloadItem(key)) return LoadingState.IDLE
        val itemLoadingState = downloadStorage.getItemLoadingState(key)
        when(itemLoadingState) {
            LoadingState.DOWNLOADED -> {
                downloadStorage.updateUiDownloadState(
                    key.toDownloadItemKey(),
                    LoadingState.DOWNLOADED
                )
                return LoadingState.DOWNLOADED
            }
            // These items are handed to the progress engine and reported as QUEUED; their stored
            // state is not changed here.
            LoadingState.PARTIALLY_DOWNLOADED, LoadingState.FAILED, LoadingState.IDLE -> {
                progressEngine.addItem(key)
                return LoadingState.QUEUED
            }
            else -> {} // other states are returned unchanged
        }

        // DOWNLOADING or QUEUED items pass through without being added again, and a null stored
        // state counts as IDLE.
        return itemLoadingState ?: LoadingState.IDLE
    }

    override fun deleteDownloaded(key: ItemKey) {
        progressEngine.deleteItem(key)
    }

    override fun cancelDownloading(key: ItemKey) {
        // The true flag is the only difference from deleteDownloaded.
        progressEngine.deleteItem(key, true)
    }

    override fun updateProgress(key: ItemKey, data: DownloadProgress) {
        progressEngine.updateProgress(key, data)
    }

    override fun downloadComplete(key: ItemKey, total: Long) {
        progressEngine.downloadComplete(key, total)
    }

    override fun downloadFailed(key: ItemKey) {
        progressEngine.downloadFailed(key)
    }
}
