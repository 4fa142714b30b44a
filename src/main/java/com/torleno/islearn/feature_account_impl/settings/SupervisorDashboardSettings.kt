/*
 * Holds two independent Boolean flags for the supervisor dashboard, each delegated to
 * DelegatesExt.preference under its own key with false as the default. reset clears both by
 * assigning false, which goes through each delegate's setter.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorDashboardSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class SupervisorDashboardSettings @Inject constructor(context: Context) : ISupervisorDashboardSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_SUPERVISOR_DASHBOARD_ENABLED, default = false)

    override var isEnrollmentTypeV2Enabled by DelegatesExt.preference(
        context,
        KEY_SUPERVISOR_DASHBOARD_ENROLLMENT_TYPE_V2_ENABLED,
        default = false
    )

    /**
     * Writes false explicitly rather than removing the keys, so afterwards both flags read false,
     * the same value as their delegate default.
     */
    override fun reset() {
        isEnabled = false
        isEnrollmentTypeV2Enabled = false
    }

    companion object {
        private const val KEY_SUPERVISOR_DASHBOARD_ENABLED = "KEY_SUPERVISOR_DASHBOARD_ENABLED"
        private const val KEY_SUPERVISOR_DASHBOARD_ENROLLMENT_TYPE_V2_ENABLED =
            "KEY_SUPERVISOR_DASHBOARD_ENROLLMENT_TYPE_V2_ENABLED"
    }
}
