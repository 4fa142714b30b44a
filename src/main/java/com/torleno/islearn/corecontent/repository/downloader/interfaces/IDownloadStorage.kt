package com.torleno.islearn.corecontent.repository.downloader.interfaces

import com.torleno.islearn.corecontent.repository.downloader.DownloadFileData
import com.torleno.islearn.corecontent.repository.downloader.DownloadItemData
import com.torleno.islearn.corecontent.repository.downloader.DownloadItemKey
import com.torleno.islearn.corecontent.repository.downloader.DownloadLinkKey
import com.torleno.islearn.corecontent.repository.downloader.DownloadProgress
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.LoadingState
import java.io.File
import java.net.MalformedURLException
import kotlin.jvm.Throws
import kotlin.jvm.functions.Function0

/**
 * Holds download items, keyed either by ItemKey or by DownloadItemKey, and the parent–child links
 * between them.
 */
interface IDownloadStorage {
    fun clear()

    fun getDownloadUrl(itemKey: ItemKey): String?

    fun getContentDownloadProgressData(key: ItemKey): DownloadProgress

    fun getDownloadItemProgressData(key: DownloadItemKey): DownloadProgress

    @Throws(MalformedURLException::class)
    fun getContentItemDownloadFileData(itemKey: ItemKey, url: String): DownloadFileData?

    fun updateCompleteStateInLinks(childKey: DownloadItemKey)

    fun getItemChildren(key: ItemKey): Set<ItemKey>

    fun getItemChildren(key: DownloadItemKey, forDownload: Boolean): Set<DownloadItemData>

    fun getItemParentKeys(key: DownloadItemKey): Set<ItemKey>

    fun needToPrepareZIP(itemKey: ItemKey): Boolean

    fun getAttachmentFileId(id: Long): Long

    /**
     * isCancelled is a callback rather than a flag, so the current cancellation state can be read
     * while the file is being processed.
     */
    fun processDownloadedContentFile(itemKey: ItemKey, file: File, isCancelled: Function0<Boolean>): Long

    fun updateLoadingState(key: ItemKey, state: LoadingState)

    fun updateLoadingState(key: DownloadItemKey, state: LoadingState, notUpdateDownloaded: Boolean = false)

    fun getItemLoadingState(key: ItemKey): LoadingState

    fun getItemUiLoadingState(key: ItemKey): LoadingState

    fun updateUiDownloadState(key: DownloadItemKey, state: LoadingState)

    fun getAutoDownloadingContentIds(): Set<Long>

    /**
     * Reports an unmet requirement by throwing DownloadServiceException instead of returning a
     * result.
     */
    @kotlin.jvm.Throws(DownloadServiceException::class)
    fun checkDownloadRequirements(itemKey: ItemKey, fileSizeLimit: Long)

    fun itemIsDownloadable(key: ItemKey): Boolean

    fun itemIsLoading(key: ItemKey): Boolean

    fun getNotAutoDownloadedContentIds(): Set<ItemKey>

    fun updateItemProgress(key: ItemKey, data: DownloadProgress): DownloadItemKey

    /**
     * Each link between a parent and a child item maps to an Int value.
     */
    fun getDownloadLinks(): HashMap<DownloadLinkKey, Int>

    fun deleteChildDownloadLinks(key: DownloadItemKey)

    fun deleteParentDownloadLinks(key: DownloadItemKey)

    fun deleteDownloadItem(key: DownloadItemKey)

    fun addDownloadItem(key: ItemKey)

    fun addDownloadLink(parentKey: DownloadItemKey, childKey: DownloadItemKey)

    fun deleteObsoleteDownloadItems()

    fun refreshContentState()

    fun setManualDownload(itemKey: ItemKey, manual: Boolean)
}
