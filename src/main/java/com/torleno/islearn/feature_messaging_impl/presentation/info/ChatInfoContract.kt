/*
 * Declares the messages of the group-chat info screen. Actions come from the UI, results are
 * applied by ChatInfoReducer to GroupChatInfoState, and events are one-off requests for dialogs,
 * errors, the keyboard or navigation. Dialog events carry the chat and member ids the dialog acts
 * on. Menu events carry a ready list of actions typed by their menu.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType

sealed interface ChatInfoAction {
    /**
     * The chat id arrives as a plain string. SetChatId keeps it that way until the reducer wraps
     * it in ChatId.
     */
    data class Init(val chatId: String) : ChatInfoAction
    object Back : ChatInfoAction
    object BackWithoutWarning : ChatInfoAction
    data class OpenPublicProfile(val employeeId: String) : ChatInfoAction
    object Refresh : ChatInfoAction
    data class ExecuteChatMemberMenuAction(val action: ChatMemberMenuAction) : ChatInfoAction
    data class ExecuteChatMenuAction(val action: ChatMenuAction) : ChatInfoAction
    object OpenChatActions : ChatInfoAction
    /**
     * Here the id is a plain string, while SetActionState and the member dialogs take an
     * EmployeeId.
     */
    data class OpenActionsMenu(val employeeId: String) : ChatInfoAction
    object OpenSearch : ChatInfoAction
    object CloseSearch : ChatInfoAction
    data class ChangeSearchQuery(val query: String) : ChatInfoAction
    object AddMembers : ChatInfoAction
    object Edit : ChatInfoAction
    data class ChangeName(val name: String) : ChatInfoAction
    data class ChangeDescription(val description: String) : ChatInfoAction
    object SaveChanges : ChatInfoAction
}

sealed interface ChatInfoResult {
    data class SetChatId(val chatId: String) : ChatInfoResult
    data class SetChat(val chat: Chat) : ChatInfoResult
    data class SetSearchVisible(val isVisible: Boolean) : ChatInfoResult
    data class SetSearchQuery(val query: String) : ChatInfoResult
    /**
     * The reducer also sets the header's isEditMode from this, true only for Owner.EDIT, so mode
     * and header stay in step.
     */
    data class SetMode(val mode: GroupChatInfoState.ViewMode) : ChatInfoResult
    data class SetName(val name: String) : ChatInfoResult
    data class SetDescription(val description: String) : ChatInfoResult
    data class SetLoading(val isLoading: Boolean) : ChatInfoResult
    /**
     * Restores the name and description saved when the chat was last loaded, and clears both
     * length errors.
     */
    object DiscardChanges : ChatInfoResult
    /**
     * The reducer looks this id up among the loaded members for a name and avatar. An unknown id
     * still sets the action state, with an empty name and no avatar.
     */
    data class SetActionState(val employeeId: EmployeeId) : ChatInfoResult
    data class SetScreenType(val type: ScreenType) : ChatInfoResult
}

sealed interface ChatInfoEvent {
    object HideKeyboard : ChatInfoEvent
    object Back : ChatInfoEvent
    object BackToList : ChatInfoEvent
    object ShowNoInternetError : ChatInfoEvent
    object ShowServerError : ChatInfoEvent
    object ShowEditionSuccess : ChatInfoEvent
    object OpenUnsavedChangesWarningDialog : ChatInfoEvent
    object OpenOwnerLeaveChatWarningDialog : ChatInfoEvent
    data class OpenLeaveChatDialog(val chatId: ChatId) : ChatInfoEvent
    data class OpenDeleteChatDialog(val chatId: ChatId) : ChatInfoEvent
    data class OpenExcludeMemberDialog(val chatId: ChatId, val memberId: EmployeeId) : ChatInfoEvent
    data class OpenSetOwnerDialog(val chatId: ChatId, val memberId: EmployeeId) : ChatInfoEvent
    data class OpenChatActions(val actions: List<Action<ChatMenuAction>>) : ChatInfoEvent
    /**
     * The actions are typed by the menu they belong to, so a chosen one comes back as
     * ExecuteChatMemberMenuAction.
     */
    data class OpenChatMemberActions(val actions: List<Action<ChatMemberMenuAction>>) : ChatInfoEvent
}
