/*
 * Read-write supervisor dashboard switch and its enrollment-type-v2 switch, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ISupervisorDashboardSettings {
    var isEnabled: Boolean
    var isEnrollmentTypeV2Enabled: Boolean
    fun reset()
}
