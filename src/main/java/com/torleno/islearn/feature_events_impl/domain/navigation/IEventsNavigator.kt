/*
 * Declares the navigation actions the events feature can request, on top of the base and
 * supervisor-request navigators it extends.
 */
package com.torleno.islearn.feature_events_impl.domain.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator

interface IEventsNavigator : IBaseNavigator, ISupervisorRequestsNavigator {
    fun openOfflineMeeting(eventId: String, isCatalog: Boolean)
    fun openWebinar(id: String, isCatalog: Boolean)
    fun openDirectChat(employee: Employee)
    fun openCatalogEvents()
    /**
     * Unlike the other openers, this one takes a nullable enrollment id and a course flag, which
     * match the extra fields EventScreen carries.
     */
    fun openTraining(
        trainingId: String,
        enrollmentId: String?,
        isCatalog: Boolean,
        isCourse: Boolean
    )

    fun openPrivacyPolicy()
    fun openPublicProfile(employeeId: String)
}
