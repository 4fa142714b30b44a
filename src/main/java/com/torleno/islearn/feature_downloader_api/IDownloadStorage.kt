/*
 * Contract for the store behind content downloads. It tracks download items, the parent-child
 * links between them, and each item's loading state and progress, and it turns a finished download
 * file into stored content. Most queries take an ItemKey, while link and state updates take a
 * DownloadItemKey. updateItemProgress bridges the two by returning a DownloadItemKey.
 * checkDownloadRequirements reports a failed check by throwing DownloadServiceException rather
 * than by returning a value.
 */
package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemData
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadLinkKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import java.io.File
import java.net.MalformedURLException

interface IDownloadStorage {
    fun clear()
    fun getDownloadUrl(itemKey: ItemKey): String
    fun getContentDownloadProgressData(key: ItemKey): DownloadProgress
    /**
     * Declared to throw MalformedURLException, so callers passing a url must handle that case.
     */
    @Throws(MalformedURLException::class)
    fun getContentItemDownloadFileData(itemKey: ItemKey, url: String): DownloadFileData
    fun updateCompleteStateInLinks(childKey: DownloadItemKey)
    fun getItemChildren(key: ItemKey): Set<ItemKey>
    fun getDownloadedItemChildren(key: DownloadItemKey): Set<DownloadItemData>
    fun getItemParentKeys(key: DownloadItemKey): HashSet<ItemKey>
    fun getAttachmentFileId(id: Long): Long

    /**
     * isCancelled is passed as a function rather than a flag, so the implementation can ask again
     * while it works through the file.
     */
    fun processDownloadedContentFile(itemKey: ItemKey, file: File, isCancelled: () -> Boolean): Long
    fun updateLoadingState(key: ItemKey, state: LoadingState)
    /**
     * notUpdateDownloaded defaults to false, so a call with only key and state keeps the default
     * update.
     */
    fun updateLoadingState(key: DownloadItemKey, state: LoadingState, notUpdateDownloaded: Boolean = false)
    fun updateChapterLoadingState(key: DownloadItemKey, state: LoadingState)
    fun getItemLoadingState(key: ItemKey): LoadingState
    /**
     * Unlike getItemLoadingState, this can return null, and callers must handle a missing UI
     * state.
     */
    fun getItemUiLoadingState(key: ItemKey): LoadingState?
    fun updateUiDownloadState(key: DownloadItemKey, state: LoadingState)
    fun getAutoDownloadingContentIds(): HashSet<Long>

    @Throws(DownloadServiceException::class)
    fun checkDownloadRequirements(itemKey: ItemKey, fileSizeLimit: Long)
    fun isCompletedContent(key: ItemKey): Boolean
    fun canDownloadItem(key: ItemKey): Boolean
    fun itemIsLoading(key: ItemKey): Boolean
    fun getNotAutoDownloadedContentIds(): Set<ItemKey>
    /**
     * The result is nullable, so callers must handle getting no DownloadItemKey back.
     */
    fun updateItemProgress(key: ItemKey, data: DownloadProgress): DownloadItemKey?

    fun getDownloadLinksToActive(): HashMap<DownloadLinkKey, Int>
    fun deleteChildDownloadLinks(key: DownloadItemKey)
    fun deleteParentDownloadLinks(key: DownloadItemKey)
    fun deleteDownloadItem(key: DownloadItemKey)
    fun addDownloadItem(key: ItemKey)
    fun addDownloadLink(parentKey: DownloadItemKey, childKey: DownloadItemKey)
    fun deleteObsoleteDownloadItems()
    fun refreshContentState()
    fun setManualDownload(itemKey: ItemKey, manual: Boolean)
}
