/*
 * Keeps a tree of download items in IDownloadStorage consistent as items are queued, updated,
 * completed, failed or removed. Adding an item stores it as QUEUED and links every ancestor
 * reachable through getItemParentKeys to it, marking those ancestors QUEUED too. Progress and
 * completion write the item's own progress, then walk up through its parents, recomputing their
 * stored progress and a loading state derived from their children's states. Deletion recurses down
 * through children first, then recalculates the ancestors. Most public entry points end with
 * refreshContentState, so storage can publish the changed state.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloadStorage
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE

class DownloadProgressEngine(private val downloadStorage: IDownloadStorage) {

    /**
     * Adds new item to download.
     */
    fun addItem(key: ItemKey) {
        downloadStorage.addDownloadItem(key)
        downloadStorage.updateLoadingState(key.toDownloadItemKey(), LoadingState.QUEUED)
        // Runs after the item is stored and queued; every ancestor up the tree gets a link to this
        // item, not just its direct parent.
        addToDownloadLinks(key.toDownloadItemKey())
        downloadStorage.refreshContentState()
    }

    // Adds download links from all parents to the child and marks the parents as queued
    private fun addToDownloadLinks(childKey: DownloadItemKey) {
        getAllParentDownloadKeys(childKey)
            .forEach {
                downloadStorage.addDownloadLink(it, childKey)
                downloadStorage.updateLoadingState(it, LoadingState.QUEUED)
            }
        downloadStorage.refreshContentState()
    }

    /**
     * Collects direct parents, then recurses into each of them. Shared ancestors end up stored
     * once: for a leaf under parents A and B that both sit under root R, R is added twice but the
     * result is {A, B, R}.
     */
    private fun getAllParentDownloadKeys(childKey: DownloadItemKey): HashSet<DownloadItemKey> {
        val result = HashSet<DownloadItemKey>()

        val parentKeys = downloadStorage.getItemParentKeys(childKey)

        val parentDownloadKeys = parentKeys
            .map { parentItemKey ->
                parentItemKey.toDownloadItemKey()
            }
            .toHashSet()

        result.addAll(parentDownloadKeys)
        parentDownloadKeys.forEach {
            result.addAll(getAllParentDownloadKeys(it))
        }
        return result
    }

    /**
     * Deletes the item with its children and their download links, then updates the parents.
     */
    fun deleteItem(key: ItemKey, saveDownloaded: Boolean = false) {
        val downloadKey = key.toDownloadItemKey()
        deleteItemWithChildren(downloadKey, saveDownloaded)
        updateParentsProgress(downloadKey)
        updateParentsState(downloadKey)
        downloadStorage.refreshContentState()
    }

    private fun deleteItemWithChildren(downloadKey: DownloadItemKey, saveDownloaded: Boolean) {

        // Descendants are deleted depth-first, so each child's links and record are removed before
        // its parent's.
        downloadStorage.getItemChildren(downloadKey, false).forEach {
            deleteItemWithChildren(it.key, saveDownloaded)
        }
        // Parents are recomputed while this item's download links still exist.
        updateParentsState(downloadKey)
        downloadStorage.deleteChildDownloadLinks(downloadKey)
        downloadStorage.deleteDownloadItem(downloadKey)
        // saveDownloaded is forwarded unchanged to the storage call.
        downloadStorage.updateLoadingState(downloadKey, LoadingState.IDLE, saveDownloaded)
    }


    /**
     * Walks upward one level at a time, storing fresh progress data for each parent and then
     * recursing from it. Parent keys with itemId -1 are skipped and not recursed into, so the walk
     * stops there.
     */
    private fun updateParentsProgress(downloadKey: DownloadItemKey) {
        val parentKeys = downloadStorage.getItemParentKeys(downloadKey)
        val parentDownloadKeys = HashSet<DownloadItemKey>()
        parentKeys.forEach {
            if (it.itemId != -1L) {
                val progressData = downloadStorage.getContentDownloadProgressData(it)
                downloadStorage.updateItemProgress(it, progressData)
                parentDownloadKeys.add(it.toDownloadItemKey())
            }
        }
        parentDownloadKeys.forEach { updateParentsProgress(it) }
    }

    /**
     * Uses the same upward walk and -1 cutoff as updateParentsProgress, but recomputes each
     * parent's loading state instead of its progress.
     */
    fun updateParentsState(key: DownloadItemKey) {
        val parentKeys = downloadStorage.getItemParentKeys(key)
        val parentDownloadKeys = HashSet<DownloadItemKey>()
        parentKeys.forEach {
            if (it.itemId != -1L) {
                calcLoadingState(ItemKey(it.type, it.itemId))
                parentDownloadKeys.add(it.toDownloadItemKey())
            }
        }
        parentDownloadKeys.forEach { updateParentsState(it) }
    }

    // Derives the item's loading state from the states of its children
    private fun calcLoadingState(itemKey: ItemKey) {
        val downloadKey = itemKey.toDownloadItemKey()
        // An item that storage reports as loading is set to DOWNLOADING at once, without looking
        // at its children.
        if (downloadStorage.itemIsLoading(itemKey)) {
            downloadStorage.updateUiDownloadState(downloadKey, LoadingState.DOWNLOADING)
            downloadStorage.updateLoadingState(downloadKey, LoadingState.DOWNLOADING)
            return
        }
        val children = downloadStorage.getItemChildren(itemKey)
        // An item with no children keeps whatever state it already has.
        if (children.isEmpty()) return
        var downloadingCount = 0
        var queuedCount = 0
        var partiallyDownloadedCount = 0
        var downloadedCount = 0
        var notDownloadedCount = 0
        // NOT_DOWNLOADABLE children are not counted, so they never affect the result. Any state
        // not named here, such as IDLE or FAILED, counts as not downloaded.
        children.map { downloadStorage.getItemLoadingState(it) }.forEach {
            when (it) {
                LoadingState.QUEUED -> queuedCount++
                LoadingState.NOT_DOWNLOADABLE -> Unit
                LoadingState.DOWNLOADING -> downloadingCount++
                LoadingState.DOWNLOADED -> downloadedCount++
                LoadingState.PARTIALLY_DOWNLOADED -> partiallyDownloadedCount++
                else -> notDownloadedCount++
            }
        }
        val uiLoadingState = downloadStorage.getItemUiLoadingState(itemKey)

        // The first matching rule wins: downloading, then queued, then partially downloaded, then
        // downloaded. For example, children DOWNLOADED, DOWNLOADED and IDLE give downloadedCount 2
        // and notDownloadedCount 1, so the result is PARTIALLY_DOWNLOADED. If every child is
        // NOT_DOWNLOADABLE, all counts stay 0 and the result is IDLE.
        when {
            downloadingCount > 0 -> {
                // The UI state changes only when it is not already in SHOW_PROGRESS_STATE, so a UI
                // state that already shows progress is kept.
                if (uiLoadingState !in SHOW_PROGRESS_STATE) {
                    downloadStorage.updateUiDownloadState(downloadKey, LoadingState.DOWNLOADING)
                }
                downloadStorage.updateLoadingState(downloadKey, LoadingState.DOWNLOADING)
            }
            queuedCount > 0 -> {
                downloadStorage.updateLoadingState(downloadKey, LoadingState.QUEUED)
                downloadStorage.updateUiDownloadState(downloadKey, LoadingState.QUEUED)
            }
            partiallyDownloadedCount > 0 -> {
                downloadStorage.updateLoadingState(downloadKey, LoadingState.PARTIALLY_DOWNLOADED)
                downloadStorage.updateUiDownloadState(downloadKey, LoadingState.PARTIALLY_DOWNLOADED)
            }
            downloadedCount > 0 -> {
                if (notDownloadedCount > 0) {
                    downloadStorage.updateLoadingState(downloadKey, LoadingState.PARTIALLY_DOWNLOADED)
                    downloadStorage.updateUiDownloadState(downloadKey, LoadingState.PARTIALLY_DOWNLOADED)
                } else {
                    downloadStorage.updateLoadingState(downloadKey, LoadingState.DOWNLOADED)
                    downloadStorage.updateUiDownloadState(downloadKey, LoadingState.DOWNLOADED)
                }
            }
            else -> {
                downloadStorage.updateLoadingState(downloadKey, LoadingState.IDLE)
                downloadStorage.updateUiDownloadState(downloadKey, LoadingState.IDLE)
            }
        }
    }

    /**
     * Updates item's current download progress
     */
    fun updateProgress(key: ItemKey, data: DownloadProgress) {
        downloadStorage.updateLoadingState(key.toDownloadItemKey(), LoadingState.DOWNLOADING)
        // The returned key is where the upward walk starts. When it is null, no parent is
        // recalculated and the content state is not refreshed.
        val currentParentKey = downloadStorage.updateItemProgress(key, data)
        if (currentParentKey != null) {
            updateParentsProgress(currentParentKey)
            updateParentsState(currentParentKey)
            downloadStorage.refreshContentState()
        }
    }

    fun downloadComplete(key: ItemKey, total: Long) {
        val downloadKey = key.toDownloadItemKey()
        downloadStorage.updateLoadingState(key, LoadingState.DOWNLOADED)
        downloadStorage.updateUiDownloadState(downloadKey, LoadingState.DOWNLOADED)
        downloadStorage.updateCompleteStateInLinks(downloadKey)
        // Writes FINISH progress with total as both values, so the item reads as fully downloaded
        // when its parents' progress is recomputed.
        val completeItem = downloadStorage.updateItemProgress(key, DownloadProgress(DownloadProgressState.FINISH, total, total))
        completeItem?.let { updateParentsProgress(completeItem) }
        // Runs between the progress walk and the state walk, so parent states are derived after
        // finished links are cleared.
        clearDownloadedItems()
        completeItem?.let { updateParentsState(it) }
        downloadStorage.refreshContentState()
    }

    /**
     * Parents whose link values sum to 0 lose all their links, then storage removes the download
     * items it treats as obsolete.
     */
    private fun clearDownloadedItems() {
        getGroupedItems()
            .filter { it.value == 0 }
            .forEach { downloadStorage.deleteParentDownloadLinks(it.key) }
        downloadStorage.deleteObsoleteDownloadItems()
    }

    /**
     * Sums link values per parent key. For example, links (P,A)=1 and (P,B)=0 give P=1, so P's
     * links are kept; if both were 0, P would total 0 and its links would be cleared.
     */
    private fun getGroupedItems(): HashMap<DownloadItemKey, Int> {
        val grouped = HashMap<DownloadItemKey, Int>()

        downloadStorage.getDownloadLinks()
            .forEach { entry ->
                val key = entry.key.parentKey
                val value = grouped[key] ?: 0
                grouped[key] = value + entry.value
            }
        return grouped
    }

    fun downloadFailed(key: ItemKey) {
        // deleteItem leaves the item IDLE, so FAILED is written afterwards so that it becomes the
        // final state.
        deleteItem(key, false)
        downloadStorage.updateLoadingState(key, LoadingState.FAILED)
        downloadStorage.refreshContentState()
    }

}
