/*
 * Works out the current user's relation to an employee's supervisor and co-supervisor ids and
 * picks the supervisor to show, looking the ids up in the given list.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId

class SupervisorStateMapper(private val userUidProvider: () -> String) {

    fun map(
        supervisorId: SupervisorId?,
        coSupervisorId: SupervisorId?,
        supervisors: List<Supervisor>,
    ): SupervisorState {
        val linearSupervisor = supervisors.find { it.id == supervisorId }
        // The user uid is read once and matched first against the supervisor id, then the
        // co-supervisor id; a null id never matches, since its value is null and the uid is not. A
        // user holding both ids gets MyselfLinearAndFunctional.
        return when (userUidProvider()) {
            supervisorId?.value -> {
                if (supervisorId == coSupervisorId) {
                    SupervisorState.MyselfLinearAndFunctional
                } else {
                    SupervisorState.MyselfLinear
                }
            }
            // A user who is only the co-supervisor still gets OtherLinear when the linear
            // supervisor is found in the list; only a missing one yields MyselfFunctional.
            coSupervisorId?.value -> {
                if (supervisorId == null || linearSupervisor == null) {
                    SupervisorState.MyselfFunctional
                } else {
                    SupervisorState.OtherLinear(linearSupervisor)
                }
            }
            else -> {
                val functionalSupervisor = supervisors.find { it.id == coSupervisorId }
                when {
                    // The linear supervisor takes precedence over the functional one; ids not
                    // found in the list count as no supervisor.
                    linearSupervisor != null -> SupervisorState.OtherLinear(linearSupervisor)
                    functionalSupervisor != null -> SupervisorState.OtherFunctional(functionalSupervisor)
                    else -> SupervisorState.NoSupervisor
                }
            }
        }
    }
}
