/*
 * Holds the dashboard's chat selection: an optional selected employee and a group chat flag, empty
 * and off by default.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee

data class MessengerState(
    val selectedEmployee: Employee?,
    val isGroupChatEnabled: Boolean,
) {
    companion object {
        fun default() = MessengerState(
            selectedEmployee = null,
            isGroupChatEnabled = false,
        )
    }
}
