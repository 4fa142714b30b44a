/*
 * Names the parts of a department header that changed, sent as change payloads.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department.adapter

enum class DepartmentDiff {
    NAME,
    PRIMARY_COLOR,
    DESCRIPTION,
    SUPERVISOR,
    COSUPERVISOR,
    EMPLOYEE_COUNT,
    SELECTED_TAB,
}
