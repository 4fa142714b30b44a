/*
 * Drives a resource-browser screen: it opens directories through the app model, turns their items
 * into Groupie list rows and exposes loading, open, refresh, avatar and error state as LiveData.
 * Opening or refreshing a directory calls appModel.openDirectory. On success the shown directory
 * is replaced and the one item-stream subscription is swapped, so the list follows only the latest
 * directory. Row taps come back through the listener methods, which launch in viewModelScope and
 * send failures to errorEvent as text from errorsProvider. The list stays empty until loadData, a
 * refresh or a directory open subscribes to an items stream.
 */
package com.torleno.islearn.feature_resources_base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_resources_base.analytics.IAnalyticsLogger
import com.torleno.islearn.feature_resources_base.domain.IResourcesAppModel
import com.torleno.islearn.feature_resources_base.domain.OpenDirectoryResult
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesAppModelResult
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_resources_base.navigation.IResourcesNavigator
import com.torleno.islearn.feature_resources_base.ui.IResourcesFormatter
import com.torleno.islearn.feature_resources_base.ui.IResourcesListItemListener
import com.torleno.islearn.feature_resources_base.ui.ResourcesListItemDirectory
import com.torleno.islearn.feature_resources_base.ui.ResourcesListItemFile
import com.torleno.islearn.feature_resources_base.ui.ResourcesListItemLink
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch

/**
 * Implements the row listener itself; asListItems passes this instance into every row, so row
 * actions land in the callback methods below.
 */
