/*
 * Holds the option lists that filtering can draw on: supervisors, co-supervisors, departments,
 * user fields and leave statuses. Departments and user fields get their own nested types.
 */
package com.torleno.islearn.feature_public_profile_api.domain.filter

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor

data class Filter(
    val supervisors: List<Supervisor>,
    val coSupervisors: List<Supervisor>,
    val departments: List<Department>,
    val userFields: List<UserField>,
    val leaveStatuses: List<UserLeaveStatusType>
) {

    /**
     * A department points to its parent only by id, so the hierarchy is rebuilt by lookup; a null
     * parentId means no parent is given.
     */
    data class Department(
        val id: DepartmentId,
        val parentId: DepartmentId?,
        val name: String
    )

    /**
     * The name is nullable, so callers must cope with a field that has no name.
     */
    data class UserField(
        val id: UserFieldId,
        val name: String?,
        val values: List<String>
    )
}
