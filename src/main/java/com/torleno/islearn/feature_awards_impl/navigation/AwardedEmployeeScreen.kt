/*
 * Navigation target for an awarded employee; each call of its factory passes awardId, employeeId
 * and the aboutEmployee flag to AwardedEmployeeFragment.newInstance.
 */
package com.torleno.islearn.feature_awards_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment

data class AwardedEmployeeScreen(
    val awardId: String,
    val employeeId: String,
    val aboutEmployee: Boolean,
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment get() = { AwardedEmployeeFragment.newInstance(awardId, employeeId, aboutEmployee) }
}
