/*
 * Holds the screen state for one learning track and turns user actions into state changes,
 * navigation and one-shot events. Calling init(id) stores the id and fetches the track; on success
 * the mapper turns the track flow into view states, and updateStructure copies each one into
 * state. Each track the flow emits is also kept for onAssign and triggers a self-unenroll check.
 * The callbacks for opening a course and expanding a stage are registered on the mapper at
 * construction, and expanding a stage saves the change and then reloads.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontentui.ui.InfoViewViewStateFactory
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_info_learning_track_impl.domain.AssignLearningTrackResult
import com.torleno.islearn.feature_info_learning_track_impl.domain.AssignLearningTrackUseCase
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackViewState
import com.torleno.islearn.feature_messaging_api.CourseConversation
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LearningTrackViewModel @Inject constructor(
    initialState: LearningTrackState,
    private val userProvider: IUserProvider,
    private val service: ILearningTrackService,
    private val errorStrings: ErrorStrings,
    private val learningTrackMapper: LearningTrackMapper,
    private val errorTextProvider: IErrorTextProvider,
    private val navigator: ILearningTrackNavigator,
    private val improvementFeatureToggle: IAssignmentImprovementFeatureToggle,
    private val assignLearningTrack: AssignLearningTrackUseCase,
    private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
    private val unenrollContent: IUnenrollCatalogContentUseCase,
) : SingleStateViewModel<LearningTrackState, LearningTrackEvent>(initialState) {

    /**
     * The running collection of the mapped structure flow. It is replaced on every successful
     * fetch so that only one collector writes structure state.
     */
    private var mStructureJob: Job? = null

    fun isCuratorEnabled(): Boolean = improvementFeatureToggle.isEnabled()

    fun isPublicProfileEnabled(): Boolean {
        val features = userProvider.getFeatures()
        // The public profile counts as enabled when either the public profile flag or the org
        // chart flag is set.
        return features.isPublicProfileEnabled || features.isOrgChartEnabled
    }

    override fun onCleared() {
        mStructureJob?.cancel()
    }

    var isDescriptionExpanded = false

    /**
     * Runs before init(id), so the mapper already has both callbacks when it maps the first track.
     * Course taps open content info, and stage expansion goes to onStageExpanded.
     */
    init {
        learningTrackMapper.setOnCourseOpen { openContentInfo(it) }
        learningTrackMapper.setOnStageExpanded(::onStageExpanded)
    }

    /**
     * Call this before the other loading methods, because getData and unenroll read the id from
     * CurrentState.
     */
    fun init(id: LearningTrackId) {
        modifyState {
            it.copy(
                learningTrackId = id,
            )
        }
        loadData()
    }

    fun unenroll() {
        // Reads the id before the coroutine starts, so the request uses the id that was current
        // when unenroll was called.
        val contentId = CurrentState.learningTrackId.value
        modifyState {
            it.copy(
                isLoadingDialogVisible = true,
            )
        }
        viewModelScope.launch {
            // Both branches fall through to hide the loading dialog. On success, the success event
            // is sent before the screen navigates back.
            when (val result = unenrollContent(contentId)) {
                is ApiResult.Success -> {
                    event { LearningTrackEvent.ShowUnenrollSuccess }
                    navigator.back()
                }
                is ApiResult.Error -> {
                    event {
                        // Only NoInternet and ServerError get their own events, and every other
                        // error type becomes ShowUnknownError.
                        when (result.errorType) {
                            ApiResult.ErrorType.NoInternet -> LearningTrackEvent.ShowNoInternetError
                            ApiResult.ErrorType.ServerError -> LearningTrackEvent.ShowServerError
                            else -> LearningTrackEvent.ShowUnknownError
                        }
                    }
                }
            }
            modifyState {
                it.copy(
                    isLoadingDialogVisible = false,
                )
            }
        }
    }

    fun onAssign() {
        modifyState {
            it.copy(
                isLoadingDialogVisible = true,
            )
        }
        viewModelScope.launch {
            // The use case returns a flow that launchIn collects in viewModelScope. Each emitted
            // result hides the loading dialog, an error shows its mapped string, and success
            // reloads through getData(false), which does not invalidate the cache.
            assignLearningTrack(mLearningTrack ?: return@launch).onEach { result ->
                modifyState {
                    it.copy(
                        isLoadingDialogVisible = false,
                    )
                }
                when (result) {
                    is AssignLearningTrackResult.Error -> {
                        event(LearningTrackEvent.ShowError(errorStrings[result.error]))
                    }
                    AssignLearningTrackResult.Success -> {
                        getData(false)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The first load shows the refreshing indicator and uses cached data when it is available.
     */
    private fun loadData() {
        modifyState {
            it.copy(
                isRefreshing = true,
            )
        }
        getData(false)
    }

    /**
     * The most recent track emitted by the fetched flow. It is set inside getData's onEach before
     * mapping.
     */
    private var mLearningTrack: LearningTrack? = null

    fun onTabSelected(position: Int) {
        // Marks only the tab at position as selected. For example, with three tabs and position 1,
        // the flags become false, true, false. A position outside the range leaves no tab
        // selected.
        modifyState { state ->
            state.copy(
                tabs = state.tabs.mapIndexed { index, tab ->
                    tab.copy(
                        isSelected = index == position
                    )
                }
            )
        }
    }

    fun back() = navigator.back()
    /**
     * Pull-to-refresh shows the indicator and forces the cache to be invalidated. onResume also
     * invalidates the cache but leaves isRefreshing unchanged.
     */
    fun onRefresh() {
        modifyState {
            it.copy(
                isRefreshing = true,
            )
        }
        getData(true)
    }

    fun onResume() = getData(true)

    fun openPublicProfile(employeeId: String) {
        navigator.openPublicProfile(employeeId)
    }

    fun onOpenConversation(courseConversation: CourseConversation) {
        navigator.openDirectChat(courseConversation)
    }

    private fun openContentInfo(course: LearningTrackCourse) {
        navigator.openContentInfo(
            contentId = course.contentItem.id,
            contentUid = course.contentItem.uid,
            stageId = course.stageId.value
        )
    }

    /**
     * Runs asynchronously and writes its result to isUnenrollEnabled. It is called for each track
     * emission, so every emission starts a new check.
     */
    private fun updateSelfUnenroll(id: LearningTrackId) {
        viewModelScope.launch {
            val isSelfUnenrollEnabled = isSelfUnenrollEnabled(id.value, null, null)
            modifyState {
                it.copy(
                    isUnenrollEnabled = isSelfUnenrollEnabled,
                )
            }
        }
    }

    /**
     * Fetches the track for the id in current state. On success, it starts collecting the mapped
     * flow in the background, and on error it sends showError. isRefreshing is cleared as soon as
     * fetch returns in either case, even while the collection keeps running. getExhaustive makes
     * the when cover every ServiceResult subtype.
     */
    private fun getData(invalidateCache: Boolean) {
        viewModelScope.launch {
            when (
                val result = service.fetch(
                    id = CurrentState.learningTrackId,
                    invalidateCache = invalidateCache
                )
            ) {
                is ServiceResult.Success -> {
                    // Cancels the previous collector before starting a new one. Without this, an
                    // older flow could keep calling updateStructure and overwrite newer state.
                    mStructureJob?.cancel()
                    mStructureJob = null
                    mStructureJob = learningTrackMapper.map(
                        result.data.onEach {
                            mLearningTrack = it
                            updateSelfUnenroll(it.id)
                        }
                    ).onEach(::updateStructure)
                        .launchIn(viewModelScope)
                }
                is ServiceResult.Error -> showError(result)
            }.getExhaustive()

            modifyState {
                it.copy(
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Saves the expanded state through the service first, then reloads with getData(false) so the
     * new structure reflects it.
     */
    private fun onStageExpanded(stageId: Long, trackId: Long) {
        viewModelScope.launch {
            service.updateStageExpanded(stageId, trackId)
            getData(false)
        }
    }

    private fun updateStructure(data: LearningTrackViewState) {
        // Keeps only the group of each item as the structure list.
        val groups = data.items.map { it.group }
        modifyState {
            it.copy(
                titleViewState = data.title,
                descriptionViewState = data.description,
                status = data.status,
                toolbarBackgroundViewState = if (data.thumbnailUrl != null) {
                    ToolbarBackgroundViewState.Custom(
                        thumbnailUrl = data.thumbnailUrl,
                        placeholder = ToolbarBackgroundViewState.Default.LearningTrack
                    )
                } else {
                    ToolbarBackgroundViewState.Default.LearningTrack
                },
                durationViewState = data.durationViewState,
                structureItems = groups,
                curatorGroupState = if (data.courseConversation != null) {
                    CuratorGroupState.Visible(data.courseConversation)
                } else {
                    CuratorGroupState.Gone
                },
                launchButtonsViewState = InfoViewViewStateFactory.getLaunchButtonsViewState(data.infoviewButtonsViewState),
            )
        }
        // Certificate visibility is set in a separate modifyState right after the structure
        // update.
        updateCertificateWidgetVisibility(data.certificate)
    }

    private fun updateCertificateWidgetVisibility(certificate: LearningTrackCertificate) {
        modifyState {
            it.copy(
                isCertificateWidgetVisible = when (certificate) {
                    LearningTrackCertificate.HIDDEN -> false
                    else -> true
                }
            )
        }
    }

    private fun showError(result: ServiceResult.Error) {
        when (result.error) {
            // TOO_OFTEN errors are dropped without any event. Every other error shows the text
            // from errorTextProvider.
            ServiceError.TOO_OFTEN -> Unit // ignore
            else -> event {
                LearningTrackEvent.ShowError(errorTextProvider.getText(result))
            }
        }
    }

    /**
     * Sets only the flag for the unenroll confirmation dialog. The actual unenroll happens in
     * unenroll().
     */
    fun showEnrollConfirmationDialog() {
        modifyState {
            it.copy(
                isUnenrollDialogVisible = true,
            )
        }
    }

    /**
     * Clears the same unenroll dialog flag that showEnrollConfirmationDialog sets.
     */
    fun hideEnrollConfirmationDialog() {
        modifyState {
            it.copy(
                isUnenrollDialogVisible = false,
            )
        }
    }
}
