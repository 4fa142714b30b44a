/*
 * Starts two subscriptions as soon as MyTeamStore is constructed. Synchronizer changes are fed
 * back into the store as actions, and changes in the applied-filter count trigger the executor.
 * Both run in viewModelScope and stop when that scope is cancelled.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The learning dashboard's store; it follows the state the my-team tabs share and reports its
 * count of filters applied to them.
 */
internal class MyTeamStore @Inject constructor(
    initialState: MyTeamState,
    private val executor: MyTeamExecutor,
    reducer: MyTeamReducer,
    synchronizer: DashboardSynchronizer,
) : Store<MyTeamState, MyTeamAction, MyTeamEvent, MyTeamResult>(executor, reducer, initialState) {

    init {
        // distinctUntilChanged stops an unchanged commonState from re-dispatching
        // SynchronizeState, which would otherwise rebuild the filter rows again.
        synchronizer.state.map { it.commonState }.distinctUntilChanged()
            .onEach { accept(MyTeamAction.SynchronizeState(it)) }
            .launchIn(viewModelScope)
        // This fires on the first count and then only on changes; for example, counts 2, 2, 3 give
        // two calls. The lambda hands over currentState, not the count itself.
        state.map { it.filters.active.countOfApplied }.distinctUntilChanged()
            .onEach { executor.changeFiltersCounter { currentState } }
            .launchIn(viewModelScope)
    }
}
