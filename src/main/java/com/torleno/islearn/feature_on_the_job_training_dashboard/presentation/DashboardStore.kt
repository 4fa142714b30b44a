/*
 * Holds the on-the-job training tab's state and links it to the state the my-team tabs share, in
 * both directions. Changes to the synchronizer's common state come in as SynchronizeState actions.
 * Changes to the count of applied filters go out to the executor. Both flows skip repeated equal
 * values and run for as long as viewModelScope lives.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The on-the-job training tab's store; it follows the state the my-team tabs share and reports its
 * count of filters applied to them.
 */
internal class DashboardStore @Inject constructor(
    initialState: DashboardState,
    private val executor: DashboardExecutor,
    reducer: DashboardReducer,
    synchronizer: IDashboardSynchronizer,
) : Store<DashboardState, Action, Event, Result>(executor, reducer, initialState) {

    init {
        synchronizer.state.map { it.commonState }.distinctUntilChanged()
            .onEach { accept(Action.SynchronizeState(it)) }
            .launchIn(viewModelScope)
        // The lambda gives the executor the state current when it runs, not just the mapped count.
        state.map { it.filters.active.countOfApplied }.distinctUntilChanged()
            .onEach { executor.changeFiltersCounter { currentState } }
            .launchIn(viewModelScope)
    }
}
