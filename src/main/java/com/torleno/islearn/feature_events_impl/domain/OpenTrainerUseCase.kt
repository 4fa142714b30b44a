/*
 * Records an open-trainer analytics event for the given screen type and then opens a direct chat
 * with the organizer. The organizer is first converted into an Employee, because that is the
 * participant type the navigator's chat call takes.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_impl.analytics.logOpenEventTrainer
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator

import javax.inject.Inject

/**
 * Use case that open specific Trainer chat
 */
class OpenTrainerUseCase @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IEventsNavigator
) {

    operator fun invoke(organizer: Organizer, screenType: EventScreenType) {
        analyticsLogger.logOpenEventTrainer(screenType)
        navigator.openDirectChat(organizer.asParticipant())
    }

    /**
     * The id value, name and avatar URL are copied. The status is always set to ACTIVE, whatever
     * the organizer's state.
     */
    private fun Organizer.asParticipant(): Employee =
        Employee(
            EmployeeId(this.id.value),
            EmployeeName.from(this.name),
            this.avatarUrl,
            status = EmployeeStatus.ACTIVE
        )

}
