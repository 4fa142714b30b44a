/*
 * Navigator contract for the appraisal feature, adding a way to open a direct chat with an
 * employee.
 */
package ispring.islearn.feature_employee_appraisal_impl.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator

interface IEmployeeAppraisalNavigator : IBaseNavigator {
    fun openDirectChat(employee: Employee)
}
