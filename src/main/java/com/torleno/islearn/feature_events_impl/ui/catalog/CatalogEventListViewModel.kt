/*
 * Holds the catalog list screen state in LiveData, which each fetch fills from the catalog use
 * case. onCreate does a cache-invalidating load and then keeps reloading, without invalidation,
 * whenever the catalog filters change. onRefresh and onSilentRefresh both reload with
 * invalidation, but only onRefresh drives the refreshing flag. The open handlers only forward to
 * the navigator, and one of them also checks the privacy policy.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CatalogEventListViewModel(
        private val navigator: IEventsNavigator,
        private val getCatalogList: GetCatalogListUseCase,
        private val filtersProvider: ICatalogTrainingsFiltersProvider,
        private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
        val imageLoader: IImageLoader,
        private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
) : ViewModel() {
    /**
     * The lazy delegate reads mState only on first access, which comes after the constructor has
     * set it, even though mState is declared below.
     */
    val viewState: LiveData<CatalogEventsState> by uiLazy { mState }
    private val mState = MutableLiveData(CatalogEventsState.default())

    val isEmptyListImageEnabled: Boolean
        get() = emptyListImageFeatureToggle.isEnabled


    fun onCreate() {
        // This coroutine stays suspended in collect until viewModelScope is cancelled, so onCreate
        // should run once per ViewModel to avoid duplicate collectors.
        viewModelScope.launch {
            mState.value = mState.value?.copy(isLoading = true)

            fetchMeetingList(true)

            filtersProvider.getFiltersFlow()
                    .distinctUntilChanged()
                    .collect {
                        fetchMeetingList(false)
                    }
        }
    }

    fun onRefresh() {
        // The flag is set before launching so the UI sees refreshing at once, and it is cleared
        // only after the fetch returns.
        mState.value = mState.value?.copy(isRefreshing = true)

        viewModelScope.launch {
            fetchMeetingList(true)

            mState.value = mState.value?.copy(isRefreshing = false)
        }
    }

    /**
     * This reloads without touching isRefreshing, although the fetch still resets isLoading to
     * false.
     */
    fun onSilentRefresh() {
        viewModelScope.launch {
            fetchMeetingList(true)
        }
    }

    fun onOpen(openMeeting: OpenMeeting) {
        // A TrainingType does not navigate, and exhaustive makes the when fail to compile if a new
        // CatalogTrainingType subtype is left unhandled.
        when (val type = openMeeting.type) {
            is CatalogTrainingType.TrainingType -> Unit
            is CatalogTrainingType.OpenMeetingType -> {
                when (type.type) {
                    EventType.WEBINAR -> {
                        navigator.openWebinar(openMeeting.eventId, true)
                    }
                    EventType.MEETING -> navigator.openMeeting(openMeeting.eventId, true)
                }
            }
        }.exhaustive


        // The privacy check runs after the when for every meeting type, including TrainingType,
        // which navigates nowhere.
        if (checkPrivacyPolicyUseCase()) {
            navigator.openPrivacyPolicy()
        }
    }

    fun onOpen(id: String) {
        navigator.openTraining(id, null, true, false)
    }

    private suspend fun fetchMeetingList(invalidateCache: Boolean) {
        val result = getCatalogList(invalidateCache)

        // Each fetch replaces the list and the empty flag and clears isLoading. The update is
        // skipped only if the value is null, but it starts as the default state.
        mState.value = mState.value?.copy(
            isLoading = false,
            isEmptyCatalog = result.isEmptyCatalog,
            eventList = result.list
        )
    }
}
