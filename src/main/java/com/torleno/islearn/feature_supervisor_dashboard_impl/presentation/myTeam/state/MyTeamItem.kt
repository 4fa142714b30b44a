/*
 * Models each kind of row in a team list as an immutable data class under one sealed parent,
 * tagged with an integer row type from the companion constants. A renderer can branch on itemType
 * or on the subclass, and because the parent is sealed, a when over its subclasses can be
 * exhaustive. Rows carry precomputed counts, flags and nested domain data rather than logic.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.SupervisorState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Statistics
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.TabFilterItem

/**
 * itemType is fixed by each subclass through its constructor call, so two rows of the same
 * subclass always share the same value.
 */
sealed class MyTeamItem(
    val itemType: Int,
) {
    data class Sort(
        val learnersCount: Int,
        val sortType: SortType,
        val showEmptyText: Boolean,
        val isSortEnabled: Boolean,
        val isGroupChatEnabled: Boolean,
        val type: Type,
        val learnerIds: List<EmployeeId>,
    ) : MyTeamItem(SORT) {
        /**
         * MyTeam and Search are singletons, so they can be compared by identity.
         */
        sealed interface Type {
            object MyTeam : Type
            object Search : Type
        }
    }

    data class DepartmentHeader(
        val name: String,
        val learnersCount: Int,
    ) : MyTeamItem(DEPARTMENT_HEADER)

    /**
     * The fully qualified Learner type avoids a clash with this nested class's own name.
     */
    data class Learner(
        val learner: com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner,
        val attentionLabels: List<AttentionLabel<AttentionType>>,
        val supervisorState: SupervisorState,
        val isCurrentUser: Boolean,
        val status: LearnerItemStatus,
        val query: String?,
        val isActionButtonEnabled: Boolean,
    ) : MyTeamItem(LEARNER)

    data class Diagram(
        val progress: Progress,
        val isAllLearningFilter: Boolean,
    ) : MyTeamItem(DIAGRAM)

    data class Department(
        val name: String,
        val domainDepartment: com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department<com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner>,
        val departmentId: DepartmentId,
        val attentionLabels: List<AttentionLabel<AttentionType>>,
        val supervisorState: SupervisorState,
        val learnerCount: Int,
        val status: DepartmentItemStatus,
        val statistics: Statistics,
        val type: Type,
        val isGroupChatEnabled: Boolean,
        val isActionButtonEnabled: Boolean,
    ) : MyTeamItem(DEPARTMENT) {

        /**
         * Search and HasHiddenLearners carry data and get value equality as data classes, while
         * All is a single object.
         */
        sealed interface Type {
            object All : Type
            data class Search(val breadCrumb: String, val query: String) : Type
            data class HasHiddenLearners(val fitsByFilters: Int) : Type
        }
    }

    data class NeedAttention(
        val attentionFilters: List<AttentionFilter>,
        val count: Int,
        val selectedAttentionTypeCount: Int,
        val isImageVisible: Boolean,
    ) : MyTeamItem(ATTENTION) {
        /**
         * Set once at construction in the class body, so it is left out of equals, hashCode and
         * copy parameters; for example, 0 gives false and 3 gives true.
         */
        val isSelectedAttentionTypeVisible: Boolean = selectedAttentionTypeCount != 0
    }

    data class Filters(
        val items: List<TabFilterItem>,
    ) : MyTeamItem(FILTERS)

    /**
     * The values 0 through 6 are distinct, one per subclass.
     */
    companion object {
        const val SORT = 0
        const val DEPARTMENT_HEADER = 1
        const val LEARNER = 2
        const val DIAGRAM = 3
        const val DEPARTMENT = 4
        const val ATTENTION = 5
        const val FILTERS = 6
    }
}
