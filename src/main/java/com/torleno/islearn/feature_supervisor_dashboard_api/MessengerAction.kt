/*
 * Enumerates messenger actions: open the messenger, or add to group chat.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

enum class MessengerAction {

    OPEN_MESSENGER,

    ADD_TO_GROUP_CHAT
}
