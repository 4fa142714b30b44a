/*
 * Root filter rows as adapter items, one subclass per filter kind. Each fixes its view type number
 * and the key type of its chips. RootFilterMapper fills them, and a chip's key is what the
 * matching filter mapper unselects by.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import org.threeten.bp.Month

/**
 * The rows of the root filter screen, one a filter, with what is chosen in it.
 */
data class RootFilterItemState(
    val items: List<Item>,
) {
    /**
     * The constructor argument is the adapter's view type.
     */
    sealed class Item(type: Int) : BaseAdapterItem(type) {
        abstract val title: String
        abstract val isCollapsed: Boolean
        /**
         * The key type varies by row, so the shared view uses a star projection. Code that needs
         * the key has to go through the concrete subclass.
         */
        abstract val selected: List<SelectedFilter<*>>

        /**
         * View types 0 to 5 are taken by the six row kinds. A new kind needs an unused number.
         */
        data class Departments(
            override val title: String,
            override val selected: List<SelectedFilter<DepartmentId>>,
            override val isCollapsed: Boolean,
        ) : Item(0)

        data class Supervisors(
            override val title: String,
            override val selected: List<SelectedFilter<EmployeeId>>,
            override val isCollapsed: Boolean,
        ) : Item(1)

        data class CoSupervisors(
            override val title: String,
            override val selected: List<SelectedFilter<EmployeeId>>,
            override val isCollapsed: Boolean,
        ) : Item(2)

        /**
         * userFieldId ties the row to its field's state. `name` stays nullable while `title` is
         * never null; RootFilterMapper uses an empty title for a null name.
         */
        data class UserField(
            val userFieldId: String,
            val name: String?,
            override val title: String,
            override val selected: List<SelectedFilter<String>>,
            override val isCollapsed: Boolean,
        ) : Item(3)

        /**
         * Chips are keyed by Month, so removing one identifies the month and not its display name.
         */
        data class Birthday(
            override val title: String,
            override val selected: List<SelectedFilter<Month>>,
            override val isCollapsed: Boolean,
        ) : Item(4)

        data class LeaveStatus(
            override val title: String,
            override val selected: List<SelectedFilter<UserLeaveStatusType>>,
            override val isCollapsed: Boolean,
        ) : Item(5)
    }
}
