/*
 * Coordinates the resource catalogue: it fetches and caches the remote directory tree, tracks
 * which directory is open, and drives file downloads, deletion and opening. Each download-state
 * change is written twice, to the persistent resource storage and to the open directory's
 * BehaviorSubject, so screens and storage stay in step. Remote lists are merged into storage by
 * synchronizeResources, whose deletions cancel downloads and remove local files. Gateway download
 * callbacks arrive through onDownloadChanged, which finishes the state machine and may emit on
 * resourceToAutoOpen.
 */
package com.torleno.islearn.feature_resources_base.domain

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_resources_base.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_resources_base.domain.gateway.Download
import com.torleno.islearn.feature_resources_base.domain.gateway.DownloadProgress
import com.torleno.islearn.feature_resources_base.domain.gateway.IDownloadListener
import com.torleno.islearn.feature_resources_base.domain.gateway.IResourcesGateway
import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcesGatewayResult
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ILocalFilesStorage
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceDirectory
import com.torleno.islearn.feature_resources_base.domain.localResourcesStorage.ILocalResourcesStorage
import com.torleno.islearn.feature_resources_base.infrastructure.DownloadProperties
import com.torleno.islearn.feature_resources_base.infrastructure.asDirectory
import com.torleno.islearn.feature_resources_base.navigation.IResourcesNavigator

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Acts as the app model and as the gateway's download listener, so it receives the progress
 * callbacks for the downloads it starts.
 */
