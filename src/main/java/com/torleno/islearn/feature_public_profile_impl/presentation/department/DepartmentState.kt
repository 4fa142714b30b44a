/*
 * Holds the UI state of a department screen: its load status, the department and its child ids,
 * and three separate employee pagers. getEmployees picks one of the pagers from selectedTab, and
 * default supplies the state used before anything loads.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.department

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

data class DepartmentState(val type: Type,
                           val department: Department?,
                           val departmentId: DepartmentId?,
                           val childrenDepartmentsIds: List<DepartmentId>,
                           val selectedTab: Tab?,
                           val allEmployees: PagerData,
                           val onlyCurrentEmployees: PagerData,
                           val onlyChildrenEmployees: PagerData,
                           val isFromOrgChart: Boolean
){
    // Without a selected tab all employees are shown
    fun getEmployees(): PagerData {
        // The when expression covers null and every Tab constant, so a new constant won't compile
        // until a branch is added here. For example, selectedTab = ONLY_CHILDREN returns
        // onlyChildrenEmployees.
        return when (selectedTab) {
            null -> allEmployees
            Tab.ONLY_CURRENT -> onlyCurrentEmployees
            Tab.ONLY_CHILDREN -> onlyChildrenEmployees
        }
    }

    enum class Tab {
        ONLY_CURRENT,
        ONLY_CHILDREN
    }

    enum class Type {
        LOADING, CONTENT, NO_ACCESS, NO_CONNECTION, SERVER_ERROR
    }

    companion object {
        /**
         * Each call returns a new state with Type.LOADING, null department and id, no child ids,
         * no tab, three PagerData.default() pagers and isFromOrgChart set to false.
         */
        fun default(): DepartmentState {
            return DepartmentState(Type.LOADING, null, null, emptyList(),
                null, PagerData.default(), PagerData.default(),
                PagerData.default(), false)
        }
    }
}