class ResourcesListViewModel(
  private val appModel: IResourcesAppModel,
  private val errorsProvider: IErrorsTextProvider,
  private val navigator: IResourcesNavigator,
  private val resourcesDateFormatter: IResourcesFormatter,
  private val analyticsLogger: IAnalyticsLogger,
  userAvatarViewState: Observable<AvatarView.ViewState>,
  resourceToAutoOpen: Observable<ResourceId>,
  val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
) : ViewModel(), IResourcesListItemListener {

//<editor-fold desc="LiveData">
val resources: LiveData<List<Group>> by lazy { mResources }
  /**
   * В данной реализации LiveData служит лишь для предоставления API для [MutableLiveData].
   */
  private val mResources = MutableLiveData<List<Group>>()

  val directory: LiveData<ResourcesItem.Directory> by lazy { mDirectory }
  /**
   * Starting with an empty root gives currentPath and parentPath a value before anything is
   * loaded.
   */
  private val mDirectory = MutableLiveData<ResourcesItem.Directory>(ResourcesItem.Directory.emptyRoot())
  private val currentPath: DirectoryPath? get() = mDirectory.value?.id
  /**
   * A null parent path makes onBackPressed report the back press as unhandled.
   */
  private val parentPath: DirectoryPath? get() = mDirectory.value?.path

  /**
   * The lazy delegate reads mIsLoadDirectory only on first access, after construction. A plain
   * initializer here would read the field before its declaration below has run.
   */
  val isLoadDirectory: LiveData<Boolean> by lazy { mIsLoadDirectory }
  private val mIsOpenInProgress = MutableLiveData<Boolean>(false)
  val isOpenInProgress: LiveData<Boolean> by lazy { mIsOpenInProgress }
  private val mIsRefreshing = MutableLiveData(false)
  val isRefreshing: LiveData<Boolean> by lazy { mIsRefreshing }
  private val mIsLoadDirectory = MutableLiveData(false)

  val avatarViewState: LiveData<AvatarView.ViewState> by lazy { mAvatarViewState }
  private val mAvatarViewState = MutableLiveData<AvatarView.ViewState>()

  val errorEvent: LiveData<String> by lazy { mErrorEvent }
  private val mErrorEvent = SingleLiveEvent<String>()
//</editor-fold>

  //<editor-fold desc="Subscriptions">
  private var mIsUserOnScreen = true
  /**
   * Holds the init-block subscriptions for the ViewModel's whole lifetime.
   */
  private var mSubscriptions: CompositeDisposable = CompositeDisposable()
  /**
   * Holds only the current directory's item stream and is replaced on every successful open or
   * refresh.
   */
  private var mDirectorySubscription: Disposable? = null
//</editor-fold>


  //<editor-fold desc="Lifecycle">
  override fun onCleared() {
    super.onCleared()

    mDirectorySubscription?.dispose()
    mSubscriptions.dispose()
  }

  //</editor-fold>

  //<editor-fold desc="Callbacks">
  override fun openResource(resourceId: ResourceId) {
    // Only one open runs at a time. A second request while one is in flight is dropped, including
    // auto-open requests.
    if (mIsOpenInProgress.value == true) return
    mIsOpenInProgress.value = true
    // This is safe to keep in one field because the guard above allows a single open at a time.
    mOpenFileAwaitStart = System.currentTimeMillis()
    viewModelScope.launch {
      val result = appModel.openResource(resourceId)
      when (result) {
        is ResourcesAppModelResult.Success -> Unit
        is ResourcesAppModelResult.Error -> show(result)
      }.exhaustive
      mIsOpenInProgress.value = false
      // Elapsed time is logged for both success and error; for example, a start at 1000 ms and a
      // finish at 1350 ms logs 350.
      val mOpenFileTiming  = System.currentTimeMillis() - mOpenFileAwaitStart
      analyticsLogger.onAwaitOpenFile(mOpenFileTiming)
    }
  }

  /**
   * Only user-driven opens are logged. Back navigation calls openDirectoryImpl directly.
   */
  override fun openDirectory(path: DirectoryPath) {
    analyticsLogger.onOpenDirectory()
    openDirectoryImpl(path)
  }

  override fun startDownload(resourceId: ResourceId, needAutoOpen: Boolean) {
    viewModelScope.launch {
      val result = appModel.startDownload(resourceId, needAutoOpen)
      showMessageOnError(result)
    }
  }

  override fun stopDownload(resourceId: ResourceId) {
    viewModelScope.launch {
      val result = appModel.stopDownload(resourceId)
      showMessageOnError(result)
    }
  }

  override fun delete(resourceId: ResourceId) {
    viewModelScope.launch {
      val result = appModel.delete(resourceId)
      showMessageOnError(result)
    }
  }
  //</editor-fold>

  fun loadData() {
    // While this flag is set, openDirectoryImpl ignores directory requests. refreshImpl returns as
    // soon as it has launched its own coroutine, so the flag clears while the refresh is still
    // running under isRefreshing.
    mIsLoadDirectory.value = true
    viewModelScope.launch {
      appModel.loadData()
      refreshImpl()
      mIsLoadDirectory.value = false
    }
  }

  fun onRefresh() {
    analyticsLogger.onRefreshDirectory(currentPath ?: DirectoryPath.Root)
    refreshImpl()
  }

  fun onOpenProfile() = navigator.openProfile()

  fun onBackPressed(): Boolean {
    // Returning false leaves the back press to the caller, such as closing the screen.
    if (parentPath == null) return false
    parentPath?.let(::openDirectoryImpl)
    return true
  }

  fun onUserOpenScreen(isOpen: Boolean) {
    mIsUserOnScreen = isOpen
  }

  //<editor-fold desc="Utilities">
  init {
    // Assigns through value, which LiveData only allows on the main thread, so these emissions
    // must arrive there.
    mSubscriptions += userAvatarViewState
        .subscribe { mAvatarViewState.value = it }
    // The flag is read at each emission, so a request that arrives while the user is away is
    // dropped rather than queued.
    mSubscriptions += resourceToAutoOpen
        // Open the resource only when the user is working with a screen.
        .filter { mIsUserOnScreen }
        .subscribe(::openResource)
  }

  private fun refreshImpl() {
    mIsRefreshing.value = true
    // The path is captured before launching so the code can tell afterwards whether the user has
    // navigated away. Example: a refresh starts in A, the user opens B, and on return current is
    // B, so B is read with false instead of A's result being shown.
    val path = currentPath ?: DirectoryPath.Root
    viewModelScope.launch {
      val refreshed = appModel.openDirectory(path, true)
      // A directory opened meanwhile stays shown, read again from the refreshed storage.
      val current = currentPath ?: DirectoryPath.Root
      when (val result = if (path == current) refreshed else appModel.openDirectory(current, false)) {
        is OpenDirectoryResult.Success -> {
          mDirectory.value = result.directory
          // Disposing first stops the old directory's updates from overwriting the new list.
          mDirectorySubscription?.dispose()
          mDirectorySubscription = result.itemsUpdates
              .map(::asListItems)
              .subscribe { mResources.value = it }
        }
        is OpenDirectoryResult.Error -> {
          // On error the previous directory and list stay as they were.
          mErrorEvent.value = errorsProvider.from(result.error)
        }
      }.exhaustive
      mIsRefreshing.value = false
    }
  }

  private fun openDirectoryImpl(path: DirectoryPath) {
    // Ignores requests while loadData or another open is running, so overlapping opens cannot race
    // over mDirectory.
    if (mIsLoadDirectory.value == true) return
    mIsLoadDirectory.value = true
    viewModelScope.launch {
      when (val result = appModel.openDirectory(path, false)) {
        is OpenDirectoryResult.Success -> {
          mDirectory.value = result.directory
          mDirectorySubscription?.dispose()
          mDirectorySubscription = result.itemsUpdates
              .map(::asListItems)
              .subscribe { mResources.value = it }
        }
        is OpenDirectoryResult.Error -> {
          mErrorEvent.value = errorsProvider.from(result.error)
        }
      }.exhaustive
      mIsLoadDirectory.value = false
    }
  }

  /**
   * Maps each Directory, File or Link to its matching row type in the same order. Files also carry
   * type, size and download state for their row.
   */
  private fun asListItems(list: List<ResourcesItem>): List<Item<GroupieViewHolder>> {
    return list.map { resource ->
      when (resource) {
        is ResourcesItem.Directory -> ResourcesListItemDirectory(
            resource.id,
            resource.name,
            resource.creationDateInMillis,
            resourcesDateFormatter,
            this
        )

        is ResourcesItem.File -> ResourcesListItemFile(
            resource.id,
            resource.name,
            resource.type,
            resource.creationDateInMillis,
            resource.size,
            resource.downloadState,
            resourcesDateFormatter,
            this
        )

        is ResourcesItem.Link -> ResourcesListItemLink(
            resource.id,
            resource.name,
            resource.creationDateInMillis,
            resourcesDateFormatter,
            this
        )
      }
    }
  }

  private var mOpenFileAwaitStart: Long = 0

  /**
   * Success results carry nothing the screen needs and are ignored.
   */
  private fun showMessageOnError(result: ResourcesAppModelResult<*>) {
    when (result) {
      is ResourcesAppModelResult.Success -> Unit
      is ResourcesAppModelResult.Error -> show(result)
    }.exhaustive
  }

  /**
   * Converts the domain error to display text and emits it on errorEvent.
   */
  private fun show(error: ResourcesAppModelResult.Error) {
    mErrorEvent.value = errorsProvider.from(error.error)
  }
//</editor-fold>
}
