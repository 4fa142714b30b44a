/*
 * Runs the my-team root screen as an MVI store. Actions go to RootExecutor, which either calls the
 * DashboardSynchronizer or emits results, and RootReducer folds those results into
 * MyTeamRootState. The executor subscribes to the synchronizer's state flow on init and turns each
 * emission into an Update; tab and group changes only call the synchronizer. The reducer derives
 * the selected tab and the toolbar from each synchronized state, while SetTabs decides which tabs
 * are offered.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root

import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.BreadCrumbsStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.ToolbarType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The my-team root: the shared state, the tabs offered and the toolbar for the opened department.
 */
data class MyTeamRootState(
    val synchronizedState: SynchronizedState,
    val tabs: List<TabItem<SynchronizedState.Tab>>,
    val toolbarType: ToolbarType,
) {
    companion object {
        /**
         * Until Init and an Update arrive, only the learning tab is offered, shown as selected.
         */
        fun default() = MyTeamRootState(
            synchronizedState = SynchronizedState.default(),
            tabs = listOf(TabItem(SynchronizedState.Tab.LEARNING, isSelected = true)),
            toolbarType = ToolbarType.Standard,
        )
    }
}

sealed interface RootAction {
    /** [isOnTheJobTrainingVisible]: the on-the-job tab is offered. */
    data class Init(val isOnTheJobTrainingVisible: Boolean) : RootAction
    data class SelectTab(val tab: SynchronizedState.Tab) : RootAction
    data class ChangeGroupType(val type: GroupType) : RootAction
    object Back : RootAction
}

sealed interface RootEvent {
    /** At the top of the team: the screen closes. */
    object Close : RootEvent
}

sealed interface RootResult {
    data class Update(val state: SynchronizedState) : RootResult
    data class SetTabs(val tabs: List<SynchronizedState.Tab>) : RootResult
}

internal class RootExecutor @Inject constructor(
    private val synchronizer: DashboardSynchronizer,
    private val userProvider: IUserProvider,
) : Executor<RootAction, MyTeamRootState, RootResult, RootEvent>() {

    override fun onInit() {
        // Each emission becomes an Update; this subscription is the only place synchronizedState
        // is changed.
        synchronizer.state.onEach { reduce(RootResult.Update(it)) }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: RootAction, getState: () -> MyTeamRootState) {
        when (action) {
            is RootAction.Init -> {
                val features = userProvider.features
                // listOfNotNull drops the null from takeIf, so the on-the-job tab needs both the
                // action's flag and the user's feature. With either one off, the list is just
                // [LEARNING].
                val tabs = listOfNotNull(
                    SynchronizedState.Tab.LEARNING,
                    SynchronizedState.Tab.ON_THE_JOB_TRAINING.takeIf { action.isOnTheJobTrainingVisible && features.isOnTheJobTrainingEnabled },
                )
                reduce(RootResult.SetTabs(tabs))
            }
            is RootAction.SelectTab -> synchronizer.setTab(action.tab)
            is RootAction.ChangeGroupType -> synchronizer.setGroupType(action.type)
            // When back() returns true, nothing is reduced here; any change reaches this store
            // only through the state flow.
            RootAction.Back -> if (!synchronizer.back()) event(RootEvent.Close)
        }
    }
}

internal class RootReducer @Inject constructor(
    private val breadCrumbsStringMapper: BreadCrumbsStringMapper,
) : IReducer<RootResult, MyTeamRootState> {

    /**
     * Selection stays in step with the synchronized tab either way. Update re-marks the existing
     * tabs, and SetTabs marks the new list against the current tab, so if that tab is absent from
     * the list, no tab is selected.
     */
    override fun MyTeamRootState.reduce(result: RootResult): MyTeamRootState = when (result) {
        is RootResult.Update -> {
            val crumbs = result.state.commonState.breadCrumbs
            copy(
                synchronizedState = result.state,
                tabs = tabs.map { it.copy(isSelected = it.type == result.state.tab) },
                toolbarType = crumbs.lastOrNull()?.let {
                    // The last crumb names the opened department and the earlier ones form its
                    // path. Crumbs [A, B, C] give Fixed("C", mapped A and B), and an empty crumb
                    // list gives Standard.
                    ToolbarType.Fixed(it.name, breadCrumbsStringMapper.map(crumbs.dropLast(1).map { crumb -> crumb.name }))
                } ?: ToolbarType.Standard,
            )
        }
        is RootResult.SetTabs -> copy(tabs = result.tabs.map { TabItem(it, isSelected = it == synchronizedState.tab) })
    }
}

internal class RootStore @Inject constructor(
    initialState: MyTeamRootState,
    reducer: RootReducer,
    executor: RootExecutor,
) : Store<MyTeamRootState, RootAction, RootEvent, RootResult>(executor, reducer, initialState)