internal class ResourcesAppModel(
    private val resourcesGateway: IResourcesGateway,
    private val localFilesStorage: ILocalFilesStorage,
    private val localResourcesStorage: ILocalResourcesStorage,
    private val navigator: IResourcesNavigator,
    private val analyticsLogger: IAnalyticsLogger
) : IResourcesAppModel, IDownloadListener {

    /**
     * Directory that was current when an auto-open download was requested; auto-open fires only if
     * that directory is still current on completion.
     */
    private var mPathOfResourceForAutoOpen: DirectoryPath? = null
    /**
     * Only one pending auto-open is kept: a later startDownload with needAutoOpen replaces the
     * earlier one.
     */
    private var mResourceForAutoOpen: ResourceId? = null
    /**
     * A PublishSubject keeps no value, so an emission made while nothing is subscribed is lost.
     */
    val resourceToAutoOpen = PublishSubject.create<ResourceId>()

    /**
     * Starts at Root and changes only in makeDirectoryCurrent; synchronizeResources and
     * tryAutoOpenResource compare against it.
     */
    private var mCurrentDirectoryPath: DirectoryPath = DirectoryPath.Root
    /**
     * Holds no value until a directory is opened; makeDirectoryCurrent replaces the whole subject,
     * so subscribers of an older subject get no further updates.
     */
    private var mCurrentResources: BehaviorSubject<List<ResourcesItem>> = BehaviorSubject.create()

    override suspend fun loadData() {
        // reset every stored file whose download was left unfinished
        localResourcesStorage.getFiles().forEach { file ->
            when (file.downloadState) {
                DownloadState.Completed,
                DownloadState.NotDownloadable,
                DownloadState.NotStarted -> {
                }
                // Await and InProgress mean a download or removal was running; partial files are
                // deleted and the gateway download cancelled before the state drops back to
                // NotStarted.
                DownloadState.Await,
                is DownloadState.InProgress -> {
                    localFilesStorage.delete(file.id)
                    resourcesGateway.cancelDownload(file.id)
                    localResourcesStorage.updateDownloadState(file.id, DownloadState.NotStarted)
                    mCurrentResources.updateDownloadingState(file.id, DownloadState.NotStarted)
                }
            }.exhaustive
        }
    }

    override suspend fun openDirectory(
        path: DirectoryPath,
        invalidateCache: Boolean
    ): OpenDirectoryResult =
        when {
            // With invalidateCache the remote tree is fetched and merged into storage first; the
            // directory shown is still read back from local storage afterwards.
            invalidateCache -> when (val resourcesGatewayResult = resourcesGateway.getResources()) {
                is ResourcesGatewayResult.Success -> {
                    val directory = resourcesGatewayResult.data.asDirectory()
                    var pathToOpen = path
                    val synchronizeResult = synchronizeResources(directory)
                    // The check is on the previously current directory, not on path: if
                    // synchronization removed the open directory, the view falls back to Root.
                    when (synchronizeResult) {
                        SynchronizationResult.Completed -> {
                        }
                        SynchronizationResult.CurrentDirectoryDeleted -> {
                            pathToOpen = DirectoryPath.Root
                        }
                    }
                    // Any null here, such as path missing after synchronization, falls through to
                    // OpenDirectoryResult.unknownError().
                    localResourcesStorage.getDirectory(pathToOpen)?.makeDirectoryCurrent()
                }
                is ResourcesGatewayResult.Error -> when (val directory = localResourcesStorage.getDirectory(path)) {
                    // On a gateway error the cached directory is shown with the error attached;
                    // with nothing cached the result is unknownError.
                    null -> null
                    else -> when (val directoryFromCache = directory.makeDirectoryCurrent()) {
                        is OpenDirectoryResult.Success -> directoryFromCache.withError(resourcesGatewayResult)
                        is OpenDirectoryResult.Error -> directoryFromCache
                    }.exhaustive
                }
            }
            else -> localResourcesStorage.getDirectory(path)?.makeDirectoryCurrent()
        } ?: OpenDirectoryResult.unknownError()

    /**
     * A directory needs no action and returns success; files and links are handed to the
     * navigator, whose boolean result picks success or a specific error.
     */
    override suspend fun openResource(resourceId: ResourceId): ResourcesAppModelResult<Unit> =
        when (val item = localResourcesStorage.getResource(resourceId)) {
            is ResourcesItem.Directory -> success()
            is ResourcesItem.File -> {
                val file = localFilesStorage.getFileFor(item)
                val result = when (file) {
                    null -> unknownError()
                    else -> {
                        when (navigator.openFile(file)) {
                            true -> success()
                            false -> error(ResourcesAppModelError.OPEN_FILE_ERROR)
                        }
                    }
                }
                // Logged after the attempt whatever its outcome; the extension is null when no
                // local file exists.
                analyticsLogger.onOpenFile(item, file?.extension)
                result
            }
            is ResourcesItem.Link -> {
                analyticsLogger.onOpenLink()
                when (navigator.openLink(item.url)) {
                    true -> success()
                    false -> error(ResourcesAppModelError.OPEN_IN_BROWSER_ERROR)
                }
            }
            null -> unknownError()
        }

    override suspend fun startDownload(
        resourceId: ResourceId,
        needAutoOpen: Boolean
    ): ResourcesAppModelResult<Unit> {
        // Only items of the currently open directory can be downloaded, since the lookup goes
        // through mCurrentResources.
        val file = mCurrentResources.getFile(resourceId) ?: return unknownError()
        if (!file.downloadState.canDownload()) return success()

        // The state is set to Await before the directory is created so the UI shows activity at
        // once; every failure path below restores NotStarted in both places.
        mCurrentResources.updateDownloadingState(resourceId, DownloadState.Await)
        localResourcesStorage.updateDownloadState(resourceId, DownloadState.Await)
        val fileDirectory: ResourceDirectory = localFilesStorage.createDirectoryFor(file)
            ?: run {
                mCurrentResources.updateDownloadingState(resourceId, DownloadState.NotStarted)
                localResourcesStorage.updateDownloadState(resourceId, DownloadState.NotStarted)
                return unknownError()
            }

        val downloadProperties = DownloadProperties(
            resourceId = resourceId,
            targetDirectory = fileDirectory
        )
        // The current path is recorded with the id so that completing the download opens the file
        // only if the user is still in this directory.
        if (needAutoOpen) {
            mResourceForAutoOpen = resourceId
            mPathOfResourceForAutoOpen = mCurrentDirectoryPath
        }

        // A gateway success means only that the download was accepted; progress and completion
        // arrive later through onDownloadChanged.
        return when (resourcesGateway.startDownload(downloadProperties)) {
            is ResourcesGatewayResult.Success -> success()
            is ResourcesGatewayResult.Error -> {
                mCurrentResources.updateDownloadingState(resourceId, DownloadState.NotStarted)
                localResourcesStorage.updateDownloadState(resourceId, DownloadState.NotStarted)
                error(ResourcesAppModelError.NO_CONNECTION)
            }
        }
    }

    /**
     * The steps shown are Await, cancel, delete the local file, then NotStarted, mirrored in
     * memory and storage.
     */
    override suspend fun stopDownload(resourceId: ResourceId): ResourcesAppModelResult<Unit> {
        val file = mCurrentResources.getFile(resourceId) ?: return unknownError()
        if (!file.downloadState.canStop()) return success()

        // the file stays in Await state while the download is cancelled
        mCurrentResources.updateDownloadingState(resourceId, DownloadState.Await)
        localResourcesStorage.updateDownloadState(resourceId, DownloadState.Await)
        resourcesGateway.cancelDownload(resourceId)
        localFilesStorage.delete(resourceId)
        mCurrentResources.updateDownloadingState(resourceId, DownloadState.NotStarted)
        localResourcesStorage.updateDownloadState(resourceId, DownloadState.NotStarted)

        return success()
    }

    override suspend fun delete(resourceId: ResourceId): ResourcesAppModelResult<Unit> {
        val file = mCurrentResources.getFile(resourceId) ?: return unknownError()
        // The analytics event is sent before the canDelete check, so it is recorded even when
        // nothing is removed.
        analyticsLogger.onDelete(file)

        if (!file.downloadState.canDelete()) return success()

        // the file stays in Await state while it is being removed
        mCurrentResources.updateDownloadingState(resourceId, DownloadState.Await)
        localResourcesStorage.updateDownloadState(resourceId, DownloadState.Await)
        resourcesGateway.cancelDownload(resourceId)
        localFilesStorage.delete(resourceId)
        mCurrentResources.updateDownloadingState(resourceId, DownloadState.NotStarted)
        localResourcesStorage.updateDownloadState(resourceId, DownloadState.NotStarted)

        return success()
    }

    /**
     * Handles gateway callbacks for downloads started by startDownload.
     */
    override suspend fun onDownloadChanged(download: Download) {
        when (val progress = download.progress) {
            // Started persists InProgress(0) so that loadData can find and reset a download cut
            // off by a restart.
            DownloadProgress.Started -> {
                val downloadingState = DownloadState.InProgress(0)
                mCurrentResources.updateDownloadingState(download.resourceId, downloadingState)
                localResourcesStorage.updateDownloadState(download.resourceId, downloadingState)
            }
            is DownloadProgress.InProgress -> mCurrentResources.updateDownloadingState(
                resourceId = download.resourceId,
                downloadState = DownloadState.InProgress(progress.progress)
            )
            DownloadProgress.Completed -> {
                mCurrentResources.updateDownloadingState(download.resourceId, DownloadState.Completed)
                localResourcesStorage.updateDownloadState(download.resourceId, DownloadState.Completed)
                // Runs after the Completed state is stored, so a subscriber opening the file sees
                // it as downloaded.
                tryAutoOpenResource(download.resourceId)
            }
            is DownloadProgress.Error -> {
                mCurrentResources.updateDownloadingState(download.resourceId, DownloadState.NotStarted)
                localResourcesStorage.updateDownloadState(download.resourceId, DownloadState.NotStarted)
                analyticsLogger.onDownloadError(progress)
            }
        }.exhaustive
    }

    /**
     * Cancelling downloads first keeps the gateway from reporting progress for resources whose
     * records and files are being removed; the open directory's subject is not reset.
     */
    override suspend fun clear() {
        resourcesGateway.cancelAllDownloads()
        localResourcesStorage.clear()
        localFilesStorage.clear()
    }

    /**
     * Storage computes the diff against the new tree; each removed entry has its download
     * cancelled and local file deleted. Example: if the current path is the path of a removed
     * entry, the result is CurrentDirectoryDeleted, otherwise Completed.
     */
    suspend fun synchronizeResources(
        newResources: ResourcesItem.Directory
    ): SynchronizationResult {
        val diff = localResourcesStorage.synchronize(newResources)

        var deleteOfCurrentDirectoryOccurred = false
        diff.deleted.forEach { fileToDelete ->
            resourcesGateway.cancelDownload(fileToDelete.resourceId)
            localFilesStorage.delete(fileToDelete.resourceId)
            if (mCurrentDirectoryPath == fileToDelete.path) {
                deleteOfCurrentDirectoryOccurred = true
            }
        }

        return if (deleteOfCurrentDirectoryOccurred) {
            SynchronizationResult.CurrentDirectoryDeleted
        } else {
            SynchronizationResult.Completed
        }
    }

    /**
     * Example: a download started with auto-open in directory A completes while A is still
     * current, so its id is emitted and both fields are cleared; if the user moved to B, nothing
     * is emitted and the pending fields stay set.
     */
    private fun tryAutoOpenResource(resourceId: ResourceId) {
        val needAutoOpen = mResourceForAutoOpen == resourceId
        val needNavigateToDirectory = mPathOfResourceForAutoOpen == mCurrentDirectoryPath
        val canAutoOpen = needAutoOpen && needNavigateToDirectory
        if (canAutoOpen) {
            resourceToAutoOpen.onNext(resourceId)
            mResourceForAutoOpen = null
            mPathOfResourceForAutoOpen = null
        }
    }

    /**
     * Both the current path and the items subject are replaced; the subject is seeded with the
     * directory's items, so a new subscriber gets them immediately.
     */
    private fun ResourcesItem.Directory.makeDirectoryCurrent(): OpenDirectoryResult {
        mCurrentDirectoryPath = id
        mCurrentResources = BehaviorSubject.createDefault(items)
        return OpenDirectoryResult.Success(
            directory = this,
            itemsUpdates = mCurrentResources
        )
    }
}
