/*
 * Drives the assignment info screen from one state object that every action rewrites through
 * modifyState. Start-up opens the content once. If that yields nothing, the screen reports a sync
 * error and leaves; otherwise it shows the first item and, inside the same coroutine, follows the
 * item and its attachments so each change rebuilds the matching part of state. The loaded item and
 * its assigned flag are kept in fields because launch, download and the state rebuild read them
 * outside the state. Launches report back through the presenter interface, whose callbacks move to
 * the main context before touching state or sending events.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.infoview

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.OpenContentUseCase
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DeleteContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCase
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.DocumentViewData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.InfoViewViewStateFactory
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_impl.domain.AssignmentObservable
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadProgress
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadResult
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentAttemptEditorScreen
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttachmentImageSource
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryMapper
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The assignment's info screen and its details tab: the assignment as stored (or its catalog entry)
 * and as it changes, its files, the launch ("add attempt", which opens the attempt editor through the
 * app's launch), the curator, the offline copy and the learner's unenrolment.
 */
internal class AssignmentInfoViewModel(
    initialState: AssignmentInfoState,
    private val assignmentStorage: ILocalAssignmentStorage,
    private val assignmentObservable: AssignmentObservable,
    private val resources: Resources,
    private val navigator: IAssignmentNavigator,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val launchContentUseCase: ILaunchContentLegacyUseCase,
    private val openAttachment: OpenAttachmentUseCase,
    private val downloadAttachment: DownloadAttachmentUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val fileOpener: IFileOpener,
    private val attachmentMapper: AttachmentMapper,
    private val openContent: OpenContentUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val downloadContentUseCase: DownloadContentUseCase,
    private val deleteContentUseCase: DeleteContentUseCase,
    private val cancelDownloadContentUseCase: CancelDownloadContentUseCase,
    private val downloadStateMapper: DownloadStateMapper,
    private val uiContentItemMapper: UIContentItemMapper,
    private val errorPresenter: IErrorPresenter,
    private val userProvider: IUserProvider,
    private val unenrollContent: IUnenrollCatalogContentUseCase,
    private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
    private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase,
    private val attachmentsStorage: IGalleryAttachmentsStorage,
) : SingleStateViewModel<AssignmentInfoState, AssignmentInfoEvent>(initialState), ILaunchContentPresenter {

    // The latest mapped item. It is null until the first one arrives, and while it is null launch
    // supplies no info and download does nothing.
    private var mUIContentItem: UIContentItem? = null
    // Starts as assigned unless the screen was opened from the catalog, then follows each item
    // through isAssigned.
    private var mIsAssigned = !initialState.contentInfo.fromCatalog
    // The collection started by the latest openAttachment. cancelLaunch cancels it, and a newer
    // open replaces the reference without cancelling the older one.
    private var attachmentJob: Job? = null

    // Read from the current state on every access rather than cached.
    private val contentInfo: ContentLaunchInfo get() = CurrentState.contentInfo
    // A missing course id becomes NO_COURSE for the content download, cancel and delete calls;
    // attachment calls pass the nullable id as it is.
    private val courseId get() = CourseId(contentInfo.courseId ?: CourseId.NO_COURSE)

    init {
        // Set before any launch can start, so the callbacks below reach this model; onCleared sets
        // it back to null.
        launchContentUseCase.setPresenter(this)
        viewModelScope.launch {
            val item = openContent(contentInfo)
            // Nothing to show: the sync error is sent, the screen goes back, and no flow is
            // started.
            if (item == null) {
                event(AssignmentInfoEvent.ShowSyncContentError)
                navigator.back()
                return@launch
            }
            // The first item is shown at once, before the observed flow emits; from the catalog it
            // is the catalog entry for the opened item.
            updateContentItem(assignmentObservable.first(contentInfo, item))
            // launchIn(this) makes both collections children of this launch in viewModelScope, so
            // they run side by side and stop when the model is cleared.
            assignmentObservable.observe(contentInfo).onEach(::updateContentItem).launchIn(this)
            // A null list is mapped as an empty one, and each emission replaces the whole
            // attachments state.
            assignmentStorage.getAssignmentAttachmentsFlow(contentInfo.contentId, contentInfo.courseId)
                .onEach { attachments ->
                    val attachmentsState = attachmentMapper.map(
                        AttachmentsState.PreviewType.INFO_VIEW,
                        AttachmentsState.ItemType.INFO_VIEW,
                        attachments.orEmpty(),
                    )
                    modifyState { copy(attachmentsState = attachmentsState) }
                }
                .launchIn(this)
        }
    }

    // Either the public profile or the org chart feature is enough.
    fun isPublicProfileEnabled(): Boolean = with(userProvider.getFeatures()) {
        isPublicProfileEnabled || isOrgChartEnabled
    }

    private fun updateContentItem(item: BaseContentItem) {
        // Updated first, because the progress, status and download icon parts of the state below
        // all depend on it.
        mIsAssigned = assignmentObservable.isAssigned(item)
        val uiItem = uiContentItemMapper.map(item)
        // Stored before the state changes, so launch and download see the item as soon as it is
        // shown.
        mUIContentItem = uiItem
        val contentItem = uiItem.contentItem
        modifyState {
            // Every visible part is rebuilt from the item. A null or blank cover falls back to the
            // default assignment background, and a catalog item not yet assigned gets a hidden
            // status.
            copy(
                titleViewState = InfoViewViewStateFactory.getTitleViewState(uiItem),
                progressViewState = InfoViewViewStateFactory.getProgressViewState(contentItem, mIsAssigned, resources),
                statusViewState = if (mIsAssigned) {
                    InfoViewViewStateFactory.getStatusViewState(resources, contentItem)
                } else {
                    StatusViewState.Hidden
                },
                descriptionViewState = InfoViewViewStateFactory.getDescriptionViewState(
                    uiItem,
                    resources.getString(R.string.homework_description)
                ),
                buttonsViewState = InfoViewViewStateFactory.getLaunchButtonsViewState(uiItem.buttonsViewState),
                durationViewState = InfoViewViewStateFactory.getDurationViewState(uiItem),
                toolbarBackgroundViewState = contentItem.coverImageUrl?.takeIf { it.isNotBlank() }
                    ?.let { ToolbarBackgroundViewState.Custom(it, ToolbarBackgroundViewState.Default.Assignment) }
                    ?: ToolbarBackgroundViewState.Default.Assignment,
                curatorGroupState = getCuratorGroupState(uiItem),
                downloadsState = downloadsState.copy(iconStatus = downloadStateMapper.map(contentItem, mIsAssigned)),
            )
        }
        // Each update starts a fresh check, in its own coroutine, of whether self-unenrolment is
        // allowed.
        refreshUnenrollEnabled()
    }

    /**
     * The launch button: "add attempt" on the learner's assignment, enrolment on a catalog one.
     */
    fun launch() {
        // The lambda yields null while no item has loaded, and the current launch info otherwise.
        launchContentUseCase.launchContent { if (mUIContentItem == null) null else contentInfo }
    }

    fun cancelLaunch() {
        // Stops both kinds of progress this screen shows, the content launch and an attachment
        // being opened, and then hides the progress dialog.
        launchContentUseCase.cancelContentLaunching()
        attachmentJob?.cancel()
        modifyState { copy(progressDialogState = null) }
    }

    fun openAttachment(id: Long) {
        // The cancel check reads job lazily. It is false until launchIn returns the job, and turns
        // true once cancelLaunch cancels attachmentJob, which is the same job.
        var job: Job? = null
        job = openAttachment(id, contentInfo.courseId, { job?.isCancelled == true }, false)
            .onEach { progress ->
                when (progress) {
                    is AttachmentDownloadProgress.InProgress -> modifyState { copy(progressDialogState = progress.data) }
                    is AttachmentDownloadProgress.Complete -> {
                        modifyState { copy(progressDialogState = null) }
                        // The dialog is cleared before the file opener takes over.
                        fileOpener.openWithCopyToCache(progress.filePath, progress.fileName)
                    }
                    is AttachmentDownloadProgress.Error -> {
                        modifyState { copy(progressDialogState = null) }
                        event(AssignmentInfoEvent.ShowDomainError(progress.error))
                    }
                }
            }
            .launchIn(viewModelScope)
        attachmentJob = job
    }

    fun downloadAttachment(id: Long) {
        viewModelScope.launch {
            val result = downloadAttachment(id, contentInfo.courseId)
            // Only failures are reported; a queued download or deletion shows nothing here.
            if (result is AttachmentDownloadResult.Error) event(AssignmentInfoEvent.ShowDomainError(result.error))
        }
    }

    fun openInGallery(previewId: Long) {
        // Without visible attachments there is no gallery to open.
        val attachments = CurrentState.attachmentsState as? AttachmentsState.Visible ?: return
        // toSet keeps the previews' order, which the image source uses to sort images; previews
        // with ids 7, 3 and 9 page in that order.
        val source = AttachmentImageSource(
            courseId = contentInfo.courseId,
            previewIds = attachments.previews.map { it.id }.toSet(),
            storage = attachmentsStorage,
            mapper = GalleryMapper(getAttachmentsPreviewUrl),
        )
        // The viewer starts at the tapped preview, identified by its id as a string.
        navigator.openImageViewer(source, previewId.toString())
    }

    fun setDescriptionExpanded(isExpanded: Boolean) {
        modifyState { copy(isDescriptionExpanded = isExpanded) }
    }

    /**
     * The download icon's action follows its state: download what is not there (or failed),
     * cancel what is coming, and ask before deleting what is stored.
     */
    fun onDownloadsIconClick() {
        when (CurrentState.downloadsState.iconStatus) {
            DownloadsIconStatus.NotDownloaded, DownloadsIconStatus.Error -> download()
            DownloadsIconStatus.Waiting, is DownloadsIconStatus.InProgress -> cancelDownload()
            // A stored copy is not deleted here: the dialog asks first, and deleteDownload does
            // the work once the user confirms.
            DownloadsIconStatus.Completed -> modifyState { copy(downloadsState = downloadsState.copy(isDeleteDialogVisible = true)) }
            DownloadsIconStatus.NotDownloadable -> Unit
        }
    }

    private fun download() {
        // Nothing to download before the item has loaded.
        val item = mUIContentItem?.contentItem ?: return
        viewModelScope.launch { downloadStateMapper.download(contentInfo.contentId, courseId, item) }
    }

    private fun cancelDownload() {
        viewModelScope.launch { cancelDownloadContentUseCase(contentInfo.contentId, courseId, false) }
    }

    fun deleteDownload() {
        // The confirmation dialog is hidden before the delete starts.
        hideDeleteDialog()
        viewModelScope.launch { deleteContentUseCase(contentInfo.contentId, courseId, false) }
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
        // The unenrol dialog gives way to a loading dialog that stays until the call returns.
        modifyState { copy(isUnenrollDialogVisible = false, isLoadingDialogVisible = true) }
        viewModelScope.launch {
            when (val result = unenrollContent(contentInfo.contentId)) {
                is ApiResult.Success -> {
                    // Success sends its message and goes back; the loading dialog is still cleared
                    // afterwards.
                    event(AssignmentInfoEvent.ShowUnenrollSuccess)
                    navigator.back()
                }
                is ApiResult.Error -> event(
                    when (result.errorType) {
                        // Only no-internet and server errors get their own message; any other
                        // error type is shown as unknown.
                        ApiResult.ErrorType.NoInternet -> AssignmentInfoEvent.ShowNoInternetError
                        ApiResult.ErrorType.ServerError -> AssignmentInfoEvent.ShowServerError
                        else -> AssignmentInfoEvent.ShowUnknownError
                    }
                )
            }
            // Runs after both success and error results.
            modifyState { copy(isLoadingDialogVisible = false) }
        }
    }

    fun onForeground() {
        // Checked on every return to the foreground; when the use case says so, the privacy policy
        // screen opens.
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }

    fun onOpenConversation(conversation: CourseConversation) = navigator.openDirectChat(conversation)

    fun openPublicProfile(employeeId: String) = navigator.openPublicProfile(employeeId)

    fun back() = navigator.back()

    override fun onCleared() {
        launchContentUseCase.setPresenter(null)
        super.onCleared()
    }

    private fun refreshUnenrollEnabled() {
        // The info is captured when the check is started, not when it runs.
        val info = contentInfo
        viewModelScope.launch {
            val isEnabled = isSelfUnenrollEnabled(info)
            modifyState { copy(isUnenrollEnabled = isEnabled) }
        }
    }

    private fun getCuratorGroupState(uiItem: UIContentItem): CuratorGroupState? {
        val item = uiItem.contentItem
        // The curator group is shown only for an item with an expert and when messaging is
        // enabled; otherwise null hides it.
        val expert = item.expert ?: return null
        if (!userProvider.getFeatures().isMessagingEnabled) return null
        // The conversation's courseId and courseTitle come from the item itself.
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

    // region ILaunchContentPresenter: the launch reports from any thread.

    /**
     * An assignment's launch opens the editor of a new attempt.
     */
    override fun openHomework(data: HomeworkViewData) = onMain {
        // Like every presenter callback here, this runs on the main context, so navigation happens
        // there.
        navigator.openScreen(AssignmentAttemptEditorScreen(AttemptEditData(data.contentId, data.courseId, null, true)))
    }

    override fun waitCanBeLaunched(contentInfo: ContentLaunchInfo?) = onMain {
        // A non-null info means a launch is waiting and shows the loading dialog; null hides it.
        modifyState { copy(isLoadingDialogVisible = contentInfo != null) }
    }

    override fun updateProgress(progress: LoadingProgressData?) = onMain {
        // A null progress hides the progress dialog.
        modifyState { copy(progressDialogState = progress) }
    }

    override fun showError(error: LaunchError) = onMain { event(AssignmentInfoEvent.ShowLaunchError(error)) }

    override fun showError(error: DomainError) = onMain {
        // Content that cannot be found is reported as a sync error, as when opening finds no item
        // at start.
        if (error == DomainError.CONTENT_NOT_FOUND) {
            event(AssignmentInfoEvent.ShowSyncContentError)
        } else {
            event(AssignmentInfoEvent.ShowDomainError(error))
        }
    }

    // Launches of other content kinds have no effect on this screen.
    override fun openSpringCourse(data: SpringViewData) = Unit
    override fun openScormCourse(data: ScormViewData) = Unit
    override fun openLongread(data: LongreadViewData) = Unit
    override fun openLink(data: UrlViewData) = Unit
    override fun openMedia(data: MediaViewData) = Unit
    override fun openOnlineQuiz(data: OnlineQuizData) = Unit
    override fun openFile(filepath: String, data: DocumentViewData) = Unit

    private fun onMain(block: () -> Unit) {
        // Each callback becomes a coroutine on the main context in viewModelScope, so it runs
        // after the call returns and is dropped once the model is cleared.
        viewModelScope.launch(coroutineContextProvider.main) { block() }
    }

    // endregion
}
