/*
 * Adds direct-chat and public-profile navigation to the base navigator, which supplies the
 * openScreen call used by the use case.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator

interface IOnTheJobTrainingNavigator : IBaseNavigator {
    fun openDirectChat(employee: Employee)
    fun openPublicProfile(employeeId: String)
}
