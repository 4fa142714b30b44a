/*
 * Holds the last loaded team in memory for the feature scope, with the parameters it was loaded
 * with, and publishes each change through a state flow. Reads go through the flow's current value,
 * so departments and supervisors are empty lists whenever nothing is loaded.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data

import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the team last loaded; saving it also takes on the portal's grouping.
 */
@FeatureScope
class DashboardCache @Inject constructor(
    private val globalGroupingFeatureToggle: GlobalGroupingFeatureToggle,
) : IDashboardCache {

    private val mData = MutableStateFlow<DashboardData?>(null)

    /** The team as it changes, null while none is loaded. */
    val dataFlow: StateFlow<DashboardData?> = mData.asStateFlow()

    override var params: TeamParams? = null
        private set

    override val data get() = mData.value
    override val departments get() = data?.departments.orEmpty()
    override val supervisors get() = data?.supervisors.orEmpty()

    /**
     * The toggle is set before the flow emits, so collectors of dataFlow already see the new
     * grouping.
     */
    override fun save(params: TeamParams, data: DashboardData) {
        this.params = params
        globalGroupingFeatureToggle.isGlobalGrouping = data.isGlobalGrouping
        mData.value = data
    }

    /**
     * True also when a team is loaded but has no departments.
     */
    override fun isEmpty() = departments.isEmpty()

    /**
     * Leaves the grouping toggle as it was.
     */
    override fun clear() {
        params = null
        mData.value = null
    }
}
