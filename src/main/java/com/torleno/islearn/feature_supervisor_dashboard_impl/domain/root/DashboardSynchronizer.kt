/*
 * Keeps the state shared by the my-team root screen and its tabs in one StateFlow, and changes it
 * only through atomic update calls. Breadcrumbs, grouping, period and subordination live in the
 * common part, while the tab, the refresh flag and the screen type sit at the top level. Counts of
 * applied filters are stored per tab, so switching tabs shows the count last set for that tab.
 * Each emission of the dashboard cache re-checks whether grouping is enabled, and clear returns
 * everything to the defaults.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root

import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentBreadCrumb
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IsGroupingEnabledUseCase
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The state the my-team root and its tabs share: the department path, grouping, period and
 * subordination, the tab shown with its count of filters applied, and the screen's kind. Each
 * team loaded tells whether grouping by learners is on offer.
 */
@FeatureScope
class DashboardSynchronizer @Inject constructor(
    dashboardCache: DashboardCache,
    private val isGroupingEnabled: IsGroupingEnabledUseCase,
    coroutineScope: CoroutineScope,
) : IDashboardSynchronizer {

    /**
     * Exposed read-only as state; every write goes through update, whose compare-and-set retry
     * keeps concurrent changes from overwriting each other.
     */
    private val mState = MutableStateFlow(SynchronizedState.default())
    override val state: StateFlow<SynchronizedState> = mState.asStateFlow()

    /**
     * A tab with no entry counts as 0 applied filters when it is shown.
     */
    private val mFilterCounts = mutableMapOf<SynchronizedState.Tab, Int>()

    init {
        // Runs on every cache emission for as long as coroutineScope lives, and changes only the
        // grouping flag.
        dashboardCache.dataFlow.onEach {
            val enabled = isGroupingEnabled()
            updateCommon { copy(groupState = groupState.copy(isGroupingEnabled = enabled)) }
        }.launchIn(coroutineScope)
    }

    override fun addBreadCrumb(breadCrumb: DepartmentBreadCrumb) =
        updateCommon { copy(breadCrumbs = breadCrumbs + breadCrumb) }

    /** Goes back up the path; false at the top. */
    fun back(): Boolean {
        if (state.value.commonState.breadCrumbs.isEmpty()) return false
        // For example, the path [A, B] becomes [A], one more back gives [], and the next call
        // returns false.
        updateCommon { copy(breadCrumbs = breadCrumbs.dropLast(1)) }
        return true
    }

    override fun setGroupType(type: GroupType) = updateCommon { copy(groupState = groupState.copy(groupType = type)) }

    override fun setPeriod(period: Period) = updateCommon { copy(period = period) }

    override fun setSubordinationType(type: SubordinationTypeFilter) = updateCommon { copy(subordinationType = type) }

    override fun setScreenType(type: SynchronizedState.ScreenType) = mState.update { it.copy(screenType = type) }

    fun setRefreshing(isRefreshing: Boolean) = mState.update { it.copy(isRefreshing = isRefreshing) }

    /**
     * For example, if the counts hold 2 for tab X, switching to tab Y with no entry shows 0, and
     * switching back to X shows 2.
     */
    fun setTab(tab: SynchronizedState.Tab) =
        mState.update { it.copy(tab = tab, countOfAppliedFilters = mFilterCounts[tab] ?: 0) }

    /**
     * The count is always stored, but it reaches the state only when its tab is the one shown.
     */
    override fun setCountOfAppliedFilters(tab: SynchronizedState.Tab, count: Int) {
        mFilterCounts[tab] = count
        mState.update { if (it.tab == tab) it.copy(countOfAppliedFilters = count) else it }
    }

    /**
     * Counts and state both go back to their defaults, but the cache subscription started in init
     * stays active.
     */
    fun clear() {
        mFilterCounts.clear()
        mState.value = SynchronizedState.default()
    }

    /**
     * Applies a change to the common state inside one atomic update of the whole state.
     */
    private fun updateCommon(change: com.torleno.islearn.feature_supervisor_dashboard_api.CommonState.() -> com.torleno.islearn.feature_supervisor_dashboard_api.CommonState) =
        mState.update { it.copy(commonState = it.commonState.change()) }
}
