/*
 * Immutable UI state for adding employees to a group chat, with an empty, non-loading default.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat

data class AddToGroupChatState(
    val employeeIds: List<String>,
    val items: List<GroupChatItem>,
    val isLoading: Boolean
) {

    /**
     * True only when some item is selected, so false for an empty list.
     */
    val isAddEnabled: Boolean
        get() = items.any { it.isSelected }

    companion object {

        fun default() = AddToGroupChatState(
            employeeIds = emptyList(),
            items = emptyList(),
            isLoading = false
        )
    }
}
