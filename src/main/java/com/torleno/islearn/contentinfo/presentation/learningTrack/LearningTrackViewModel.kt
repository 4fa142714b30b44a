/*
 * Drives a learning track screen. loadData, onRefresh, onResume and onStageExpanded all end in
 * getData, which fetches the track from the service inside a coroutine and maps the result through
 * an Rx observable into a LearningTrackViewState. Each emitted state is written into the title,
 * description, status, thumbnail, certificate and expert group LiveData, and its structure items
 * are passed to the Groupie adapter. mStructureDisposable holds the current subscription: each
 * successful fetch replaces it, and onCleared disposes it. Service errors become one-shot text
 * events, except TOO_OFTEN, which produces no message.
 */
package com.torleno.islearn.contentinfo.presentation.learningTrack

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.ui.ExpertGroupState
import com.torleno.islearn.contentinfo.ui.learningTrack.LearningTrackViewState
import com.torleno.islearn.contentinfo.ui.learningTrack.structure.IStructureTopLevelItem
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import kotlinx.coroutines.launch

internal class LearningTrackViewModel(
    private val service: ILearningTrackService,
    private val learningTrackMapper: ILearningTrackMapper,
    private val errorTextProvider: IErrorTextProvider,
    private val messagingFragmentProvider: (CourseConversation) -> Fragment,
    private val imageLoader: IImageLoader,
    private val navigator: IAppNavigator
) : ViewModel() {
    private val mTitle: MutableLiveData<TitleViewState> = MutableLiveData()
    val title: LiveData<TitleViewState> by lazy { mTitle }

    private val mDescription: MutableLiveData<DescriptionViewState> = MutableLiveData()
    val description: LiveData<DescriptionViewState> by lazy { mDescription }

    var isDescriptionExpanded = false

    private val mStatus: MutableLiveData<LearningTrackStatus> = MutableLiveData()
    val status: LiveData<LearningTrackStatus> by lazy { mStatus }

    private val mThumbnailUrl: MutableLiveData<String> = MutableLiveData()
    val thumbnailUrl: LiveData<String> by lazy { mThumbnailUrl }

    private val mItemsAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    val itemsAdapter: RecyclerView.Adapter<*> by lazy { mItemsAdapter }

    private val mIsRefreshing: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val isRefreshing: LiveData<Boolean> by lazy { mIsRefreshing }

    private val mShowErrorEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val showErrorEvent: LiveData<String> by lazy { mShowErrorEvent }

    /**
     * Starts false, so the certificate widget stays hidden until the first view state sets it
     * through updateCertificateWidgetVisibility.
     */
    val isCertificateWidgetVisible = MutableLiveData(false)

    private val mExpertGroupState: MutableLiveData<ExpertGroupState> by uiLazy { MutableLiveData() }
    val expertGroupState: LiveData<ExpertGroupState> by uiLazy { mExpertGroupState }

    private val mOpenConversation: SingleLiveEvent<CourseConversation> by uiLazy { SingleLiveEvent() }
    val openConversation: LiveData<CourseConversation> by uiLazy { mOpenConversation }

    /**
     * These are the items shown last, indexed by position, so updateStructure can copy each one's
     * settings onto the new item at the same index.
     */
    private var mCurrentItems = listOf<IStructureTopLevelItem>()
    /**
     * Starts already disposed, so the dispose call before the first subscription does nothing.
     */
    private var mStructureDisposable: Disposable = Disposables.disposed()

    override fun onCleared() {
        mStructureDisposable.dispose()
    }

    /**
     * Shows the refresh indicator and allows a cached result.
     */
    fun loadData() {
        mIsRefreshing.value = true
        getData(false)
    }

    /**
     * Shows the refresh indicator and asks the service to bypass its cache.
     */
    fun onRefresh() {
        mIsRefreshing.value = true
        getData(true)
    }

    /**
     * Reloads without the cache and does not set the refresh flag, so the indicator only switches
     * on if it was already on.
     */
    fun onResume() {
        getData(true)
    }

    fun getImageLoader() = imageLoader

    fun getMessagingFragmentProvider() = messagingFragmentProvider

    /**
     * Passes the course id and stage id, with fixed values for every other argument.
     */
    fun openContentInfo(course: LearningTrackCourse) {
        navigator.openContentInfo(
            ContentItemType.learning_path,
            course.id,
            -1L,
            course.stageId,
            false,
            false,
            "",
            false
        )
    }

    private fun getData(invalidateCache: Boolean) {
        viewModelScope.launch {
            val result = service.fetch(invalidateCache)
            when (result) {
                is ServiceResult.Success -> {
                    val observable = learningTrackMapper.map(result.data)
                    // The old subscription is disposed before the new one starts, so a slower
                    // earlier mapping cannot overwrite the state from this fetch.
                    mStructureDisposable.dispose()
                    mStructureDisposable = observable.subscribe(::updateStructure)
                }
                is ServiceResult.Error -> showError(result)
            }.exhaustive

            // This runs after both branches, so the indicator is cleared even when the fetch fails
            // or the error is TOO_OFTEN.
            mIsRefreshing.value = false
        }
    }

    /**
     * The expansion is saved through the service first. Only after that call returns does getData
     * start its own coroutine and reload, allowing the cache.
     */
    fun onStageExpanded(stageId: Long, trackId: Long) {
        viewModelScope.launch {
            service.updateStageExpanded(stageId, trackId)
            getData(invalidateCache = false)
        }
    }

    /**
     * For example, with 3 old items and 4 new ones, new items 0 to 2 receive settings from old
     * items 0 to 2, and item 3 keeps its own settings.
     */
    private fun updateStructure(viewState: LearningTrackViewState) {
        // Carry settings of the previously shown item at the same position over to the new one
        val updates = viewState.items.mapIndexed { index, new ->
            mCurrentItems.getOrNull(index)?.applySettingsTo(new)
            new.group
        }
        // A non-null conversation shows the expert group with that conversation. A null one hides
        // the group.
        viewState.courseConversation?.let {
            mExpertGroupState.value = ExpertGroupState.Visible(it)
        } ?: run {
            mExpertGroupState.value = ExpertGroupState.Gone
        }
        // The adapter diffs against the groups it already holds. mCurrentItems is replaced only
        // after this, so the next call copies settings from what is now shown.
        mItemsAdapter.update(updates)
        mCurrentItems = viewState.items
        mTitle.value = viewState.title
        mDescription.value = viewState.description
        mStatus.value = viewState.status
        mThumbnailUrl.value = viewState.thumbnailUrl
        updateCertificateWidgetVisibility(viewState.certificate)
    }

    fun onOpenConversation(courseConversation: CourseConversation) {
        mOpenConversation.value = courseConversation
    }

    /**
     * Any certificate value other than HIDDEN shows the widget.
     */
    private fun updateCertificateWidgetVisibility(certificate: LearningTrackCertificate) {
        val visible = when (certificate) {
            LearningTrackCertificate.HIDDEN -> false
            else -> true
        }
        isCertificateWidgetVisible.value = visible
    }

    private fun showError(error: ServiceResult.Error) {
        // A TOO_OFTEN error is dropped silently, so rapid repeated refreshes do not show a
        // message.
        if (error.type != ServiceError.TOO_OFTEN) {
            val errorText = errorTextProvider.getText(error)
            mShowErrorEvent.value = errorText
        }
    }
}
