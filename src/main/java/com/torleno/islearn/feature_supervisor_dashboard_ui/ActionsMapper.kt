package com.torleno.islearn.feature_supervisor_dashboard_ui

import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.feature_supervisor_dashboard_api.MessengerAction

/**
 * The messenger menu of an employee on a dashboard: write to them, or add them to a group chat.
 */
class ActionsMapper {
    fun map(): List<Action<MessengerAction>> = listOf(
        Action(
            title = R.string.my_team_messaging_menu_action_open_messenger,
            icon = R.drawable.ic_learner_profile_messenger,
            accent = Action.Accent.NEUTRAL,
            action = MessengerAction.OPEN_MESSENGER,
        ),
        Action(
            title = R.string.my_team_messaging_menu_action_add_to_group_chat,
            icon = R.drawable.ic_learner_profile_messenger,
            accent = Action.Accent.NEUTRAL,
            action = MessengerAction.ADD_TO_GROUP_CHAT,
        ),
    )
}
