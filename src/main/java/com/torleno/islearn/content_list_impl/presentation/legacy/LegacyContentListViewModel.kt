/*
 * Drives the legacy list screen from two sides: the interactor, built from the factory with this
 * view model as its callback, pushes list, title, folder, refresh and error updates through the
 * ILegacyContentListViewModel methods, while refresh, content clicks, course filters and back are
 * forwarded to it. List, screen type, refresh flag and downloads button sit in the single state;
 * title, course tabs, catalog tabs and avatar are separate LiveData. Flows collected in init keep
 * the tab counts, meetings and catalog availability and the event-filter mark current. onCreate
 * starts the interactor and onCleared tells it to exit.
 */
package com.torleno.islearn.content_list_impl.presentation.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase
import com.torleno.islearn.content_list_impl.domain.legacy.ILegacyContentListInteractorFactory
import com.torleno.islearn.content_list_impl.domain.legacy.LegacyContentListInteractor
import com.torleno.islearn.content_list_impl.domain.legacy.OpenCategoryUseCase
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.presentation.ApiErrorDialogViewModel
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.content_list_impl.presentation.ContentListEvent
import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.presentation.CoursesTabsState
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListViewState
import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_content_list_impl.ui.legacy.FolderViewState
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The content list for portals on the older content API (3.0 to 3.2): course tiles with a row of
 * learning tracks, catalog categories opening as folders in the same list.
 */
