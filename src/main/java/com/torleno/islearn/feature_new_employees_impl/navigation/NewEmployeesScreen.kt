/*
 * Screen for the new employees list, with an optional back button and an optional employee id.
 */
package com.torleno.islearn.feature_new_employees_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment

data class NewEmployeesScreen(
    val hasBackButton: Boolean,
    val employeeId: String? = null,
) : IAppFragmentScreen {

    /**
     * Each call builds a new fragment from both values. The employee id defaults to null.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            NewEmployeesFragment.newInstance(hasBackButton, employeeId)
        }
}
