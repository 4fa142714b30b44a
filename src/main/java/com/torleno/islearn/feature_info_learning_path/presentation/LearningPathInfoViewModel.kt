/*
 * The view of the learning path use case. The use case's reports arrive through the
 * ILearningPathInfoView methods and become state copies through modifyState, while one-time
 * messages leave as events. mUIContentItem and mIsAssigned mirror the latest item and enrolment
 * flag. The header, progress, status and download icon are rebuilt from them whenever either one
 * changes. The structure flow is requested with the flag, so it restarts when the flag changes,
 * and mChapters carries each chapter's expansion into the next emission. Completion and the stored
 * rating are followed from init for the life of viewModelScope, and onCleared closes the use case.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DeleteContentUseCase
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCase
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage
import com.torleno.islearn.feature_info_learning_path.domain.GetLearningPathStructureUseCase
import com.torleno.islearn.feature_info_learning_path.domain.LearningPathInfoUseCase
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.LearningPathDetailsMapper
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapter
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapterItem
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.xwray.groupie.Group
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The learning path screen: its header and enrolment, the structure tab (chapters that expand,
 * items that launch and download), the details tab (duration, description, team learning, curator,
 * unenrolment), the questions tab, the offline copy of the whole path and its rating. The use case
 * opens with the view model's factory and closes with the view model.
 */