class LegacyContentListViewModel(
    interactorFactory: ILegacyContentListInteractorFactory,
    private val openCategoryUseCase: OpenCategoryUseCase,
    val contentListType: ContentListType,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val catalogTabsNavigator: CatalogTabsNavigator,
    val learningTrackFeatureToggle: LearningTrackFeatureToggle,
    private val openMeetingsFeatureToggle: IOpenMeetingsFeatureToggle,
    openCatalogFeatureToggle: Flow<Boolean>,
    contentCountFlow: Flow<ContentCount>,
    private val eventListFilterProvider: IEventListFilterProvider,
    private val userAvatarViewModel: UserAvatarViewModel,
    private val viewModelPreparer: StringPreparer,
    private val navigator: IContentListNavigator,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    logoutOnUnsupportedApiUseCase: LogoutOnUnsupportedApiUseCase,
    private val openLearningTrackInBrowserUseCase: OpenLearningTrackInBrowserUseCase,
    private val contentRepository: IContentRepository,
) : SingleStateViewModel<LegacyContentListState, ContentListEvent>(LegacyContentListState.default()),
    ILegacyContentListViewModel {

    /**
     * True for any catalog list, whether at its root or inside a category.
     */
    private val isCatalog = contentListType is ContentListType.Catalog
    /**
     * The interactor receives this view model while the properties below are not yet initialized;
     * its work starts only when onCreate calls it.
     */
    private val mInteractor: LegacyContentListInteractor =
        interactorFactory.get(if (isCatalog) CategoryType.CATALOG else CategoryType.ASSIGNED, this)

    internal val apiErrorDialog = ApiErrorDialogViewModel(logoutOnUnsupportedApiUseCase)

    /**
     * Starts from the prepared title for the list type; updateTitle falls back to the same text
     * when the interactor sends an empty one.
     */
    private val mTitle = MutableLiveData(viewModelPreparer.getContentListTitle(contentListType))
    val title: LiveData<String> get() = mTitle

    /**
     * Course tabs start visible only outside the catalog; updateFolder also hides them below the
     * root folder.
     */
    private val mCoursesTabsState = MutableLiveData(CoursesTabsState.default().copy(isVisible = !isCatalog))
    val coursesTabsState: LiveData<CoursesTabsState> get() = mCoursesTabsState

    /**
     * Meetings availability is read once here so the first value is right; the observable in init
     * keeps it current afterwards.
     */
    private val mCatalogTabsState = MutableLiveData(
        LegacyCatalogTabsState.default().copy(isMeetingsEnabled = openMeetingsFeatureToggle.isEnabled())
    )
    val catalogTabsState: LiveData<LegacyCatalogTabsState> get() = mCatalogTabsState

    val avatarState: LiveData<UserAvatarViewModel.ViewState>
        get() = userAvatarViewModel.viewState

    init {
        contentCountFlow.onEach { count -> mCoursesTabsState.value = mCoursesTabsState.value?.copy(count = count) }
            .launchIn(viewModelScope)
        // Duplicate values are dropped. When meetings are turned off while the MEETINGS tab is
        // selected, the selection falls back to the default filter, so no hidden tab stays chosen;
        // any other selection is kept.
        openMeetingsFeatureToggle.observable().distinctUntilChanged()
            .onEach { enabled ->
                mCatalogTabsState.value = mCatalogTabsState.value?.let { tabs ->
                    tabs.copy(
                        isMeetingsEnabled = enabled,
                        selectedFilter = if (!enabled && tabs.selectedFilter == CatalogFilter.MEETINGS) {
                            LegacyCatalogTabsState.default().selectedFilter
                        } else tabs.selectedFilter,
                    )
                }
            }
            .launchIn(viewModelScope)
        openCatalogFeatureToggle.distinctUntilChanged()
            .onEach { enabled -> mCatalogTabsState.value = mCatalogTabsState.value?.copy(isCatalogEnabled = enabled) }
            .launchIn(viewModelScope)
        eventListFilterProvider.filtersFlow.distinctUntilChanged()
            .onEach { filters -> mCatalogTabsState.value = mCatalogTabsState.value?.copy(hasSelectedFilters = filters.hasSelected()) }
            .launchIn(viewModelScope)
        // Null values are skipped; a value is forwarded to onSelectFilter only in catalog lists
        // while the meetings toggle reads enabled.
        catalogTabsNavigator.catalogStateFlow.filterNotNull()
            .onEach { if (isCatalog && openMeetingsFeatureToggle.isEnabled()) onSelectFilter(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs once, from the factory, after the list's learning track clicks are joined to it.
     */
    fun onCreate() {
        modifyState { copy(isRefreshing = false) }
        mInteractor.onCreate()
    }

    fun isEmptyListImageEnabled(): Boolean = emptyListImageFeatureToggle.isEnabled()

    fun onRefresh() = mInteractor.onRefresh(isUserAction = true)

    fun onContentClick(contentItem: BaseContentItem, listViewState: Parcelable?) {
        // The list's saved view state goes with the clicked id to openCategoryUseCase, and its
        // result goes to the interactor with the item.
        mInteractor.onContentClick(contentItem, openCategoryUseCase(listViewState, contentItem.id))
    }

    fun onBackPressed(): Boolean = mInteractor.onBackPressed()

    fun onSelectFilter(filter: CoursesFilter) {
        // The tab state is updated before the interactor hears of the change, so an updateList or
        // setRefreshing call it makes right away already builds its empty screen for the new
        // filter.
        mCoursesTabsState.value = mCoursesTabsState.value?.copy(selectedFilter = filter)
        mInteractor.onChangeFilter(filter)
    }

    fun onSelectFilter(filter: CatalogFilter) {
        val tabs = mCatalogTabsState.value ?: return
        // MEETINGS is refused while its tab is disabled; a catalog filter only changes tab state
        // and is not passed to the interactor.
        if (filter == CatalogFilter.MEETINGS && !tabs.isMeetingsEnabled) return
        mCatalogTabsState.value = tabs.copy(selectedFilter = filter)
    }

    fun onAvatarClick() = userAvatarViewModel.onAvatarClick()

    fun onSearchClick() = navigator.openSearch(isFromCatalog = isCatalog)

    fun onDownloadsClick() = navigator.openDownloads()

    fun onOpenCatalogCourses() = navigator.openCatalogCourses()

    override fun updateList(updateData: LegacyContentListViewState, hasDownloads: Boolean) {
        modifyState {
            // The downloads button is enabled exactly when the interactor reports downloads.
            copy(
                listState = updateData,
                screenType = when {
                    // Example: a non-empty list shows Content even while refreshing; an empty one
                    // shows Loading during a refresh and otherwise Empty for the selected course
                    // filter, ASSIGNED when none is known.
                    !updateData.isEmpty -> LegacyContentListState.ScreenType.Content
                    isRefreshing -> LegacyContentListState.ScreenType.Loading
                    else -> LegacyContentListState.ScreenType.Empty(mCoursesTabsState.value?.selectedFilter ?: CoursesFilter.ASSIGNED)
                },
                downloadsState = if (hasDownloads) ContentListState.DownloadsButtonState.ENABLE
                else ContentListState.DownloadsButtonState.DISABLE,
            )
        }
    }

    override fun updateTitle(title: String) {
        mTitle.value = title.ifEmpty { viewModelPreparer.getContentListTitle(contentListType) }
    }

    override fun updateFolder(folderId: Long) {
        // -1 marks the root folder. Example: folder 42 in My courses hides the course tabs and
        // disables the avatar; returning to -1 shows both again, while catalog lists never show
        // course tabs.
        val isRoot = folderId == -1L
        mCoursesTabsState.value = mCoursesTabsState.value?.copy(isVisible = !isCatalog && isRoot)
        mCatalogTabsState.value = mCatalogTabsState.value?.copy(isRoot = isRoot)
        userAvatarViewModel.setAvatarEnabled(isRoot)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        modifyState {
            copy(
                isRefreshing = isRefreshing,
                screenType = if (!isRefreshing && listState?.isEmpty != false) {
                    LegacyContentListState.ScreenType.Empty(mCoursesTabsState.value?.selectedFilter ?: CoursesFilter.ASSIGNED)
                } else screenType,
            )
        }
    }

    override fun showUnsupportedApiVersionError() = event(ContentListEvent.ShowUnsupportedApiDialog)

    override fun showError(error: DomainError) = event(ContentListEvent.ShowError(error))

    override fun openCourseInfo(content: UserContentItem) {
        navigator.openContentInfo(content.type, content.id, content.uid, isFromCatalog = isCatalog)
        // The privacy policy check runs after each course or learning-track opening and can open
        // its screen on top.
        checkPrivacyPolicy()
    }

    override fun openLearningTrackInfo(id: LearningTrackId) {
        // The feature toggle chooses between the in-app learning-track screen, opened by the id's
        // value, and the browser.
        if (learningTrackFeatureToggle.isEnabled()) {
            navigator.openLearningTrack(id.value)
        } else {
            openLearningTrackInBrowserUseCase(id)
        }
        checkPrivacyPolicy()
    }

    override fun onCleared() {
        mInteractor.onExit()
        userAvatarViewModel.onCleared()
        super.onCleared()
    }

    private fun checkPrivacyPolicy() {
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }
}
