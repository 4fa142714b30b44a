package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner

/**
 * Состояние для мессенджера.
 *
 * @property selectedEmployee выбранный сотрудник для отображения мессенджера.
 * @property isGroupChatEnabled является ли активным режим группового чата.
 */
data class MessengerState(
    val selectedEmployee: Learner?,
    val isGroupChatEnabled: Boolean,
) {
    companion object {
        /**
         * Starts with no employee selected and group chat turned off.
         */
        fun default() = MessengerState(
            selectedEmployee = null,
            isGroupChatEnabled = false
        )
    }
}
