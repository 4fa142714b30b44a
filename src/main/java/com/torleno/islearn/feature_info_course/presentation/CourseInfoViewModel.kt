/*
 * Drives the course info screen from the course info use case, which reports the item, the
 * learner's assignment, launch progress and errors back through the ICourseInfoView methods.
 * updateContentInfo maps the item into mUIContentItem and fills the header LiveData, and
 * updateCatalogAssignment stores mIsAssigned. Both then call updateAssignedViews, which rebuilds
 * progress, status, table, buttons and the download icon from the two together, so either report
 * may arrive first. Dialog flags, the download icon and the unenrolment state live in the single
 * CourseInfoState, while one-off messages go out as CourseInfoEvent. A completion flow from the
 * observer triggers the congratulation and the review check.
 */
package com.torleno.islearn.feature_info_course.presentation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DeleteContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCase
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.InfoViewViewStateFactory
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressViewState
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_info_course.domain.CourseInfoUseCase
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The course info screen: the course's header, table, description and curator from the use case's
 * item, its launch, its offline copy (download, cancel, delete after confirmation) and the
 * learner's unenrolment from it after confirmation. The use case opens on creation and closes with
 * the view model.
 */
class CourseInfoViewModel(
    state: CourseInfoState,
    private val infoUseCase: CourseInfoUseCase,
    private val resources: Resources,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val navigator: ICourseInfoNavigator,
    private val userProvider: IUserProvider,
    private val improvementsFeatureToggle: IAssignmentImprovementFeatureToggle,
    private val checkReviewAppOnCompletion: CheckReviewAppOnCompletionUseCase,
    private val downloadContentUseCase: DownloadContentUseCase,
    private val deleteContentUseCase: DeleteContentUseCase,
    private val cancelDownloadContentUseCase: CancelDownloadContentUseCase,
    private val downloadStateMapper: DownloadStateMapper,
    private val errorPresenter: IErrorPresenter,
    private val uiContentItemMapper: UIContentItemMapper,
    private val aBTestingEventLogger: IABTestingEventLogger,
    private val unenrollContent: IUnenrollCatalogContentUseCase,
    private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
    private val contentCompletionObserver: ContentCompletionObserver,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
) : SingleStateViewModel<CourseInfoState, CourseInfoEvent>(state), ICourseInfoView {

    /**
     * Each LiveData starts as a placeholder until the first report fills it: Waiting for the
     * header parts, Hidden buttons, the default course toolbar and no curator group.
     */
    val titleViewState = MutableLiveData<TitleViewState>(TitleViewState.Waiting)
    val progressViewState = MutableLiveData<ProgressViewState>(ProgressViewState.Waiting)
    val statusViewState = MutableLiveData<StatusViewState>(StatusViewState.Waiting)
    val durationViewState = MutableLiveData<CourseInfoTableViewState>(CourseInfoTableViewState.Waiting)
    val descriptionViewState = MutableLiveData<DescriptionViewState>(DescriptionViewState.Waiting)
    val buttonsViewState = MutableLiveData<LaunchButtonsViewState>(LaunchButtonsViewState.Hidden)
    val toolbarBackgroundViewState = MutableLiveData<ToolbarBackgroundViewState>(ToolbarBackgroundViewState.Default.Course)
    val curatorGroupState = MutableLiveData<CuratorGroupState>(CuratorGroupState.Gone)
    val isTeamLearningVisible = MutableLiveData(false)
    /**
     * Null means there is no launch progress to show. Only updateProgress and cancelLaunch write
     * it, and the screen reads it through progressDialogState.
     */
    private val mProgressDialogState = MutableLiveData<LoadingProgressData?>(null)
    val progressDialogState: LiveData<LoadingProgressData?> = mProgressDialogState

    /**
     * Kept in the view model so a recreated view can restore it. The fragment reads it at setup
     * and writes it back on every toggle.
     */
    var isDescriptionExpanded = false

    /**
     * The last mapped item, which is null until the use case reports one or after it reports null.
     * The download, cancel and delete actions return early while it is null.
     */
    private var mUIContentItem: UIContentItem? = null
    /**
     * Stays false until updateCatalogAssignment says otherwise. While false, the status is hidden
     * and false is passed to the progress and download-icon mappings.
     */
    private var mIsAssigned = false

    /**
     * Read from the current state on every access, so it follows any state change.
     */
    private val contentId get() = CurrentState.contentInfo.contentId
    /**
     * Falls back to CourseId.NO_COURSE when the content has no parent course id, so the download
     * use cases always receive a CourseId.
     */
    private val courseId get() = CourseId(CurrentState.contentInfo.courseId ?: CourseId.NO_COURSE)

    /**
     * Subscribes to completion before opening the use case. Only true values pass the filter, so
     * each true emission runs onCompleted, and the collection ends with viewModelScope.
     */
    init {
        contentCompletionObserver.isCompleted()
            .filter { it }
            .onEach { onCompleted() }
            .launchIn(viewModelScope)
        infoUseCase.onOpen()
    }

    fun isCuratorEnabled(): Boolean = improvementsFeatureToggle.isEnabled()

    /**
     * True when either the public profile feature or the org chart feature is on for the user. The
     * fragment makes the curator's avatar clickable only then.
     */
    fun isPublicProfileEnabled(): Boolean = with(userProvider.getFeatures()) {
        isPublicProfileEnabled || isOrgChartEnabled
    }

    /**
     * Every call rebuilds the header states from scratch. A null item therefore resets the title,
     * description and curator to whatever the factory and getCuratorGroupState give for null, and
     * resets the toolbar to the default background.
     */
    override fun updateContentInfo(item: BaseContentItem?) {
        mUIContentItem = item?.let(uiContentItemMapper::map)
        val uiItem = mUIContentItem
        titleViewState.value = InfoViewViewStateFactory.getTitleViewState(uiItem)
        descriptionViewState.value =
            InfoViewViewStateFactory.getDescriptionViewState(uiItem, resources.getString(R.string.description_course))
        // A missing or blank cover URL keeps the default course background. For example, "  "
        // fails isNotBlank and falls through to Default.Course, which is also the fallback carried
        // inside Custom.
        toolbarBackgroundViewState.value = uiItem?.contentItem?.coverImageUrl?.takeIf { it.isNotBlank() }
            ?.let { ToolbarBackgroundViewState.Custom(it, ToolbarBackgroundViewState.Default.Course) }
            ?: ToolbarBackgroundViewState.Default.Course
        curatorGroupState.value = getCuratorGroupState(uiItem)
        // Team learning shows only for a catalog category item, and only when the user is a
        // supervisor with supervisor requests enabled. Any other item type hides it.
        isTeamLearningVisible.value = item is CatalogCategoryItem && userProvider.getUser().let {
            it.isSupervisor && it.features.isSupervisorRequestsEnabled
        }
        // Called here as well because the assignment-dependent views also read the freshly mapped
        // item.
        updateAssignedViews()
        // The unenrolment check and a pending launch both wait for a real item; a null update does
        // neither.
        if (item != null) {
            refreshUnenrollEnabled()
            // A screen opened to launch its course does so once the course is known.
            if (CurrentState.withLaunch) {
                // withLaunch is cleared before launching, so a later item update, such as a
                // refresh, does not launch the course again.
                modifyState { copy(withLaunch = false) }
                launch()
            }
        }
    }

    override fun updateCatalogAssignment(isAssigned: Boolean) {
        mIsAssigned = isAssigned
        updateAssignedViews()
    }

    /**
     * null clears the progress dialog's data.
     */
    override fun updateProgress(progress: LoadingProgressData?) {
        mProgressDialogState.value = progress
    }

    /**
     * A course that is not found closes the screen after saying so; errors after that are dropped.
     */
    override fun showError(error: DomainError) {
        if (error == DomainError.CONTENT_NOT_FOUND) {
            event(CourseInfoEvent.ShowSyncContentError)
            // The event is sent before navigating back, so the message is queued before the screen
            // closes.
            navigator.back()
        } else {
            event(CourseInfoEvent.ShowDomainError(error))
        }
    }

    /**
     * NEED_APP_UPDATE is held in state as a dialog that stays up until hideAppUpdateDialog. Every
     * other launch error goes out as a one-off event.
     */
    override fun showError(error: LaunchError) {
        if (error == LaunchError.NEED_APP_UPDATE) {
            modifyState { copy(isAppUpdateDialogVisible = true) }
        } else {
            event(CourseInfoEvent.ShowLaunchError(error))
        }
    }

    fun launch() {
        infoUseCase.launch()
    }

    fun cancelLaunch() {
        infoUseCase.cancelLaunch()
        // The progress is cleared right after the cancel request, so the dialog closes even if no
        // further progress report arrives.
        mProgressDialogState.value = null
    }

    fun hideAppUpdateDialog() {
        modifyState { copy(isAppUpdateDialogVisible = false) }
    }

    /**
     * The download icon's action follows its state: download what is not there (or failed),
     * cancel what is coming, and ask before deleting what is stored.
     */
    fun onDownloadsIconClick() {
        when (CurrentState.downloadsState.iconStatus) {
            DownloadsIconStatus.NotDownloaded, DownloadsIconStatus.Error -> download()
            DownloadsIconStatus.Waiting, is DownloadsIconStatus.InProgress -> cancelDownload()
            // The tap does not delete anything here. The flag opens a confirmation dialog, and
            // that dialog's positive button calls deleteDownload.
            DownloadsIconStatus.Completed -> modifyState { copy(downloadsState = downloadsState.copy(isDeleteDialogVisible = true)) }
            // Tapping does nothing here; the fragment also hides the icon unless the downloads
            // state marks the content as downloadable.
            DownloadsIconStatus.NotDownloadable -> Unit
        }
    }

    fun download() {
        // Returns quietly while no item has been mapped. The download runs in viewModelScope and
        // is cancelled along with it.
        val item = mUIContentItem?.contentItem ?: return
        viewModelScope.launch { downloadStateMapper.download(contentId, courseId, item) }
    }

    fun cancelDownload() {
        val item = mUIContentItem?.contentItem ?: return
        // The cancel and delete use cases get the item's learning-path flag rather than the item
        // itself.
        viewModelScope.launch { cancelDownloadContentUseCase(contentId, courseId, item.isLearningPath) }
    }

    fun deleteDownload() {
        val item = mUIContentItem?.contentItem ?: return
        // The flag is cleared before the delete starts, so the dialog closes right away while the
        // delete finishes later.
        hideDeleteDialog()
        viewModelScope.launch { deleteContentUseCase(contentId, courseId, item.isLearningPath) }
    }

    fun hideDeleteDialog() {
        modifyState { copy(downloadsState = downloadsState.copy(isDeleteDialogVisible = false)) }
    }

    fun showUnenrollDialog() {
        modifyState { copy(isUnenrollDialogVisible = true) }
    }

    fun hideUnenrollDialog() {
        modifyState { copy(isUnenrollDialogVisible = false) }
    }

    /**
     * On success the screen says so and closes.
     */
    fun unenroll() {
        // Closes the confirmation and shows the loading state in one state change. The fragment
        // disables the launch buttons while loading is shown.
        modifyState { copy(isUnenrollDialogVisible = false, isLoadingDialogVisible = true) }
        viewModelScope.launch {
            // Errors map to three events: NoInternet, ServerError, and every other error type as
            // unknown.
            when (val result = unenrollContent(contentId)) {
                is ApiResult.Success -> {
                    event(CourseInfoEvent.ShowUnenrollSuccess)
                    navigator.back()
                }
                is ApiResult.Error -> event(
                    when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> CourseInfoEvent.ShowNoInternetError
                        ApiResult.ErrorType.ServerError -> CourseInfoEvent.ShowServerError
                        else -> CourseInfoEvent.ShowUnknownError
                    }
                )
            }
            // Runs after either branch, so the loading flag is reset on success and on error
            // alike, including after back() on success.
            modifyState { copy(isLoadingDialogVisible = false) }
        }
    }

    /**
     * Called from the fragment's onResume. The privacy-policy check runs after the use case's
     * foreground hook and opens that screen whenever the check returns true.
     */
    fun onForeground() {
        infoUseCase.onForeground()
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }

    fun onOpenConversation(conversation: CourseConversation) = navigator.openDirectChat(conversation)

    fun openPublicProfile(employeeId: String) = navigator.openPublicProfile(employeeId)

    /**
     * Team learning is opened with the content id, not the parent course id.
     */
    fun openTeamLearning() = navigator.openCourseRequestEditor(courseId = contentId)

    fun back() = navigator.back()

    override fun onCleared() {
        // Closes the use case opened in init before the base class clears.
        infoUseCase.close()
        super.onCleared()
    }

    /**
     * Rebuilds every view that depends on both the item and the assignment. For example, with no
     * item and mIsAssigned false, the status is Hidden and the factories and mapper receive nulls.
     */
    private fun updateAssignedViews() {
        val uiItem = mUIContentItem
        val item = uiItem?.contentItem
        progressViewState.value = InfoViewViewStateFactory.getProgressViewState(item, mIsAssigned, resources)
        statusViewState.value = if (mIsAssigned) {
            InfoViewViewStateFactory.getStatusViewState(resources, item)
        } else {
            StatusViewState.Hidden
        }
        durationViewState.value = InfoViewViewStateFactory.getDurationViewState(uiItem)
        buttonsViewState.value = InfoViewViewStateFactory.getLaunchButtonsViewState(uiItem?.buttonsViewState)
        // Only the icon status is replaced; the delete dialog flag in downloadsState is kept as it
        // was.
        modifyState { copy(downloadsState = downloadsState.copy(iconStatus = downloadStateMapper.map(item, mIsAssigned))) }
    }

    private fun refreshUnenrollEnabled() {
        // The content info is captured before the coroutine starts, so the check uses the state as
        // it was at this call.
        val info = CurrentState.contentInfo
        viewModelScope.launch {
            val isEnabled = isSelfUnenrollEnabled(info)
            modifyState { copy(isUnenrollEnabled = isEnabled) }
        }
    }

    /**
     * Gone unless there is an item, the item has an expert, and messaging is on for the user. Only
     * when all three hold is the conversation built from the expert and the course.
     */
    private fun getCuratorGroupState(uiItem: UIContentItem?): CuratorGroupState {
        val item = uiItem?.contentItem ?: return CuratorGroupState.Gone
        val expert = item.expert ?: return CuratorGroupState.Gone
        if (!userProvider.getFeatures().isMessagingEnabled) return CuratorGroupState.Gone
        return CuratorGroupState.Visible(
            CourseConversation(
                expertId = expert.uid,
                expertName = expert.name,
                expertAvatarURL = expert.avatarURL,
                courseId = item.id,
                courseTitle = item.title,
                canSendMessage = expert.canSendMessage,
            )
        )
    }

    /**
     * The course was just completed: congratulations where the experiment has them, and the app's
     * rating request may follow.
     */
    private fun onCompleted() {
        if (abExperimentsFeatureToggleProvider.isComplimentOnCompletionEnabled()) {
            event(CourseInfoEvent.ShowCongratulation)
        }
        // The review check receives the raw courseId, which may be null, unlike the CourseId
        // wrapper used for downloads.
        checkReviewAppOnCompletion(contentId, CurrentState.contentInfo.courseId)
    }
}
