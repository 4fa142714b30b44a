/*
 * Runs the resources base for the list screen, holding the open directory's path and a
 * MutableStateFlow of its items that `open` replaces on each successful open. Every download-state
 * change goes through `setDownloadState`, which updates that flow and the local resources storage
 * together so the row on screen and the stored state agree. `openDirectory` can first pull the
 * tree from the gateway, synchronize the stored tree and delete the files of removed items before
 * opening. Download, stop and delete look the file up only among the open directory's items. The
 * list screen calls `loadData` before its first refresh so interrupted downloads are reset first.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_legacy.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway.IResourcesGateway
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ILocalFilesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localResourcesStorage.ILocalResourcesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.asDirectory
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.IResourcesNavigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import com.torleno.core_download_utils.DownloadState as FileDownloadState

/**
 * The resources base as the list screen works with it: the directory open now with its items,
 * refreshed from the server into the local storage, and the files downloaded, opened and deleted.
 */
class ResourcesAppModel(
    private val gateway: IResourcesGateway,
    private val localFilesStorage: ILocalFilesStorage,
    private val localResourcesStorage: ILocalResourcesStorage,
    private val resourcesNavigator: IResourcesNavigator,
    private val analyticsLogger: IAnalyticsLogger,
) {
    /** A file downloaded by a tap on its row, to open once its download completes. */
    val resourceToAutoOpen: SharedFlow<ResourceId> get() = mResourceToAutoOpen
    /**
     * With no replay, a value emitted while nothing collects is lost. The one extra buffer slot
     * lets `tryEmit` succeed without suspending while a collector is busy; a second value pending
     * at the same time makes `tryEmit` return false.
     */
    private val mResourceToAutoOpen = MutableSharedFlow<ResourceId>(extraBufferCapacity = 1)
    /**
     * Holds only one file at a time, so a later download started with auto-open replaces an
     * earlier one, and the earlier file's completion then emits nothing.
     */
    private var mResourceForAutoOpen: ResourceId? = null

    /**
     * Changes only when `open` succeeds, so a failed open keeps the previous path.
     */
    private var mCurrentDirectoryPath: DirectoryPath = DirectoryPath.Root
    /**
     * Replaced by `open` rather than updated in place, so collectors of an earlier flow stop
     * seeing state changes once another directory opens.
     */
    private var mCurrentResources = MutableStateFlow<List<ResourcesItem>>(emptyList())

    /**
     * A download left unfinished by an earlier run starts over: its part file goes and the file
     * shows as not downloaded.
     */
    suspend fun loadData() {
        // Await and InProgress can only be left over from a run that ended, because this run has
        // started no download yet. Completed and NotStarted files are left alone.
        localResourcesStorage.getFiles()
            .filter { it.downloadState == DownloadState.Await || it.downloadState is DownloadState.InProgress }
            .forEach { file ->
                localFilesStorage.delete(file.id)
                setDownloadState(file.id, DownloadState.NotStarted)
            }
    }

    /**
     * With [invalidateCache] the tree is fetched from the server first; should that fail, the
     * stored directory is opened with the error. A directory the server no longer has gives way
     * to the root.
     */
    suspend fun openDirectory(path: DirectoryPath, invalidateCache: Boolean): OpenDirectoryResult {
        // Without invalidation only the local storage is read and the network is not touched.
        if (!invalidateCache) return open(path)
        return when (val result = gateway.getResources()) {
            is ApiResult.Success -> {
                // The stored tree is replaced by the server's, and the diff lists what was
                // removed.
                val diff = localResourcesStorage.synchronize(result.data.asDirectory())
                // Deletes the downloaded files of removed resources so no directory of a gone
                // resource stays on disk.
                diff.deletedItems.forEach { localFilesStorage.delete(it.id) }
                // Falls back to the root when any removed item's parentPath equals the requested
                // path. For example, with WithId("a") requested and a removed item whose
                // parentPath is WithId("a"), Root is opened.
                val current = if (diff.deletedItems.any { it.parentPath == path }) DirectoryPath.Root else path
                open(current)
            }
            is ApiResult.Error -> when (val stored = open(path)) {
                is OpenDirectoryResult.Success -> stored.copy(error = result.asError())
                is OpenDirectoryResult.Error -> OpenDirectoryResult.Error(result.asError())
            }
        }
    }

    /**
     * Looks the resource up in the whole stored tree, not just the open directory. Analytics is
     * logged before the open attempt, with a null extension when no file is on disk. A Directory
     * id returns Success and opens nothing.
     */
    suspend fun openResource(resourceId: ResourceId): ResourcesAppModelResult =
        when (val item = localResourcesStorage.getResource(resourceId)) {
            is ResourcesItem.File -> {
                // Null when nothing has been downloaded into the resource's directory, which is
                // reported as UNKNOWN.
                val file = localFilesStorage.getFileFor(item)
                analyticsLogger.onOpenFile(item, file?.extension)
                when {
                    file == null -> ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
                    // The navigator's Boolean tells whether the file could be opened; false
                    // becomes OPEN_FILE_ERROR.
                    resourcesNavigator.openFile(file) -> ResourcesAppModelResult.Success
                    else -> ResourcesAppModelResult.Error(ResourcesAppModelError.OPEN_FILE_ERROR)
                }
            }
            is ResourcesItem.Link -> {
                analyticsLogger.onOpenLink()
                if (resourcesNavigator.openLink(item.url)) {
                    ResourcesAppModelResult.Success
                } else {
                    ResourcesAppModelResult.Error(ResourcesAppModelError.OPEN_IN_BROWSER_ERROR)
                }
            }
            is ResourcesItem.Directory -> ResourcesAppModelResult.Success
            // The id is not stored, for example because a synchronization removed it.
            null -> ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
        }

    /**
     * Suspends while the file downloads, following its progress; with [needAutoOpen] the file
     * opens once it is in, if its directory is still the one open.
     */
    suspend fun startDownload(resourceId: ResourceId, needAutoOpen: Boolean): ResourcesAppModelResult {
        // A file outside the open directory is not found and gives UNKNOWN.
        val file = currentFile(resourceId) ?: return ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
        // When the state does not allow a download, returns Success without starting one.
        if (!file.downloadState.canDownload()) return ResourcesAppModelResult.Success
        // Await marks the row busy while the directory is made and the address is fetched. It goes
        // back to NotStarted if the directory cannot be made.
        setDownloadState(resourceId, DownloadState.Await)
        val directory = localFilesStorage.createDirectoryFor(file)
        if (directory == null) {
            setDownloadState(resourceId, DownloadState.NotStarted)
            return ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
        }
        // Captured at the start so auto-open fires only if the same directory is still open when
        // the download completes.
        val directoryPath = mCurrentDirectoryPath
        // Overwrites any earlier pending auto-open.
        if (needAutoOpen) mResourceForAutoOpen = resourceId
        // Stays Success unless an Error state arrives; a NoDownloading error leaves it Success as
        // well.
        var result: ResourcesAppModelResult = ResourcesAppModelResult.Success
        // `collect` suspends until the flow ends, so this method returns only after the download
        // finishes or fails.
        gateway.download(resourceId, directory).collect { state ->
            when (state) {
                is FileDownloadState.Started -> setDownloadState(resourceId, DownloadState.InProgress(0, state.fileId))
                is FileDownloadState.InProgress -> setDownloadState(
                    resourceId, DownloadState.InProgress(state.progress.percent.coerceIn(0, 100), state.fileId)
                )
                is FileDownloadState.Complete -> {
                    // The item becomes Completed even when auto-open does not apply.
                    setDownloadState(resourceId, DownloadState.Completed)
                    // Both the pending id and the open directory must match, so a download started
                    // elsewhere, or one replaced by a later auto-open, does not open.
                    if (mResourceForAutoOpen == resourceId && directoryPath == mCurrentDirectoryPath) {
                        // Cleared before emitting so that each tap opens the file at most once.
                        mResourceForAutoOpen = null
                        mResourceToAutoOpen.tryEmit(resourceId)
                    }
                }
                is FileDownloadState.Error -> {
                    // A download stopped or deleted meanwhile has already been reset.
                    val storedState = (localResourcesStorage.getResource(resourceId) as? ResourcesItem.File)?.downloadState
                    // Only a download still marked Await or InProgress has its part file deleted
                    // and its state reset.
                    if (storedState is DownloadState.InProgress ||
                        storedState == DownloadState.Await
                    ) {
                        localFilesStorage.delete(resourceId)
                        setDownloadState(resourceId, DownloadState.NotStarted)
                    }
                    // NoConnection maps to NO_CONNECTION and NoDownloading to no error, and every
                    // other error type maps to UNKNOWN. When several errors arrive, the last one
                    // is returned.
                    if (state.errorType == GetAttachmentError.NoConnection) {
                        result = ResourcesAppModelResult.Error(ResourcesAppModelError.NO_CONNECTION)
                    } else if (state.errorType != GetAttachmentError.NoDownloading) {
                        result = ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
                    }
                }
            }
        }
        return result
    }

    /**
     * Only a file in the open directory is found. When canStop is false, returns Success and does
     * nothing.
     */
    suspend fun stopDownload(resourceId: ResourceId, downloadId: Long): ResourcesAppModelResult {
        val file = currentFile(resourceId) ?: return ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
        if (!file.downloadState.canStop()) return ResourcesAppModelResult.Success
        removeDownload(resourceId, downloadId)
        return ResourcesAppModelResult.Success
    }

    /**
     * The deletion is logged to analytics even when the state then forbids deleting.
     */
    suspend fun delete(resourceId: ResourceId, downloadId: Long): ResourcesAppModelResult {
        val file = currentFile(resourceId) ?: return ResourcesAppModelResult.Error(ResourcesAppModelError.UNKNOWN)
        analyticsLogger.onDelete(file)
        if (!file.downloadState.canDelete()) return ResourcesAppModelResult.Success
        removeDownload(resourceId, downloadId)
        return ResourcesAppModelResult.Success
    }

    /**
     * Clears the stored tree and every downloaded file.
     */
    suspend fun clear() {
        localResourcesStorage.clear()
        localFilesStorage.clear()
    }

    /**
     * Shared by stop and delete: the row is marked Await while the download is cancelled and its
     * files are removed, then set to NotStarted. A downloadId of 0, which `asFile` gives to an
     * InProgress state read from storage, skips the gateway cancel, so only local files are
     * removed.
     */
    private suspend fun removeDownload(resourceId: ResourceId, downloadId: Long) {
        setDownloadState(resourceId, DownloadState.Await)
        if (downloadId != 0L) gateway.cancelDownload(downloadId)
        localFilesStorage.delete(resourceId)
        setDownloadState(resourceId, DownloadState.NotStarted)
    }

    /**
     * When storage has no such directory, returns UNKNOWN and leaves the current path and items as
     * they were. Each success hands out a new flow, which the caller must collect in place of the
     * old one.
     */
    private suspend fun open(path: DirectoryPath): OpenDirectoryResult {
        val directory = localResourcesStorage.getDirectory(path)
            ?: return OpenDirectoryResult.Error(ResourcesAppModelError.UNKNOWN)
        mCurrentDirectoryPath = path
        mCurrentResources = MutableStateFlow(directory.items)
        return OpenDirectoryResult.Success(directory, mCurrentResources)
    }

    /**
     * Searches only the items held in `mCurrentResources`, that is, those of the open directory.
     */
    private fun currentFile(resourceId: ResourceId) = mCurrentResources.getFile(resourceId)

    /**
     * Updates the on-screen flow first, then the stored state.
     */
    private suspend fun setDownloadState(resourceId: ResourceId, state: DownloadState) {
        mCurrentResources.updateDownloadingState(resourceId, state)
        localResourcesStorage.updateDownloadState(resourceId, state)
    }

    /**
     * NoInternet maps to NO_CONNECTION; every other API error maps to UNKNOWN.
     */
    private fun ApiResult.Error<*>.asError() =
        if (errorType == ApiResult.ErrorType.NoInternet) ResourcesAppModelError.NO_CONNECTION else ResourcesAppModelError.UNKNOWN
}
