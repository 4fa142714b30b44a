/*
 * Drives the resources list screen through the app model. `loadData` resets interrupted downloads
 * and then refreshes from the server. Navigation opens stored directories, and the row callbacks
 * open resources or start, stop and delete downloads. Each successful open replaces the directory
 * LiveData and moves the rows onto that directory's item flow. Errors go out as one-shot text
 * events. Auto-open requests are collected for the ViewModel's whole lifetime and dropped while
 * the user is off the screen.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.files.FileSizeFormatter
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_legacy.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_legacy.domain.OpenDirectoryResult
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModel
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModelResult
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_knowledge_base_legacy.ui.DateFormatter
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ErrorsTextProvider
import com.torleno.islearn.feature_knowledge_base_legacy.ui.IResourcesListItemListener
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ItemDirectory
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ItemFile
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ItemLink
import com.xwray.groupie.Group
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The resources list: the directory open now, its rows, the refresh and loading states, and the
 * errors to show.
 */
class ResourcesListViewModel(
    private val appModel: ResourcesAppModel,
    private val errorsTextProvider: ErrorsTextProvider,
    private val dateFormatter: DateFormatter,
    resourceToAutoOpen: Flow<ResourceId>,
    private val analyticsLogger: IAnalyticsLogger,
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val fileSizeFormatter: FileSizeFormatter,
    private val backNavigator: IBaseBackNavigator,
) : ViewModel(), IResourcesListItemListener {

    /**
     * Null until a directory has opened, in which case currentPath is Root.
     */
    private val mDirectory = MutableLiveData<ResourcesItem.Directory>()
    val directory: LiveData<ResourcesItem.Directory> get() = mDirectory

    private val mResources = MutableLiveData<List<Group>>()
    val resources: LiveData<List<Group>> get() = mResources

    private val mIsRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> get() = mIsRefreshing

    /**
     * Also blocks other directory opens while one is loading.
     */
    private val mIsLoadDirectory = MutableLiveData(false)
    val isLoadDirectory: LiveData<Boolean> get() = mIsLoadDirectory

    private val mErrorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> get() = mErrorEvent

    /**
     * Set by the screen through onUserOpenScreen and true at the start.
     */
    private var mIsUserOnScreen = true
    /**
     * Read and written only in code running on viewModelScope's main dispatcher or in main-thread
     * callbacks.
     */
    private var mIsOpenInProgress = false
    private var mItemsJob: Job? = null

    private val currentPath: DirectoryPath get() = mDirectory.value?.id ?: DirectoryPath.Root

    /**
     * The flag is checked when the id arrives, and a dropped id is not opened later.
     */
    init {
        // A file downloaded by a tap opens only while the user is on the screen.
        resourceToAutoOpen.filter { mIsUserOnScreen }.onEach(::openResource).launchIn(viewModelScope)
    }

    fun loadData() {
        // Held true during the reset so directory opens are ignored until it ends.
        mIsLoadDirectory.value = true
        viewModelScope.launch {
            appModel.loadData()
            mIsLoadDirectory.value = false
            // Called only after the reset finishes, so a refresh never runs alongside it.
            refresh()
        }
    }

    fun onRefresh() {
        // Logs the current path before refreshing it.
        analyticsLogger.onRefreshDirectory(currentPath)
        refresh()
    }

    fun onUserOpenScreen(isOpen: Boolean) {
        mIsUserOnScreen = isOpen
    }

    /**
     * Back goes up one directory; from the root it leaves the screen when [leaveScreen].
     */
    fun onBackPressed(leaveScreen: Boolean = false): Boolean {
        // Null at the root and before any directory has been shown.
        val parent = mDirectory.value?.path
        when {
            // The parent open may be ignored while another directory is loading; true is still
            // returned.
            parent != null -> openDirectoryImpl(parent)
            leaveScreen -> backNavigator.back()
            else -> return false
        }
        return true
    }

    override fun openResource(resourceId: ResourceId) {
        // A second tap is ignored while the first one opens.
        if (mIsOpenInProgress) return
        mIsOpenInProgress = true
        // The measured time covers the storage lookup, the navigator call and showing any error.
        val start = System.currentTimeMillis()
        viewModelScope.launch {
            showError(appModel.openResource(resourceId))
            mIsOpenInProgress = false
            analyticsLogger.onAwaitOpenFile(System.currentTimeMillis() - start)
        }
    }

    override fun openDirectory(path: DirectoryPath) {
        analyticsLogger.onOpenDirectory()
        openDirectoryImpl(path)
    }

    override fun startDownload(resourceId: ResourceId, needAutoOpen: Boolean) {
        // Suspends until the download ends, so its error shows only then; each download runs in a
        // coroutine of its own.
        viewModelScope.launch { showError(appModel.startDownload(resourceId, needAutoOpen)) }
    }

    override fun stopDownload(resourceId: ResourceId, fileId: Long) {
        // fileId is the download id the gateway cancels; 0 skips the cancel.
        viewModelScope.launch { showError(appModel.stopDownload(resourceId, fileId)) }
    }

    override fun delete(resourceId: ResourceId, fileId: Long) {
        viewModelScope.launch { showError(appModel.delete(resourceId, fileId)) }
    }

    private fun refresh() {
        // No guard stops a second refresh from running at the same time.
        mIsRefreshing.value = true
        // Captured so the path can be compared once the server call returns.
        val path = currentPath
        viewModelScope.launch {
            val result = appModel.openDirectory(path, invalidateCache = true)
            // A directory opened meanwhile stays shown, read again from the refreshed storage.
            show(if (path == currentPath) result else appModel.openDirectory(currentPath, invalidateCache = false))
            mIsRefreshing.value = false
        }
    }

    private fun openDirectoryImpl(path: DirectoryPath) {
        // Ignored while another open or the initial reset is loading.
        if (mIsLoadDirectory.value == true) return
        mIsLoadDirectory.value = true
        viewModelScope.launch {
            show(appModel.openDirectory(path, invalidateCache = false))
            mIsLoadDirectory.value = false
        }
    }

    private fun show(result: OpenDirectoryResult) {
        when (result) {
            is OpenDirectoryResult.Success -> {
                // Set before the rows are subscribed, so currentPath already points to the new
                // directory.
                mDirectory.value = result.directory
                // The rows follow the opened directory's items only, never an earlier one's.
                mItemsJob?.cancel()
                mItemsJob = result.itemsUpdates.onEach { mResources.value = it.map(::asListItem) }.launchIn(viewModelScope)
                // An error alongside success means the server refresh failed and the stored items
                // are shown.
                result.error?.let { mErrorEvent.value = errorsTextProvider.from(it) }
            }
            is OpenDirectoryResult.Error -> mErrorEvent.value = errorsTextProvider.from(result.error)
        }
    }

    private fun showError(result: ResourcesAppModelResult) {
        // Successful results show nothing.
        if (result is ResourcesAppModelResult.Error) mErrorEvent.value = errorsTextProvider.from(result.error)
    }

    /**
     * Each row gets this ViewModel as its listener, so taps come back to the overrides above.
     */
    private fun asListItem(resource: ResourcesItem): Group = when (resource) {
        is ResourcesItem.Directory -> ItemDirectory(resource.id, resource.name, resource.creationDateInMillis, dateFormatter, this)
        is ResourcesItem.File -> ItemFile(
            resource.id, resource.name, resource.type, resource.creationDateInMillis, resource.size,
            resource.downloadState, dateFormatter, fileSizeFormatter, this
        )
        is ResourcesItem.Link -> ItemLink(resource.id.value, resource.name, resource.creationDateInMillis, dateFormatter, this)
    }
}
