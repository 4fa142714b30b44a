/*
 * Drives the catalog list screen: each fetch asks GetCatalogListUseCase for a result and copies
 * its list and emptiness into the state, choosing an Empty or Content screen. Fetches run at
 * start, on pull-to-refresh, and on each change of a filter selection read from the shared
 * IEventListFilterProvider. Opening an item routes it through IEventsNavigator by its kind, after
 * which the privacy policy screen may be stacked on top. The categories action hands the tapped
 * training's categories to ICatalogCategoriesProvider before navigating.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.CatalogEventList
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.navigation.CatalogCategoriesScreen
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.ICatalogCategoriesProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The catalog's events tab: loads the catalog from the portal, then narrows it again from what
 * is stored whenever the filters change.
 */
internal class CatalogEventListViewModel @Inject constructor(
    initialState: CatalogEventsState,
    private val navigator: IEventsNavigator,
    private val getCatalogList: GetCatalogListUseCase,
    private val filtersProvider: IEventListFilterProvider,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val catalogCategoriesProvider: ICatalogCategoriesProvider,
) : SingleStateViewModel<CatalogEventsState, Nothing>(initialState) {

    /**
     * drop(1) skips the value the filter flow holds when collection starts, which the first fetch
     * already covers. The first load and any filter-triggered fetch run as separate coroutines, so
     * whichever finishes last sets the state.
     */
    init {
        // The first load bypasses stored data (invalidateCache = true); fetches started by filter
        // changes pass false and reuse it.
        viewModelScope.launch { fetch(invalidateCache = true) }
        // The list itself renews the filter options, so only a change of selection refetches.
        filtersProvider.filtersFlow
            .drop(1)
            .distinctUntilChanged { old, new ->
                old.typeFilter.selectedPosition == new.typeFilter.selectedPosition &&
                    old.categoryFilter.selectedPosition == new.categoryFilter.selectedPosition &&
                    old.coachesFilter.selectedPosition == new.coachesFilter.selectedPosition
            }
            .onEach { fetch(invalidateCache = false) }
            .launchIn(viewModelScope)
    }

    /**
     * The refreshing flag is raised before the coroutine starts and lowered only after fetch has
     * written the new list, so the spinner covers the whole load.
     */
    fun onRefresh() {
        modifyState { copy(isRefreshing = true) }
        viewModelScope.launch {
            fetch(invalidateCache = true)
            modifyState { copy(isRefreshing = false) }
        }
    }

    fun onOpen(openMeeting: OpenMeeting) {
        // Only open-meeting types are opened here; any other CatalogTrainingType returns without
        // navigating or checking the policy.
        val type = openMeeting.type as? CatalogTrainingType.OpenMeetingType ?: return
        when (type.type) {
            EventType.WEBINAR -> navigator.openWebinar(openMeeting.eventId, true)
            EventType.MEETING -> navigator.openOfflineMeeting(openMeeting.eventId, true)
        }.exhaustive
        // The policy screen opens over the event screen when the portal's policy is not accepted.
        if (checkPrivacyPolicyUseCase()) navigator.openPrivacyPolicy()
    }

    /**
     * Same order as onOpen: the training screen opens first, then the policy check may put the
     * policy screen above it.
     */
    fun onOpenTraining(id: TrainingId) {
        navigator.openTraining(id.value, null, true, false)
        if (checkPrivacyPolicyUseCase()) navigator.openPrivacyPolicy()
    }

    fun onCategoriesClick(id: TrainingId) {
        // Looks up the tapped training in the current state; if the list is not the trainings
        // variant or a refetch has removed that id, nothing happens.
        val training = (CurrentState.eventList as? CatalogEventList.Trainings)?.trainings?.firstOrNull { it.id == id } ?: return
        // The categories are stored before navigating so they are already set when the categories
        // screen opens.
        catalogCategoriesProvider.set(training.categories)
        navigator.openScreen(CatalogCategoriesScreen)
    }

    private suspend fun fetch(invalidateCache: Boolean) {
        // For example, a result with isEmpty true and isEmptyCatalog false gives
        // Screen.Empty(false); any non-empty result gives Screen.Content, and result.list is
        // stored in both cases.
        val result = getCatalogList(invalidateCache)
        modifyState {
            copy(
                eventList = result.list,
                screen = if (result.isEmpty) CatalogEventsState.Screen.Empty(result.isEmptyCatalog) else CatalogEventsState.Screen.Content,
            )
        }
    }
}
