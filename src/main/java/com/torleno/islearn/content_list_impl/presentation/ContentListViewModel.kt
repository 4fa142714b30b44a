/*
 * Backs a content list screen: init fills title and tabs once, then feeds avatar, course counts,
 * event filters, completion signals and launch events into the single state. List loading is left
 * to a ContentListInteractor, built through the factory with this view model as its listener; the
 * IContentListViewModel overrides are what it calls back, and they become state changes, one-off
 * events or navigator calls. Switching the courses tab replaces the interactor with one for the
 * other category, while catalog tabs only flip selection flags. onCleared stops the current
 * interactor.
 */
package com.torleno.islearn.content_list_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.content_list_impl.domain.ContentListInteractor
import com.torleno.islearn.content_list_impl.domain.IContentListInteractorFactory
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator
import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.LaunchEvent
import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * My courses (assigned and completed tabs) or the catalog (its courses and events tabs, or one
 * category), kept by one interactor for the shown category.
 */
class ContentListViewModel @AssistedInject constructor(
    @Assisted state: ContentListState,
    private val contentListInteractorFactory: IContentListInteractorFactory,
    avatarFlow: Flow<AvatarView.State>,
    private val catalogTabsNavigator: CatalogTabsNavigator,
    contentCountFlow: Flow<ContentCount>,
    private val eventListFilterProvider: IEventListFilterProvider,
    private val contentRepository: IContentRepository,
    private val pulseBannerExperimentController: IPulseBannerExperimentController,
    private val userProvider: IUserProvider,
    private val stringPreparer: StringPreparer,
    private val navigator: IContentListNavigator,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val logoutOnUnsupportedApiUseCase: LogoutOnUnsupportedApiUseCase,
    private val openLearningTrackInBrowserUseCase: OpenLearningTrackInBrowserUseCase,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val launchContentUseCase: ILaunchContentUseCase,
    private val learningTrackFeatureToggle: LearningTrackFeatureToggle,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val contentCompletionObserver: ContentCompletionObserver,
) : SingleStateViewModel<ContentListState, ContentListEvent>(state), IContentListViewModel {

    /**
     * Fixed for the view model's life; picks catalog or my courses and the category shown.
     */
    private val contentListType: ContentListType = state.contentListType
    /**
     * True for any catalog screen, a single category as well as the root.
     */
    private val isCatalog: Boolean = contentListType is ContentListType.Catalog
    /**
     * Null until init reaches startInteractor, so signals arriving earlier through the ?. calls
     * are dropped.
     */
    private var mInteractor: ContentListInteractor? = null
    internal val apiErrorDialog = ApiErrorDialogViewModel(logoutOnUnsupportedApiUseCase)

    init {
        // Read once: a feature change later does not add or remove the meetings tab.
        val features = userProvider.user.features
        modifyState {
            copy(
                title = stringPreparer.getContentListTitle(contentListType),
                isEmptyListImageEnabled = emptyListImageFeatureToggle.isEnabled(),
                coursesTabsState = coursesTabsState.copy(isVisible = !isCatalog),
                catalogTabsState = catalogTabsState.copy(
                    isRoot = (contentListType as? ContentListType.Catalog)?.categoryId == null,
                    items = if (isCatalog) {
                        // Courses starts selected; meetings joins only when trainings are enabled,
                        // e.g. disabled gives just [COURSES].
                        listOfNotNull(
                            TabItem(CatalogFilter.COURSES, isSelected = true),
                            TabItem(CatalogFilter.MEETINGS, isSelected = false).takeIf { features.isTrainingsCatalogEnabled },
                        )
                    } else {
                        emptyList()
                    },
                ),
            )
        }
        avatarFlow.onEach { avatar -> modifyState { copy(avatarState = avatar) } }.launchIn(viewModelScope)
        // Counts go into the courses tabs even on a catalog screen, where those tabs are hidden.
        contentCountFlow.onEach { count -> modifyState { copy(coursesTabsState = coursesTabsState.copy(count = count)) } }
            .launchIn(viewModelScope)
        // Values from the navigator's catalogStateFlow reach onSelectFilter only on a catalog
        // screen; nulls are skipped.
        catalogTabsNavigator.catalogStateFlow.filterNotNull()
            .onEach { if (isCatalog) onSelectFilter(it) }
            .launchIn(viewModelScope)
        // A course completed in its player moves to the completed tab once the portal knows it.
        contentCompletionObserver.isCompleted().filter { it }
            .onEach { mInteractor?.onRefresh(isUserAction = false) }
            .launchIn(viewModelScope)
        // Launch progress and errors become screen events through onLaunchEvent.
        launchContentUseCase.getLaunchEvent().onEach(::onLaunchEvent).launchIn(viewModelScope)
        // Event filters only matter to the catalog, whose tab state marks when any is selected.
        if (isCatalog) {
            eventListFilterProvider.filtersFlow
                .onEach { filters -> modifyState { copy(catalogTabsState = catalogTabsState.copy(hasSelectedFilters = filters.hasSelected())) } }
                .launchIn(viewModelScope)
        }
        // Last, so the interactor starts from the configured tab state, which startInteractor
        // reads.
        startInteractor()
    }

    /**
     * Marked as a user action, unlike the refreshes after completion or banner close.
     */
    fun onRefresh() {
        mInteractor?.onRefresh(isUserAction = true)
    }

    /**
     * Items that aren't BaseContentItem are ignored.
     */
    fun onContentClick(item: Any) {
        (item as? BaseContentItem)?.let { mInteractor?.onContentClick(it) }
    }

    fun onLaunchClick(item: Any) {
        // Only UserContentItem can be launched; anything else returns.
        val contentItem = item as? UserContentItem ?: return
        // The launch info is handed over as a lambda and built when launchContentUseCase invokes
        // it; only the id and fromCatalog vary.
        launchContentUseCase.launchContent {
            ContentLaunchInfo(
                contentId = contentItem.id,
                stageId = null,
                fromCatalog = isCatalog,
                needToSync = false,
                learningPathId = null,
                answerId = null,
            )
        }
    }

    fun onSelectFilter(filter: CoursesFilter) {
        // The shown tab again: nothing is rebuilt and the list doesn't flash its loading state.
        if (filter == CurrentState.coursesTabsState.selectedFilter) return
        // Set before startInteractor, which reads the selected filter from CurrentState to pick
        // COMPLETED or ASSIGNED.
        modifyState { copy(coursesTabsState = coursesTabsState.copy(selectedFilter = filter)) }
        startInteractor()
    }

    fun onSelectFilter(filter: CatalogFilter) {
        // Only selection flags change, e.g. [COURSES, MEETINGS] with MEETINGS gives [false, true];
        // the interactor is not restarted.
        modifyState {
            copy(catalogTabsState = catalogTabsState.copy(items = catalogTabsState.items.map { it.copy(isSelected = it.type == filter) }))
        }
    }

    fun onAvatarClick() = navigator.openProfile()

    fun onSearchClick() = navigator.openSearch(isFromCatalog = isCatalog)

    fun onDownloadsClick() = navigator.openDownloads()

    fun onOpenCatalogCourses() = navigator.openCatalogCourses()

    fun onBackClick() = navigator.back()

    fun onPulseBannerClose() {
        pulseBannerExperimentController.onClose()
        mInteractor?.onRefresh(isUserAction = false)
    }

    override fun updateList(items: List<ContentListItem>, hasDownloads: Boolean) {
        modifyState {
            copy(
                items = items,
                screenType = when {
                    items.isNotEmpty() -> ContentListState.ScreenType.Content
                    isRefreshing -> ContentListState.ScreenType.Loading
                    else -> ContentListState.ScreenType.Empty
                },
                downloadsState = if (hasDownloads) ContentListState.DownloadsButtonState.ENABLE
                else ContentListState.DownloadsButtonState.DISABLE,
            )
        }
    }

    override fun updateTitle(title: String) {
        // An empty title falls back to the list type's default title.
        modifyState { copy(title = title.ifEmpty { stringPreparer.getContentListTitle(contentListType) }) }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Ending a refresh with no items turns the screen Empty; starting one never changes
        // screenType, so Content stays Content. E.g. Loading with no items, then false gives
        // Empty.
        modifyState {
            copy(
                isRefreshing = isRefreshing,
                screenType = if (!isRefreshing && items.isEmpty()) ContentListState.ScreenType.Empty else screenType,
            )
        }
    }

    override fun showUnsupportedApiVersionError() = event(ContentListEvent.ShowUnsupportedApiDialog)

    override fun showError(error: DomainError) = event(ContentListEvent.ShowError(error))

    override fun openCourseInfo(content: UserContentItem) {
        navigator.openContentInfo(content.type, content.id, content.uid, isFromCatalog = isCatalog)
        // Checked after navigating, so a required policy screen is opened after the content
        // screen.
        checkPrivacyPolicy()
    }

    override fun openLearningTrackInfo(id: LearningTrackId) {
        // The toggle decides between the in-app learning track and the browser; the privacy check
        // follows either way.
        if (learningTrackFeatureToggle.isEnabled()) {
            navigator.openLearningTrack(id.value)
        } else {
            openLearningTrackInBrowserUseCase(id)
        }
        checkPrivacyPolicy()
    }

    override fun openCategory(categoryId: Long) {
        // A category opens as a new catalog screen for its id, not inside this list.
        navigator.openScreen(ContentListScreen(ContentListType.Catalog(categoryId), isFromMainMenu = true))
    }

    override fun onCleared() {
        // Stop the interactor before the view model's scope goes away.
        mInteractor?.onExit()
        super.onCleared()
    }

    private fun startInteractor() {
        mInteractor?.onExit()
        // The catalog wins over any courses tab; otherwise COMPLETED only for the completed tab,
        // ASSIGNED for everything else.
        val categoryType = when {
            isCatalog -> CategoryType.CATALOG
            CurrentState.coursesTabsState.selectedFilter == CoursesFilter.COMPLETED -> CategoryType.COMPLETED
            else -> CategoryType.ASSIGNED
        }
        // Clears the previous category's items so they don't show under the new tab while it
        // loads.
        modifyState { copy(items = emptyList(), screenType = ContentListState.ScreenType.Loading) }
        mInteractor = contentListInteractorFactory.get(categoryType, this).also {
            // onCreate gets the catalog category id, or null at the catalog root and in my
            // courses.
            it.onCreate((contentListType as? ContentListType.Catalog)?.categoryId)
        }
    }

    private fun onLaunchEvent(launchEvent: LaunchEvent) {
        // Only loading and error launch events are shown here; the rest are ignored.
        when (launchEvent) {
            LaunchEvent.ShowLoading -> event(ContentListEvent.ShowLoading)
            LaunchEvent.HideLoading -> event(ContentListEvent.HideLoading)
            is LaunchEvent.ShowError -> event(ContentListEvent.ShowError(launchEvent.error))
            else -> Unit
        }
    }

    private fun checkPrivacyPolicy() {
        // Opens the policy screen when the use case reports it is needed.
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }
}
