/*
 * Backs a content list screen whose list type comes from the constructor, and turns interactor
 * callbacks and feature flows into LiveData for the UI. The interactor is built with this view
 * model, so it can call the IContentListViewModel overrides below to update the title, list,
 * refresher, folder-dependent tab visibility, errors and navigation. onCreate must run first: it
 * starts the interactor and subscribes the feature-toggle, filter, catalog-tab request and
 * content-count flows in viewModelScope. Tab states are immutable snapshots, replaced by copy() on
 * each change, and a null snapshot leaves a copy with nothing to change.
 */
package com.torleno.islearn.contentlist.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.contentlist.di.IContentListNavigator
import com.torleno.islearn.contentlist.domain.IContentListInteractor
import com.torleno.islearn.contentlist.navigation.CatalogTabsNavigator
import com.torleno.islearn.contentlist.ui.ContentListViewState
import com.torleno.islearn.contentlist.ui.FolderViewState
import com.torleno.islearn.contentlist.ui.RefresherState
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor
import com.torleno.islearn.corecontentui.LearningTrackWarningDialogViewModel
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_api.feature.IOpenMeetingsFeatureToggle
import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContentListViewModel(
    interactorFactory: IContentListInteractorFactory,
    val contentListType: ContentListType,
    private val learningTrackFeatureToggle: ILearningTrackFeatureToggle,
    private val meetingsFeatureToggle: IOpenMeetingsFeatureToggle,
    private val catalogFeatureToggleFlow: Flow<Boolean>,
    private val contentCountFlow: Flow<ContentCount>,
    private val meetingsFilterRepository: ICatalogTrainingsFiltersProvider,
    private val userAvatarViewModel: UserAvatarViewModel,
    private val stringPreparer: StringPreparer,
    private val navigator: IContentListNavigator,
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    val catalogTabsNavigator: CatalogTabsNavigator
) : ViewModel(), IContentListViewModel {

    /**
     * The factory receives this view model, which gives the interactor a route to the override
     * methods below; the interactor is stopped in onCleared.
     */
    private val mInteractor: IContentListInteractor = interactorFactory.get(this, contentListType)
    private val mOpenLearningTrackInteractor: IOpenLearningTrackInteractor = interactorFactory.getOpenLearningTrackInteractor()

    private val mUnsupportedApiVersionDialogViewModel = ApiErrorDialogViewModel(interactorFactory.unsupportedApiDialogInteractor)
    private val mLearningTrackWarningDialogViewModel = LearningTrackWarningDialogViewModel()

    /**
     * uiLazy defers reading the dialog view model's LiveData until the UI first asks for it.
     */
    val unsupportedApiVersionDialog: LiveData<IAppCompatAlertDialogFactory?> by uiLazy {
        mUnsupportedApiVersionDialogViewModel.dialogFactory
    }

    val learningTrackWarningDialog: LiveData<IAppCompatAlertDialogFactory> by uiLazy {
        mLearningTrackWarningDialogViewModel.dialogFactory
    }

    val titleState: MutableLiveData<String> = MutableLiveData()
    val listState: MutableLiveData<ContentListViewState> = MutableLiveData()
    val refresherState: MutableLiveData<RefresherState> = MutableLiveData()
    /**
     * Starts visible with an empty count; the public view below drops repeated equal states so
     * observers only see real changes.
     */
    private val mCoursesTabsState: MutableLiveData<CoursesTabsState?> =
        MutableLiveData(CoursesTabsState(true, ContentCount.empty()))
    val coursesTabsState: LiveData<CoursesTabsState?> by uiLazy {
        mCoursesTabsState.distinctUntilChanged()
    }

    /**
     * Meetings visibility is seeded from the toggle's current value, and later emissions from its
     * observable in onCreate override it.
     */
    private val mCatalogTabsState: MutableLiveData<CatalogTabsState?> = MutableLiveData(
        CatalogTabsState.default().copy(
        isMeetingsEnabled = meetingsFeatureToggle.isEnabled()
    )
    )
    val catalogTabsState: LiveData<CatalogTabsState?> by uiLazy {
        mCatalogTabsState.distinctUntilChanged()
    }

    /**
     * Starts as false rather than null, so the catalog toggle collector in onCreate can update it.
     */
    private val mCatalogEnablesState: MutableLiveData<Boolean?> = MutableLiveData(false)
    val catalogEnablesState: LiveData<Boolean?> get() = mCatalogEnablesState

    val avatarState: LiveData<UserAvatarViewModel.ViewState> by uiLazy {
        userAvatarViewModel.viewState
    }

    val event: SingleLiveEvent<ContentListEvent> = SingleLiveEvent()

    var coursesFilter: CoursesFilter = CoursesFilter.ASSIGNED
        private set

    fun isEmptyListImageEnabled(): Boolean = emptyListImageFeatureToggle.isEnabled()

    /**
     * Each collector below lives in viewModelScope and stops when the view model is cleared.
     */
    fun onCreate() {
        mInteractor.onCreate()

        meetingsFeatureToggle.observable()
            .distinctUntilChanged()
            .onEach { enabled ->
                mCatalogTabsState.value = mCatalogTabsState.value?.copy(
                    isMeetingsEnabled = enabled,
                )
            }
            .launchIn(viewModelScope)

        catalogTabsNavigator
            .catalogStateFlow
            .onEach { catalogFilter ->
                if (meetingsFeatureToggle.isEnabled() && catalogFilter != null) {
                    // Applies the requested catalog tab, then clears the request to null so the
                    // same request is not applied again; the null check above skips that reset
                    // value.
                    onSelectFilter(catalogFilter)
                    catalogTabsNavigator.open(null)
                }
            }
            .launchIn(viewModelScope)

        catalogFeatureToggleFlow
            .distinctUntilChanged()
            .onEach { enabled ->
                mCatalogTabsState.value = mCatalogTabsState.value?.copy(isCatalogEnabled = enabled)
                // A null value stays null; otherwise it follows the toggle, e.g. state false and
                // emission true gives true.
                mCatalogEnablesState.value =
                    if (mCatalogEnablesState.value != null) enabled else null
            }
            .launchIn(viewModelScope)

        meetingsFilterRepository
            .getFiltersFlow()
            .distinctUntilChanged()
            .onEach {
                // Only a boolean is kept, so the tab bar can mark that some meeting filters are
                // active.
                mCatalogTabsState.value = mCatalogTabsState.value?.copy(hasSelectedFilters = it.hasSelected())
            }
            .launchIn(viewModelScope)

        // Equal counts are dropped before reaching the courses tab state.
        contentCountFlow
            .distinctUntilChanged()
            .onEach { contentCount -> updateContentCount(contentCount) }
            .launchIn(viewModelScope)
    }

    fun onForeground() {
        mInteractor.onForeground()
    }

    fun onRefresh() {
        // The true argument is passed on every user-triggered refresh.
        mInteractor.onRefresh(true)
    }

    fun onContentClick(contentItem: BaseContentItem, currentFolderViewState: FolderViewState) {
        mInteractor.onContentClick(contentItem, currentFolderViewState)
    }

    fun onDeleteContentItem(contentId: Long) {
        mInteractor.onDeleteContentItem(contentId)
    }

    fun onBackPressed() = mInteractor.onBackPressed()

    override fun updateTitle(title: String) {
        // postValue lets the interactor call this from any thread; the value reaches observers on
        // the main thread.
        titleState.postValue(
            if (title.isEmpty()) {
                // An empty title falls back to the default title for this list type.
                stringPreparer.getContentListTitle(contentListType)
            } else {
                title
            }
        )
    }

    override fun openLearningTrackInfo(id: Long) {

        // Both branches end with the privacy policy check, whichever way the track is opened.
        if (learningTrackFeatureToggle.isEnabled()) {
            navigator.openLearningTrack(id)
            checkPrivacyPolicy()
        } else {
            // With the toggle off, a warning dialog is shown and the track is opened only through
            // its callback.
            mLearningTrackWarningDialogViewModel.showDialog {
                mOpenLearningTrackInteractor.open(id)
            }
            checkPrivacyPolicy()
        }
    }

    override fun updateList(updateData: ContentListViewState) {
        listState.postValue(updateData)
    }

    override fun updateList(folderId: Long, clearListFirst: Boolean) {
        // Runs in viewModelScope, so the direct .value assignments below happen on the main
        // thread.
        viewModelScope.launch {
            if (clearListFirst) {
                // ClearList is set at the start of the coroutine, so it comes ahead of the toolbar
                // event.
                event.value = ContentListEvent.ClearList
            }
            // Folder id -1 denotes the root folder
            val isRootFolder = folderId == -1L
            val isCoursesTab = contentListType == ContentListType.COURSES
            // Tabs show only on the courses list at the root, e.g. COURSES at folder -1 gives
            // true, and CATALOG at the root gives false.
            mCoursesTabsState.value = mCoursesTabsState.value?.copy(
                isVisible = isCoursesTab && isRootFolder
            )
            mCatalogTabsState.value = mCatalogTabsState.value?.copy(isRoot = isRootFolder)

            // The avatar is active only at the root folder, matching the root toolbar event below.
            userAvatarViewModel.setAvatarEnabled(isRootFolder)
            // postValue delivers later on the main thread, so a ClearList set synchronously above
            // is delivered before this event.
            event.postValue(ContentListEvent.RootFolderToolbarEnabled(isRootFolder))
        }
    }

    override fun openCourseInfo(content: ContentItem) {
        // The navigator is told whether the item was opened from the catalog list.
        val isCatalog = contentListType == ContentListType.CATALOG
        navigator.openContentInfo(content.type, content.id, isCatalog)
    }

    override fun setRefresherState(state: RefresherState) {
        refresherState.postValue(state)
    }

    override fun showUnsupportedApiVersionError() {
        mUnsupportedApiVersionDialogViewModel.showDialog()
    }

    override fun showError(error: DomainError) {
        event.postValue(ContentListEvent.ShowError(error))
    }

    /**
     * Stops the interactor when the view model is cleared, after which no further callbacks are
     * expected.
     */
    override fun onCleared() {
        mInteractor.onExit()
    }

    fun onSelectFilter(filter: CoursesFilter) {
        // The filter is stored before the interactor is told, so anything that reads coursesFilter
        // during the change sees the new value.
        coursesFilter = filter
        mInteractor.onChangeFilter(filter)
    }

    fun onSelectFilter(filter: CatalogFilter) {
        // COURSES is always selectable, while MEETINGS is ignored unless meetings are currently
        // enabled; exhaustive forces every CatalogFilter case to be handled.
        when (filter) {
            CatalogFilter.COURSES -> {
                mCatalogTabsState.value = mCatalogTabsState.value?.copy(selectedFilter = filter)
            }

            CatalogFilter.MEETINGS -> {
                if (mCatalogTabsState.value?.isMeetingsEnabled == true) {
                    mCatalogTabsState.value = mCatalogTabsState.value?.copy(selectedFilter = filter)
                }
            }
        }.exhaustive
    }

    fun onOpenMeetingFilters() {
        navigator.openMeetingFilters()
    }

    fun onAvatarClick() {
        userAvatarViewModel.onAvatarClick()
    }

    fun onOpenCatalogCourses() {
        navigator.openCatalogCourses()
    }

    private fun checkPrivacyPolicy() {
        // Opens the policy screen only when the use case returns true.
        if (checkPrivacyPolicyUseCase.invoke()) {
            navigator.openPrivacyPolicy()
        }
    }

    private fun updateContentCount(count: ContentCount) {
        // Only the count changes; visibility set by updateList is kept.
        mCoursesTabsState.value = mCoursesTabsState.value?.copy(
            count = count
        )
    }
}
