/*
 * Supplies the two pager pages of a public profile, employee and department, and builds both from
 * one shared id string. The owner sets id and isFromOrgChart before pages are created, because
 * createFragment reads them when each page is built.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_impl.ui.department.DepartmentFragment
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeFragment

internal class PublicProfilePageAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * Empty by default. The same value is wrapped as EmployeeId or DepartmentId depending on the
     * page position.
     */
    var id: String = ""
    var isFromOrgChart: Boolean = false

    /**
     * The page count follows the Page enum, which has two entries matching the two index
     * constants.
     */
    override fun getItemCount(): Int = Page.values().size

    override fun createFragment(position: Int): Fragment =
        when (position) {
            EMPLOYEE_PAGE_INDEX -> EmployeeFragment.newInstance(EmployeeId(id))
            DEPARTMENT_PAGE_INDEX -> DepartmentFragment.newInstance(DepartmentId(id), isFromOrgChart)
            else -> Fragment()
        }

    enum class Page {
        EMPLOYEE,
        DEPARTMENT,
    }

    companion object {
        const val EMPLOYEE_PAGE_INDEX = 0
        const val DEPARTMENT_PAGE_INDEX = 1
    }
}
