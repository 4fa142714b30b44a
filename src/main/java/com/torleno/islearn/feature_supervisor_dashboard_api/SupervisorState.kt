package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor

/**
 * Who supervises an employee or a department, seen from the signed-in user.
 */
sealed class SupervisorState {
    object MyselfLinear : SupervisorState()
    object MyselfFunctional : SupervisorState()
    object MyselfLinearAndFunctional : SupervisorState()
    object NoSupervisor : SupervisorState()
    data class OtherLinear(val supervisor: Supervisor) : SupervisorState()
    data class OtherFunctional(val supervisor: Supervisor) : SupervisorState()
}
