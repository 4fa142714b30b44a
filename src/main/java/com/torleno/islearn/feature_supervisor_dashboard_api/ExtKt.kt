/*
 * Reports whether the given uid appears both as a supervisor id and as a co-supervisor id
 * somewhere in a department tree, checking departments and their employees through one shared
 * closure whose captured flags only ever turn true.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId

fun List<Department<out BaseEmployee>>.isSubordinationTypeFilterEnabled(
    userUid: String?,
): Boolean {
    // Without a uid the user supervises no one.
    if (userUid == null) return false

    var isSubordinationTypeFilterEnabled = false
    var hasAtLeastOneLinearSubordinate = false
    var hasAtLeastOneFunctionalSubordinate = false

    // Null ids never match, since userUid is already known to be non-null here.
    val check = { supervisorId: SupervisorId?, coSupervisorId: SupervisorId? ->
        hasAtLeastOneLinearSubordinate = hasAtLeastOneLinearSubordinate ||
            supervisorId?.value == userUid

        hasAtLeastOneFunctionalSubordinate = hasAtLeastOneFunctionalSubordinate ||
            coSupervisorId?.value == userUid

        isSubordinationTypeFilterEnabled = hasAtLeastOneLinearSubordinate &&
            hasAtLeastOneFunctionalSubordinate
    }

    // Walks the department tree until both linear and functional subordinates are found
    fun calculateRecursive(list: List<Department<out BaseEmployee>>) {
        list.forEach { department ->
            check(
                department.supervisorId,
                department.coSupervisorId
            )

            department.employees.forEach { check(it.supervisorId, it.coSupervisorId) }

            // This return only skips the current department's sub-departments, and later siblings
            // are still visited; e.g. a supervisor match on a department plus a co-supervisor
            // match on one of its employees stops descent there.
            if (isSubordinationTypeFilterEnabled) return@forEach

            calculateRecursive(department.departments)
        }
    }

    calculateRecursive(this)

    return isSubordinationTypeFilterEnabled
}