class LearningPathInfoViewModel(
    initialState: LearningPathInfoState,
    private val courseReviewRatingStateStorage: ICourseReviewRatingStateStorage,
    val getQuestionsAnswersFragment: () -> Fragment,
    private val userProvider: IUserProvider,
    private val useCase: LearningPathInfoUseCase,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val viewStateProvider: LearningPathViewStateProvider,
    private val navigator: ILearningPathNavigator,
    private val checkReviewAppOnCompletion: CheckReviewAppOnCompletionUseCase,
    private val structureMapper: LearningPathStructureMapper,
    private val downloadContent: DownloadContentUseCase,
    private val deleteContent: DeleteContentUseCase,
    private val cancelDownloadContent: CancelDownloadContentUseCase,
    private val downloadStateMapper: DownloadStateMapper,
    private val uiContentItemMapper: UIContentItemMapper,
    private val errorPresenter: IErrorPresenter,
    private val courseCuratorStorage: ICourseCuratorStorage,
    private val contentRepository: IContentRepository,
    private val reviewAppViewModel: IReviewAppViewModel,
    private val unenrollContent: IUnenrollCatalogContentUseCase,
    private val detailsMapper: LearningPathDetailsMapper,
    private val getLearningPathStructure: GetLearningPathStructureUseCase,
    private val contentCompletionObserver: ContentCompletionObserver,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
) : SingleStateViewModel<LearningPathInfoState, LearningPathInfoEvent>(initialState),
    ILearningPathInfoView,
    StructureChapterItem.IActionsListener {

    // The last mapped item, null until the first report. The toolbar download actions do nothing
    // while it is null.
    private var mUIContentItem: UIContentItem? = null
    // False until the first assignment report, whatever the launch info says.
    private var mIsAssigned = false
    // Null until the first structure observation, which lets updateAssignmentState start that
    // observation even when the flag is unchanged.
    private var mStructureJob: Job? = null
    // The previous emission's chapters by id, used as the source of each chapter's settings for
    // the next emission.
    private var mChapters: Map<Long, StructureChapter> = emptyMap()

    // Read from the current state's launch info on every access.
    private val learningPathId get() = CurrentState.contentInfo.contentId

    init {
        // The questions tab is there where the portal has questions and answers; opened at an answer, it is chosen.
        if (userProvider.getFeatures().isQuestionsAnswersEnabled) {
            // True only for an answerId that is neither null nor blank.
            val atAnswer = !CurrentState.contentInfo.answerId.isNullOrBlank()
            // Existing tabs keep their selection only when the screen is not opened at an answer,
            // and the questions tab is appended last. For example, tabs [structure selected,
            // details] with answerId "a" become [structure, details, questions selected]; without
            // an answer, structure stays selected and questions is not.
            modifyState {
                copy(tabLayoutState = tabLayoutState.map { it.copy(isSelected = it.isSelected && !atAnswer) } + TabItem(LearningPathTab.QUESTIONS_ANSWERS, isSelected = atAnswer))
            }
        }
        // Only true values pass, and each one calls onCompleted, so a repeated true asks again.
        contentCompletionObserver.isCompleted()
            .filter { it }
            .onEach { onCompleted() }
            .launchIn(viewModelScope)
        // Every stored rating state for this path is copied into the state as it arrives.
        courseReviewRatingStateStorage.getRatingState(learningPathId)
            .onEach { rating -> modifyState { copy(ratingState = rating) } }
            .launchIn(viewModelScope)
    }

    // A null item still rebuilds the title, buttons and toolbar from null. It skips the curator
    // and details.
    override fun updateContentInfo(item: BaseContentItem?) {
        val uiItem = item?.let(uiContentItemMapper::map)
        mUIContentItem = uiItem
        modifyState {
            copy(
                titleViewState = viewStateProvider.getTitleViewState(uiItem),
                buttonsViewState = viewStateProvider.getLaunchButtonsViewState(uiItem),
                toolbarBackgroundViewState = viewStateProvider.getToolbarBackgroundViewState(uiItem),
            )
        }
        // The assigned views use the item as well as the flag, so a new item rebuilds them too.
        updateAssignedViews()
        if (uiItem != null) {
            // The curator is set on every non-null item. It is a conversation with the path's
            // expert, or null when the item has no expert.
            courseCuratorStorage.setCurator(learningPathId, uiItem.contentItem.expert?.let {
                CourseConversation(it.uid, it.name, it.avatarURL, uiItem.contentItem.id, uiItem.contentItem.title, it.canSendMessage)
            })
            updateDetails(uiItem)
        }
    }

    override fun updateAssignmentState(isAssigned: Boolean) {
        // Compared before storing, so the check sees the old value.
        val changed = isAssigned != mIsAssigned
        mIsAssigned = isAssigned
        updateAssignedViews()
        // The structure is requested with the flag, so it restarts on a change or when none has
        // started yet. For example, a first report of false starts it even though mIsAssigned was
        // already false; a later true restarts it; a repeated true leaves it running.
        if (changed || mStructureJob == null) observeStructure()
    }

    override fun updateProgress(progress: LoadingProgressData?) {
        // Null hides the progress dialog; cancelLaunch and waitCanBeLaunched with null launch info
        // both lead here.
        modifyState { copy(progressDialogState = progress) }
    }

    /**
     * A path that is not found closes the screen after saying so.
     */
    override fun showError(error: DomainError) {
        // Any other domain error only shows a message and keeps the screen open.
        if (error == DomainError.CONTENT_NOT_FOUND) {
            event(LearningPathInfoEvent.ShowSyncContentError)
            navigator.back()
        } else {
            event(LearningPathInfoEvent.ShowDomainError(error))
        }
    }

    override fun showError(error: LaunchError) {
        // A required app update opens a dialog kept in state until hideAppUpdateDialog; every
        // other launch error is a one-time message.
        if (error == LaunchError.NEED_APP_UPDATE) {
            modifyState { copy(isAppUpdateDialogVisible = true) }
        } else {
            event(LearningPathInfoEvent.ShowLaunchError(error))
        }
    }

    // The path's own launch button; its guards are in the use case.
    fun launch() = useCase.launch()

    // A tapped item of the structure; enrolment and the throttle are checked in the use case.
    override fun onLaunch(contentId: Long) = useCase.launch(contentId)

    fun cancelLaunch() {
        // The use case's cancel does not report progress, so the dialog is cleared here.
        useCase.cancelLaunch()
        modifyState { copy(progressDialogState = null) }
    }

    fun onTabSelected(position: Int) {
        // At most one tab ends up selected; a position outside the list leaves none selected.
        modifyState { copy(tabLayoutState = tabLayoutState.mapIndexed { index, tab -> tab.copy(isSelected = index == position) }) }
    }

    fun onChapterExpanded(chapterId: Long, isExpanded: Boolean) {
        // Saved through the structure use case; the state is not changed here.
        getLearningPathStructure.saveChapterExpandedState(learningPathId, chapterId, isExpanded)
    }

    fun onDescriptionExpanded(isExpanded: Boolean) {
        modifyState {
            // Only Description items change; all others are kept as they are.
            copy(detailsState = detailsState.copy(items = detailsState.items.map {
                if (it is DetailsItem.Description) it.copy(isExpanded = isExpanded) else it
            }))
        }
    }

    /**
     * The learner pulled the structure down: the learner's list is synced again.
     */
    fun refresh() {
        // The spinner is cleared by updateContentList's last callback, or earlier by any structure
        // emission, since observeStructure also sets isRefreshing to false.
        modifyState { copy(structureState = structureState.copy(isRefreshing = true)) }
        // The last callback posts its state change through viewModelScope.launch rather than
        // changing the state directly.
        contentRepository.updateContentList(true, { }) {
            viewModelScope.launch { modifyState { copy(structureState = structureState.copy(isRefreshing = false)) } }
        }
    }

    /**
     * An item's download icon: what is not there is downloaded, what is stored is deleted, what is
     * coming is cancelled.
     */
    override fun onDownload(contentId: Long, loadingState: LoadingState) {
        // An item not stored under this path makes the tap do nothing.
        val item = contentRepository.getContentItem(contentId, learningPathId) ?: return
        // The path's id serves as the course id of its items, and isLearningPath is false because
        // each item is a single item.
        val courseId = CourseId(learningPathId)
        viewModelScope.launch {
            when (loadingState) {
                LoadingState.DOWNLOADED -> deleteContent(contentId, courseId, isLearningPath = false)
                LoadingState.DOWNLOADING, LoadingState.QUEUED -> cancelDownloadContent(contentId, courseId, isLearningPath = false)
                // Uploading and non-downloadable items have no download action.
                LoadingState.UPLOADING, LoadingState.NOT_DOWNLOADABLE -> Unit
                // Idle, failed and partly downloaded items all start a download through the
                // mapper, which is given the stored item.
                LoadingState.IDLE, LoadingState.FAILED, LoadingState.PARTIALLY_DOWNLOADED -> downloadStateMapper.download(contentId, courseId, item)
            }
        }
    }

    /**
     * The toolbar's icon does the same for the whole path; deleting it is asked first.
     */
    fun onDownloadsIconClick() {
        // Nothing happens before the first item arrives.
        val item = mUIContentItem?.contentItem ?: return
        // The whole path is downloaded, cancelled and deleted under the no-course id, unlike its
        // items.
        val noCourse = CourseId(CourseId.NO_COURSE)
        when (CurrentState.downloadsState.iconStatus) {
            DownloadsIconStatus.NotDownloaded, DownloadsIconStatus.Error ->
                viewModelScope.launch { downloadStateMapper.download(item.id, noCourse, item) }
            DownloadsIconStatus.Waiting, is DownloadsIconStatus.InProgress ->
                viewModelScope.launch { cancelDownloadContent(item.id, noCourse, item.isLearningPath) }
            // For a completed download only the dialog opens; the deletion waits for
            // deleteDownload.
            DownloadsIconStatus.Completed -> modifyState { copy(downloadsState = downloadsState.copy(isDeleteDialogVisible = true)) }
            DownloadsIconStatus.NotDownloadable -> Unit
        }
    }

    fun deleteDownload() {
        val item = mUIContentItem?.contentItem ?: return
        // The dialog is hidden before the deletion starts, and the deletion runs in
        // viewModelScope.
        hideDeleteDialog()
        viewModelScope.launch { deleteContent(item.id, CourseId(CourseId.NO_COURSE), item.isLearningPath) }
    }

    fun hideDeleteDialog() {
        modifyState { copy(downloadsState = downloadsState.copy(isDeleteDialogVisible = false)) }
    }

    fun hideAppUpdateDialog() {
        modifyState { copy(isAppUpdateDialogVisible = false) }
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
        // Both dialog changes happen in one state change.
        modifyState { copy(isUnenrollDialogVisible = false, isLoadingDialogVisible = true) }
        viewModelScope.launch {
            // Success sends its message and goes back. An error picks the message from its type,
            // and types other than no internet and server error count as unknown.
            when (val result = unenrollContent(learningPathId)) {
                is ApiResult.Success -> {
                    event(LearningPathInfoEvent.ShowUnenrollSuccess)
                    navigator.back()
                }
                is ApiResult.Error -> event(
                    when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> LearningPathInfoEvent.ShowNoInternetError
                        ApiResult.ErrorType.ServerError -> LearningPathInfoEvent.ShowServerError
                        else -> LearningPathInfoEvent.ShowUnknownError
                    }
                )
            }
            // Runs after either result, including after navigating back on success.
            modifyState { copy(isLoadingDialogVisible = false) }
        }
    }

    // The stars, with no review or comment ids.
    fun onRate(rating: Int) = event(LearningPathInfoEvent.OpenReviews(rating, null, null))

    // A review and comment to open, with no stars.
    fun openReviews(reviewId: String?, reviewCommentId: String?) =
        event(LearningPathInfoEvent.OpenReviews(null, reviewId, reviewCommentId))

    fun onForeground() {
        useCase.onForeground()
        // Checked every time the screen returns to the foreground; the policy opens whenever the
        // check returns true.
        if (checkPrivacyPolicyUseCase()) navigator.openPrivacyPolicy()
    }

    fun onOpenConversation(conversation: CourseConversation) = navigator.openDirectChat(conversation)

    fun openPublicProfile(employeeId: String) = navigator.openPublicProfile(employeeId)

    fun openTeamLearning() = navigator.openCourseRequestEditor(courseId = learningPathId)

    fun back() = navigator.back()

    override fun onCleared() {
        // The use case's scope is cancelled before the view model's own teardown.
        useCase.close()
        super.onCleared()
    }

    private fun updateAssignedViews() {
        // May be null, in which case the view states are built for no item.
        val item = mUIContentItem?.contentItem
        modifyState {
            copy(
                progressViewState = viewStateProvider.getProgressViewState(item, mIsAssigned),
                statusViewState = if (mIsAssigned) viewStateProvider.getStatusViewState(item) else com.torleno.islearn.corecontentui.ui.view.status.StatusViewState.Hidden,
            )
        }
        // The icon status is found in a coroutine, so the icon in the state can update after the
        // progress and status.
        viewModelScope.launch {
            val iconStatus = viewStateProvider.getDownloadIconStatusState(item, mIsAssigned)
            modifyState { copy(downloadsState = downloadsState.copy(iconStatus = iconStatus)) }
        }
    }

    private fun updateDetails(uiItem: UIContentItem) {
        viewModelScope.launch {
            // The details are built from the item together with the screen's launch info.
            val items = detailsMapper.map(uiItem, CurrentState.contentInfo)
            // Read before the items are replaced, so a rebuild keeps the description's expanded
            // flag; it is false when there is no description yet.
            val isExpanded = CurrentState.detailsState.items.filterIsInstance<DetailsItem.Description>().firstOrNull()?.isExpanded ?: false
            modifyState {
                copy(detailsState = detailsState.copy(items = items.map {
                    if (it is DetailsItem.Description) it.copy(isExpanded = isExpanded) else it
                }))
            }
        }
    }

    /**
     * Chapters keep whether they are open across updates of the structure.
     */
    private fun observeStructure() {
        // Cancels the earlier collection, so only one structure flow is collected at a time.
        mStructureJob?.cancel()
        // The structure is requested with the current flag, so a flag change needs a new request.
        mStructureJob = getLearningPathStructure(learningPathId, mIsAssigned)
            .onEach { items ->
                val mapped = structureMapper.map(items, this)
                val chapters = mapped.filterIsInstance<StructureChapter>().associateBy { it.id }
                // Each new chapter whose id was there before gets the old chapter's settings, and
                // a new id keeps its defaults. Chapters that disappear are dropped when mChapters
                // is replaced.
                chapters.forEach { (id, chapter) -> mChapters[id]?.applySettingsTo(chapter) }
                mChapters = chapters
                // Chapters add their group; other items are put in the list as they are.
                val groups: List<Group> = mapped.map { if (it is StructureChapter) it.group else it }
                // Every emission also ends a pull-to-refresh spinner.
                modifyState { copy(structureState = structureState.copy(items = groups, isRefreshing = false)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The path was just completed: congratulations where the experiment has them, and the app's
     * rating request where it may show.
     */
    private fun onCompleted() {
        // The congratulation is shown only where the experiment toggle allows it.
        if (abExperimentsFeatureToggleProvider.isComplimentOnCompletionEnabled()) {
            event(LearningPathInfoEvent.ShowCongratulation)
        }
        // Runs on every completion, with null as the second argument.
        checkReviewAppOnCompletion(learningPathId, null)
        if (CurrentState.isReviewAppEnabled) {
            // The review-app flow runs in viewModelScope only while the state's isReviewAppEnabled
            // is true.
            viewModelScope.launch { reviewAppViewModel.launch() }
        }
    }
}
