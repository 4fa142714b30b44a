/*
 * Keeps download states, progress and download links in IDownloadStorage consistent for items
 * arranged as a parent/child tree, as items are queued, report progress, finish, fail or are
 * deleted. Each event first updates the item itself, then walks upward through getItemParentKeys,
 * recomputing each ancestor's progress and a loading state derived from its children. Download
 * links tie every ancestor to a queued descendant, and clearDownloadedItems prunes the links of
 * parents with no active children. Most public events end with refreshContentState so the content
 * view sees the result.
 */
package com.torleno.islearn.feature_downloader.data.updater

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader.domain.toDownloadItemKey
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import javax.inject.Inject

class DownloadProgressEngine @Inject constructor(
    private val downloadStorage: IDownloadStorage
) : IDownloadProgressEngine {

    /**
     * Add new downloadable item (file or folder)
     * @param key item key
     */
    fun addItem(key: ItemKey) {
        // The item is stored and queued before it is linked, and addToDownloadLinks also marks
        // every ancestor QUEUED.
        downloadStorage.addDownloadItem(key)
        downloadStorage.updateLoadingState(key.toDownloadItemKey(), LoadingState.QUEUED)
        addToDownloadLinks(key.toDownloadItemKey())
    }

    /**
     * Delete downloaded item (file or folder)
     * @param key item key
     * @param saveDownloaded if true, keeps completed downloads
     */
    fun deleteItem(key: ItemKey, saveDownloaded: Boolean = false) {
        val downloadKey = key.toDownloadItemKey()
        // Children are removed first, so the parent progress and states computed next only see
        // what remains; the item's own derived state is then recalculated, which replaces IDLE if
        // storage still lists children for it.
        deleteItemWithChildren(downloadKey, saveDownloaded)
        updateParentsProgress(downloadKey)
        updateParentsState(downloadKey)
        updateCalculatedState(key)
        downloadStorage.refreshContentState()
    }


    private fun updateCalculatedState(key: ItemKey, notCalcIfDownloading: Boolean = true) {
        // A null result (the item has no children) leaves the stored state untouched, so leaf
        // files keep whatever state was set on them directly.
        calcLoadingState(key, notCalcIfDownloading)?.let {
            downloadStorage.updateLoadingState(key.toDownloadItemKey(), it)
            downloadStorage.updateUiDownloadState(key.toDownloadItemKey(), it)
        }
    }

    /**
     * Recursively update parent items state
     * @param key item key
     * @param notCalcIfDownloading if parameter is true, does not enable calculated mode if file is downloading
     */
    fun updateParentsState(key: DownloadItemKey, notCalcIfDownloading: Boolean = true) {
        downloadStorage.getItemParentKeys(key).filter {
            // Parents with itemId -1 are neither recalculated nor recursed into.
            it.itemId != -1L
        }.onEach {
            updateCalculatedState(
                ItemKey(
                    it.type,
                    it.itemId
                ), notCalcIfDownloading
            )
        }.map {
            it.toDownloadItemKey()
        }.toHashSet()
            .forEach {
                updateParentsState(it, notCalcIfDownloading)
            }
    }

    /**
     * Update download progress
     * @param key item key
     * @param data progress data (bytes loaded, bytes total, download state)
     */
    fun updateProgress(key: ItemKey, data: DownloadProgress) {
        downloadStorage.updateLoadingState(key.toDownloadItemKey(), LoadingState.DOWNLOADING)
        downloadStorage.updateUiDownloadState(key.toDownloadItemKey(), LoadingState.DOWNLOADING)
        // Parents are only refreshed when storage returns a key for the updated progress.
        downloadStorage.updateItemProgress(key, data)?.let {
            updateParentsProgress(it)
            updateParentsState(it)
            downloadStorage.refreshContentState()
        }
    }

    /**
     * Mark item as completely downloaded
     * @param key item key
     * @param total final file size (bytes)
     */
    fun downloadComplete(key: ItemKey, total: Long) {
        val itemKey = key.toDownloadItemKey()
        downloadStorage.updateLoadingState(itemKey, LoadingState.DOWNLOADED)
        downloadStorage.updateUiDownloadState(itemKey, LoadingState.DOWNLOADED)
        // Links and states are marked complete before progress is written, so the parent totals
        // read afterwards already count this item as finished.
        downloadStorage.updateCompleteStateInLinks(itemKey)
        val progressKey = downloadStorage.updateItemProgress(
            key,
            DownloadProgress(DownloadProgressState.FINISH, total, total)
        )
        progressKey?.let {
            updateParentsProgress(it)
        }
        // Pruning happens between the progress and state passes, so parent states are derived
        // after links of finished parents are removed.
        clearDownloadedItems()
        progressKey?.let {
            updateParentsState(it)
        }
        downloadStorage.refreshContentState()
    }

    /**
     * Mark download as failed
     * @param key item key
     */
    fun downloadFailed(key: ItemKey) {
        // deleteItem resets the item to IDLE; FAILED is written after the parents are recalculated
        // so it is the state that remains.
        deleteItem(key)
        clearDownloadedItems()
        updateParentsProgress(key.toDownloadItemKey())
        updateParentsState(key.toDownloadItemKey())
        downloadStorage.updateLoadingState(key, LoadingState.FAILED)
        downloadStorage.refreshContentState()
    }

    /**
     * Recalculate downloadable item (file or folder) state
     * @param key item key
     */
    override fun recalculateLoadingState(key: ItemKey) {
        updateCalculatedState(key)
        downloadStorage.refreshContentState()
    }

    private fun addToDownloadLinks(key: DownloadItemKey) {
        getAllParentDownloadKeys(key).forEach {
            downloadStorage.addDownloadLink(parentKey = it, childKey = key)
            downloadStorage.updateLoadingState(it, LoadingState.QUEUED)
        }
        downloadStorage.refreshContentState()
    }

    /**
     * Collects all ancestors transitively; recursion is skipped only when a parent has the same
     * itemId as the key itself.
     */
    private fun getAllParentDownloadKeys(key: DownloadItemKey): HashSet<DownloadItemKey> {
        val itemParentKeys = HashSet<DownloadItemKey>()
        val parentKeys = downloadStorage.getItemParentKeys(key).map {
            it.toDownloadItemKey()
        }.toHashSet()

        itemParentKeys.addAll(parentKeys)
        parentKeys.forEach {
            if (key.itemId != it.itemId) {
                itemParentKeys.addAll(getAllParentDownloadKeys(it))
            }
        }
        return itemParentKeys
    }

    /**
     * Deletes in post-order: a folder's descendants are removed before its own links and record,
     * and saveDownloaded is passed through to every level.
     */
    private fun deleteItemWithChildren(key: DownloadItemKey, saveDownloaded: Boolean) {
        downloadStorage.getDownloadedItemChildren(key).forEach {
            deleteItemWithChildren(it.key, saveDownloaded)
        }
        if (saveDownloaded) {
            updateParentsState(key)
        }
        downloadStorage.deleteChildDownloadLinks(key)
        downloadStorage.deleteDownloadItem(key)
        downloadStorage.updateLoadingState(key, LoadingState.IDLE, saveDownloaded)
    }

    /**
     * Each parent's progress is rebuilt from its aggregated content data, then the same is done
     * for that parent's parents.
     */
    private fun updateParentsProgress(key: DownloadItemKey) {
        val itemParentKeys = downloadStorage.getItemParentKeys(key).filter {
            it.itemId != -1L
        }.map {
            val data = downloadStorage.getContentDownloadProgressData(it)
            downloadStorage.updateItemProgress(it, data)
            it.toDownloadItemKey()
        }.toHashSet()
        itemParentKeys.forEach {
            updateParentsProgress(it)
        }
    }

    /**
     * Derives a folder state from its children by priority: DOWNLOADING, then QUEUED, FAILED,
     * PARTIALLY_DOWNLOADED, DOWNLOADED. For children [FAILED, QUEUED] the result is QUEUED;
     * [DOWNLOADED, IDLE] gives PARTIALLY_DOWNLOADED; [DOWNLOADED, NOT_DOWNLOADABLE] gives
     * DOWNLOADED, since NOT_DOWNLOADABLE is not counted as idle.
     */
    private fun calcLoadingState(
        key: ItemKey,
        skipIfHasDownloadsLink: Boolean
    ): LoadingState? {
        // When the flag is set and the item itself is loading, DOWNLOADING is returned without
        // reading the children.
        if (skipIfHasDownloadsLink && downloadStorage.itemIsLoading(key)) {
            return LoadingState.DOWNLOADING
        }
        val childField = downloadStorage.getItemChildren(key)
        if (childField.isEmpty()) return null
        val states = childField.map { downloadStorage.getItemLoadingState(it) }

        val downloading = states.count { it == LoadingState.DOWNLOADING }
        val queued = states.count { it == LoadingState.QUEUED }
        val downloaded = states.count { it == LoadingState.DOWNLOADED }
        val partiallyDownloaded = states.count { it == LoadingState.PARTIALLY_DOWNLOADED }
        val failed = states.count { it == LoadingState.FAILED }
        // Any state outside the listed ones, such as IDLE, counts as idle and makes a partly
        // finished folder PARTIALLY_DOWNLOADED.
        val idle = states.count{
            it !in listOf(
                LoadingState.QUEUED,
                LoadingState.DOWNLOADING,
                LoadingState.DOWNLOADED,
                LoadingState.PARTIALLY_DOWNLOADED,
                LoadingState.FAILED,
                LoadingState.NOT_DOWNLOADABLE
            )
        }
        return when {
            downloading > 0 -> LoadingState.DOWNLOADING
            queued > 0 -> LoadingState.QUEUED
            failed > 0 -> LoadingState.FAILED
            partiallyDownloaded > 0 -> LoadingState.PARTIALLY_DOWNLOADED
            downloaded > 0 -> {
                if (idle > 0) {
                    LoadingState.PARTIALLY_DOWNLOADED
                } else {
                    LoadingState.DOWNLOADED
                }
            }
            else -> LoadingState.IDLE
        }
    }

    private fun clearDownloadedItems() {
        getGroupedItems().forEach {
            // A parent whose summed link values are zero loses its links; obsolete items are then
            // deleted in one storage call.
            if (it.value == 0) downloadStorage.deleteParentDownloadLinks(it.key)
        }
        downloadStorage.deleteObsoleteDownloadItems()
    }

    private fun getGroupedItems(): HashMap<DownloadItemKey, Int> {
        val result = HashMap<DownloadItemKey, Int>()
        downloadStorage.getDownloadLinksToActive().forEach {
            val key = it.key.parentKey
            // Sums link values per parent key: links (P, A) with 1 and (P, B) with 0 give P a
            // total of 1, so P keeps its links.
            result[key] = (result[key] ?: 0) + it.value
        }
        return result
    }
}
