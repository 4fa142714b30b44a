/*
 * Turns learning-path data pushed in by the use case into LiveData view states and one-shot events
 * for the info screen, and forwards user actions back to the use case. The update callbacks store
 * content, assignment and chapter data in shared private fields, then re-run the private update
 * functions that read those fields. Each update function recomputes one view state through
 * viewStateProvider. Chapter structure is rebuilt from the newest chapters, carrying settings over
 * from the previously shown chapters by position. Expanded-chapter flags gathered from listeners
 * are handed to the use case when the screen goes to the background.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.contentinfo.domain.learningPath.ILearningPathInfoUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathRecommendation
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.ToolbarBackgroundViewState
import com.torleno.islearn.contentinfo.ui.UIContentItem
import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter
import com.torleno.islearn.contentinfo.ui.tools.ChapterExpandListener
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.xwray.groupie.ExpandableGroup

class LearningPathInfoViewModel(
    val messagingFragmentProvider: (CourseConversation) -> Fragment,
    val questionsFragmentProvider: () -> Fragment,
    private val infoUseCase: ILearningPathInfoUseCase,
    private val stringPreparer: StringPreparer,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val viewStateProvider: LearningPathViewStateProvider,
    private val navigator: IContentInfoNavigator
) : ViewModel(), ILearningPathInfoViewModel {
    val showErrorEvent = SingleLiveEvent<DomainError>()
    val scrollStructureEvent = SingleLiveEvent<Int>()
    val showLaunchErrorEvent = SingleLiveEvent<LaunchError>()
    /**
     * Once this flag is true, showError drops every later DomainError, so the sync error stays the
     * only error shown.
     */
    val showSyncContentError = MutableLiveData(false)
    /**
     * Only read inside updateTabs, so a change here takes effect on the next updateContentInfo or
     * updateCatalogAssignment call.
     */
    var isQuestionsAvailableByServer = false
    var isQuestionsAvailable = MutableLiveData(false)
    var isQuestionsSelected = false
        private set
    val progressDialogState = MutableLiveData<LoadingProgressData>()
    val menuViewState = MutableLiveData<ContentInfoMenuData>()
    val titleViewState = MutableLiveData<TitleViewState>(TitleViewState.Waiting)
    val progressViewState = MutableLiveData<ProgressViewState>(ProgressViewState.Waiting)
    val statusViewState = MutableLiveData<StatusViewState>(StatusViewState.Waiting)
    val descriptionViewState = MutableLiveData<DescriptionViewState>(DescriptionViewState.Waiting)
    val durationViewState = MutableLiveData<DurationViewState>(DurationViewState.Waiting)
    val buttonsViewState = MutableLiveData<LaunchButtonsViewState>(LaunchButtonsViewState.Hidden)
    val recommendation =
        MutableLiveData<LearningPathRecommendation>(LearningPathRecommendation.Empty)
    val conversation = MutableLiveData<CourseConversation?>(null)
    /**
     * Set back to false each time updateLearningPathItems delivers new chapters.
     */
    val refreshing = SingleLiveEvent(false)

    var lastSelectedTabPosition: Int? = null

    private val mOpenConversationEvent by lazy { SingleLiveEvent<Unit>() }
    val openConversationEvent: LiveData<Unit> get() = mOpenConversationEvent

    fun onAssign() = infoUseCase.onAssignClick()

    fun onDownload() = infoUseCase.download()

    fun onStopDownload() = infoUseCase.stopDownload()

    fun onStopOpenFile() = infoUseCase.stopOpenFile()

    fun onDelete() = infoUseCase.onDelete()

    /**
     * Hands over the expanded states recorded since content info was loaded, keyed by chapter id.
     */
    fun onGoesToBackground() {
        infoUseCase.saveChapterExpandedStates(mChapterExpandedStates)
    }

    fun onForeground() {
        infoUseCase.onForeground()

        // The privacy policy check runs on every return to the foreground and opens the policy
        // screen whenever it returns true.
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }

    /**
     * Analytics are logged only for a selection the user made, but the selected flag follows every
     * change, user-driven or not.
     */
    fun onQuestionsTabSelectedByUser(isSelected: Boolean, isSelectedByUser: Boolean) {
        if (isSelected && isSelectedByUser) {
            infoUseCase.logQuestionsListOpen()
        }
        isQuestionsSelected = isSelected
    }

    fun onRecommendationIgnored() {
        // Observers receive null here, not the LearningPathRecommendation.Empty the field starts
        // with.
        recommendation.value = null
    }

    override fun onCleared() {
        infoUseCase.close()
    }

    /**
     * CONTENT_NOT_FOUND raises the sticky sync flag; any other value, null included, goes out as a
     * one-shot event. For example, after CONTENT_NOT_FOUND a later network error is ignored.
     */
    override fun showError(error: DomainError?) {
        if (showSyncContentError.value != true) {
            when (error) {
                DomainError.CONTENT_NOT_FOUND -> showSyncContentError.postValue(true)
                else -> showErrorEvent.postValue(error)
            }
        }
    }

    /**
     * postValue lets this be called off the main thread.
     */
    override fun showError(error: LaunchError) {
        showLaunchErrorEvent.postValue(error)
    }

    /**
     * A null info clears the item, so every view state is recomputed from null; the chapter
     * structure is not rebuilt here.
     */
    override fun updateContentInfo(info: LearningPathInfo?) {
        mUIContentItem = info?.let { UIContentItem(it.contentItem, stringPreparer) }

        updateTitleView()
        updateProgressView()
        updateStatusView()
        updateMenuView()
        updateDescriptionView()
        updateButtonsView()
        updateDurationView()
        updateTabs()
        updateConversation()
        updateToolbarBackgroundImage()
    }

    /**
     * Refreshes only the states that read mIsContentAssigned, including the chapter open and
     * download permissions in the structure.
     */
    override fun updateCatalogAssignment(isAssigned: Boolean) {
        mIsContentAssigned = isAssigned
        updateProgressView()
        updateStatusView()
        updateMenuView()
        updateButtonsView()
        updateStructure()
        updateTabs()
    }

    override fun updateProgress(newProgressData: LoadingProgressData?) {
        // Setting value directly means this must be called on the main thread, unlike the
        // postValue calls in showError.
        progressDialogState.value = newProgressData
    }

    override fun updateRecommendation(newRecommendation: LearningPathRecommendation) {
        recommendation.value = newRecommendation
    }

    private var mIsContentAssigned = false
    private var mUIContentItem: UIContentItem? = null

    /**
     * mNewChapters holds the latest chapters from the use case, and mCurrentChapters holds the
     * ones last rendered, which are the source of carried-over settings.
     */
    private var mNewChapters: List<StructureChapter> = listOf()
    private var mCurrentChapters: List<StructureChapter> = listOf()
    private val mChapterExpandedStates = mutableMapOf<ChapterId, IsChapterExpanded>()

    override fun updateLearningPathItems(newItems: List<StructureChapter>) {
        mNewChapters = newItems
        refreshing.postValue(false)
        updateStructure()
    }

    fun onContactTheExpertClicked() {
        // isMessagingEnabled is set from outside; while it is false the click does nothing.
        if (isMessagingEnabled) {
            mOpenConversationEvent.value = Unit
        }
    }

    var isMessagingEnabled: Boolean = false
    var isDescriptionExpanded: Boolean = false

    private fun updateTitleView() {
        titleViewState.value = viewStateProvider.getTitleViewState(mUIContentItem)
    }

    private fun updateProgressView() {
        progressViewState.value = viewStateProvider.getProgressViewState(
            contentItem = mUIContentItem?.contentItem,
            isAssigned = mIsContentAssigned
        )
    }

    private fun updateStatusView() {
        statusViewState.value = viewStateProvider.getStatusViewState(
            contentItem = mUIContentItem?.contentItem
        )
    }

    /**
     * When there is no content item, the menu keeps its previous value instead of being reset.
     */
    private fun updateMenuView() {
        mUIContentItem?.let {
            menuViewState.value = viewStateProvider.getDownloadMenuData(
                contentItem = it.contentItem ?: return,
                isUnassignEnabled = mIsContentAssigned,
            )
        }
    }

    private fun updateDescriptionView() {
        descriptionViewState.value = viewStateProvider.getDescriptionViewState(mUIContentItem)
    }

    private fun updateButtonsView() {
        buttonsViewState.value = viewStateProvider.getLaunchButtonsViewState(mUIContentItem)
    }

    private fun updateDurationView() {
        durationViewState.value = viewStateProvider.getDurationViewState(mUIContentItem)
    }

    private fun updateTabs() {
        // Questions need both server availability and assignment; for example, server true with
        // assignment false gives false.
        val isAvailable = isQuestionsAvailableByServer && mIsContentAssigned

        // Writes only on a change, so observers are not re-notified with the same value.
        if (isAvailable != isQuestionsAvailable.value) {
            isQuestionsAvailable.value = isAvailable
        }
    }

    private fun updateConversation() {
        // Yields null when there is no content item or the content has no expert, so the
        // conversation option cannot be built.
        conversation.value = mUIContentItem?.let {
            val contentId = it.contentItem.id
            val contentTitle = it.contentItem.title
            val expert = it.contentItem.expert ?: return@let null
            CourseConversation(expert.uid, expert.name, expert.avatarURL, contentId, contentTitle)
        }
    }

    private fun updateToolbarBackgroundImage() {
        mToolbarBackgroundViewState.value =
            viewStateProvider.getToolbarBackgroundViewState(mUIContentItem)
    }

    /**
     * Rebuilds the expandable groups from mNewChapters, wiring each chapter to this ViewModel and
     * to the current assignment state.
     */
    private fun updateStructure() {
        val resultStructure = mutableListOf<ExpandableGroup>()

        mNewChapters.forEachIndexed { newChapterIndex, newChapter ->
            with(newChapter) {
                setExpandStateListener(
                    ChapterExpandListener(
                        onExpand = { scrollStructureEvent.postValue(it) },
                        onStateChanged = { chapterId, isExpanded ->
                            onChapterExpandedStateChanged(
                                chapterId,
                                isExpanded
                            )
                        }
                    )
                )
                updateLearningPath(object : StructureChapter.ILearningPath {
                    // Both permissions simply mirror assignment, so unassigned content shows
                    // chapters that can neither be opened nor downloaded.
                    override val coursesCanBeOpened = mIsContentAssigned
                    override val canBeDownloaded = mIsContentAssigned
                })

                resultStructure.add(group)

                // Update settings from previous structure for this chapter
                mCurrentChapters.getOrNull(newChapterIndex)?.let { previousChapter ->
                    previousChapter.applySettingsTo(this)
                }

            }
        }

        // Swapped only after the loop, because the loop still reads the previous list.
        mCurrentChapters = mNewChapters
        structure.value = resultStructure
    }

    val structure = MutableLiveData<List<ExpandableGroup>>()

    /**
     * Created on first access through uiLazy and exposed read-only below.
     */
    private val mToolbarBackgroundViewState by uiLazy { MutableLiveData<ToolbarBackgroundViewState>() }
    val toolbarBackgroundViewState: LiveData<ToolbarBackgroundViewState> get() = mToolbarBackgroundViewState

    private fun onChapterExpandedStateChanged(chapterId: ChapterId, isExpanded: IsChapterExpanded) {
        // Changes made before content info arrives are not recorded, so they are not saved on
        // background.
        mUIContentItem?.run {
            // Expanded states are remembered only once content info is loaded
            mChapterExpandedStates[chapterId] = isExpanded
        }
    }

}
