/*
 * Turns department tabs into labelled pages. Each tab shows its own name, and the unnamed all tab
 * falls back to a localized string. Each page is a list fragment for that tab's department id.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.tabs

import androidx.fragment.app.Fragment
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesListFragment

internal class DepartmentsTabAdapter(
    private val fragment: BaseFragment,
) : DynamicTabAdapter<DepartmentTab>(fragment) {

    override fun DepartmentTab.getName(): String {
        return name ?: fragment.getString(R.string.new_employees_tab_all)
    }

    override val tabMargin: Int
        get() = MainGridHelper.getMargin(fragment.requireContext())

    override fun createFragment(items: List<DepartmentTab>, position: Int): Fragment {
        // A position outside the list yields an empty Fragment instead of throwing.
        return items.getOrNull(position)?.let {
            NewEmployeesListFragment.newInstance(it.id)
        } ?: Fragment()
    }
}
