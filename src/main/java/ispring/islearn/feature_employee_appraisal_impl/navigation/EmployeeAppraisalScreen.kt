/*
 * Navigation target whose factory creates the employee appraisal fragment and passes along whether
 * that screen shows a back button.
 */
package ispring.islearn.feature_employee_appraisal_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment

data class EmployeeAppraisalScreen(val hasBackButton: Boolean)
    : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = { EmployeeAppraisalFragment.newInstance(hasBackButton) }
}
