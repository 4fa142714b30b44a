/*
 * Holds the latest dashboard load together with the filter it was loaded for, and passes the
 * load's grouping flag on to the shared GlobalGroupingFeatureToggle. save writes the filter, then
 * the toggle, then the data. clear drops the filter and the data but leaves the toggle as it was
 * last set.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DashboardData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.FilterParam
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Keeps the team last loaded with what it was loaded for; saving it also takes on the portal's
 * grouping.
 */
@FeatureScope
class DashboardCache @Inject constructor(
    private val globalGroupingFeatureToggle: GlobalGroupingFeatureToggle,
) {
    var param: FilterParam? = null
        private set

    var data: DashboardData? = null
        private set

    /**
     * Both lists read as empty while nothing is saved or after clear, so callers need no null
     * check.
     */
    val departments get() = data?.departments.orEmpty()
    val supervisors get() = data?.supervisors.orEmpty()

    fun save(param: FilterParam, data: DashboardData) {
        this.param = param
        globalGroupingFeatureToggle.isGlobalGrouping = data.isGlobalGrouping
        this.data = data
    }

    fun clear() {
        param = null
        data = null
    }
}
