/*
 * Edits catalog event filters on a screen before applying them. Provider filters flow into the
 * draft flow, and each distinct draft value is copied into state. Toggles and select-all change
 * only the state's filters. onApplyFilter writes those filters back to the provider. The naming
 * type is set once, from the account's supported API version.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_impl.domain.catalog.SelectAllFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.ToggleFilterUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class CatalogEventListFilterViewModel @Inject constructor(
    initialState: CatalogEventListFilterState,
    private val eventListFilterProvider: EventListFilterProvider,
    private val userProvider: IUserProvider,
    private val toggleFilter: ToggleFilterUseCase,
    private val selectAllFilters: SelectAllFiltersUseCase
) : SingleStateViewModel<CatalogEventListFilterState, Nothing>(initialState) {

    // Filters being edited on this screen until they are applied
    private val mFilterDraftFlow = MutableStateFlow(EventFilters.empty())

    init {
        // Runs before the collectors are launched, so the naming type is already set when the
        // first filters arrive.
        initState()

        eventListFilterProvider.filtersFlow
            .onEach { filters ->
                mFilterDraftFlow.tryEmit(filters)
                // Loading ends on the first provider emission and is never set back to true.
                modifyState {
                    copy(isLoading = false)
                }
            }
            .launchIn(viewModelScope)

        mFilterDraftFlow
            .onEach { filters ->
                modifyState {
                    // A new draft value replaces the state's filters, which drops any toggles made
                    // but not yet applied.
                    copy(filters = filters)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun initState() {
        // Accounts that support V_3_2 get TRAININGS naming; all others get EVENTS.
        val type = if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) {
            NamingType.TRAININGS
        } else {
            NamingType.EVENTS
        }
        modifyState { copy(namingType = type) }
    }

    fun onApplyFilter() {
        viewModelScope.launch {
            // Applies the state's filters, which include local toggles and select-all, rather than
            // the draft flow, which only holds the last provider value.
            val filters = CurrentState.filters
            eventListFilterProvider.update(filters)
        }
    }

    fun onToggleFilter(type: FilterType, position: Int) {
        // The use case builds new filters from the current ones, the type and the position; the
        // draft flow is not updated here.
        val filters = toggleFilter(CurrentState.filters, type, position)
        modifyState { copy(filters = filters) }
    }

    fun onSelectAll(type: FilterType) {
        val filters = selectAllFilters(CurrentState.filters, type)
        modifyState { copy(filters = filters) }
    }
}
