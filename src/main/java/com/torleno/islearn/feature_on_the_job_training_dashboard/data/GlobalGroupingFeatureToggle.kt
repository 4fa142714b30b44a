package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * On when the portal groups the team by the whole company tree; the dashboard cache sets it from
 * each team loaded.
 */
@FeatureScope
class GlobalGroupingFeatureToggle @Inject constructor() : IGlobalGroupingFeatureToggle {

    var isGlobalGrouping = false

    override fun isEnabled() = isGlobalGrouping
}
