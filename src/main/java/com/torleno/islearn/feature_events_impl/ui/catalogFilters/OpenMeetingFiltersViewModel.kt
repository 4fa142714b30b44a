/*
 * Holds the screen state for the open meeting filter dialog and forwards user actions to the
 * filter use cases. The state starts as loading with empty filters. Calling onCreate starts
 * collecting filtersFlow, which fills in the filters and clears loading. Toggle and select-all
 * actions never write state themselves, so the screen changes only when the provider emits.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_api.filters.OpenMeetingFilters
import com.torleno.islearn.feature_events_impl.domain.RestoreFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.SaveFiltersStateUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.SelectAllFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.ToggleFilterUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class OpenMeetingFiltersViewModel(
    accountProvider: IAccountInfoProvider,
    private val toggleFilter: ToggleFilterUseCase,
    private val selectAllFilters: SelectAllFiltersUseCase,
    private val filtersProvider: ICatalogTrainingsFiltersProvider,
    private val saveFiltersStateUseCase: SaveFiltersStateUseCase,
    private val restoreFiltersUseCase: RestoreFiltersUseCase,
) : ViewModel() {

    /**
     * Observers get a new value only when it differs by data class equality from the previous one,
     * so re-emitting an identical state is not delivered.
     */
    val state: LiveData<OpenMeetingFiltersViewState> by uiLazy {
        Transformations.distinctUntilChanged(mState)
    }

    private val mState
        by uiLazy { MutableLiveData<OpenMeetingFiltersViewState>() }

    private var mIsInitState = true

    /**
     * Runs after the mState delegate is created, so it must stay below that declaration. Accounts
     * that support V_3_2 get TRAININGS wording; all others get EVENTS.
     */
    init {
        mState.value = OpenMeetingFiltersViewState(
            isLoading = true,
            filters = OpenMeetingFilters.empty(),
            namingType = if (accountProvider.isAccountSupports(MAPIVersion.V_3_2))
                NamingType.TRAININGS
            else
                NamingType.EVENTS,
        )
    }

    fun onCreate() {
        viewModelScope.launch {
            filtersProvider.filtersFlow
                .distinctUntilChanged()
                .collect { filters ->
                    mState.value = mState.value?.copy(isLoading = false, filters = filters)
                    // The filter state is saved only on the first emitted filters for this
                    // ViewModel; later emissions skip the save.
                    if (mIsInitState) {
                        saveFiltersStateUseCase()
                        mIsInitState = false
                    }
                }
        }
    }

    fun onToggleFilter(type: FilterType, position: Int) {
        toggleFilter(type, position)
    }

    fun onSelectAll(type: FilterType) {
        selectAllFilters(type)
    }

    fun onCanceled() {
        restoreFiltersUseCase()
    }
}
