/*
 * Defines every event the chat presentation layer can emit: keyboard and scroll commands,
 * navigation, error notices and requests to open dialogs or action menus. Objects carry no data,
 * while data classes carry the chat, message, partner, text or limit that the handler needs.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatMenuAction

/**
 * Because the interface is sealed, a when over ChatEvent can be exhaustive without an else branch.
 */
sealed interface ChatEvent {
    object HideKeyboard : ChatEvent

    object ShowKeyboard : ChatEvent

    object ShowServerError : ChatEvent

    object Back : ChatEvent

    object ScrollToBottom : ChatEvent

    object ScrollToNewMessage : ChatEvent

    object BackToList : ChatEvent

    object RequestDownloadPermission : ChatEvent

    data class OpenInfo constructor(val chatId: ChatId) : ChatEvent

    data class CopyMessageText(val text: String) : ChatEvent

    data class OpenLeaveChatDialog constructor(val chatId: ChatId) : ChatEvent

    data class OpenDeleteGroupChatDialog constructor(val chatId: ChatId) : ChatEvent

    /**
     * Unlike the group-chat dialog events, this one also carries the partner Employee.
     */
    data class OpenDeleteDirectChatDialog constructor(val chatId: ChatId, val partner: Employee) : ChatEvent

    /**
     * Carries no chatId, unlike OpenLeaveChatDialog.
     */
    object OpenOwnerLeaveChatWarningDialog : ChatEvent

    object ShowNoInternetError : ChatEvent

    object ShowAttachmentsMaxCountReachedError : ChatEvent

    data class ShowAttachmentsMaxSizeReachedError(val maxSize: Int) : ChatEvent

    data class OpenDeleteMessageDialog(
        val chatId: ChatId,
        val messageId: ChatMessageId,
    ) : ChatEvent

    /**
     * Each Action is typed by MessageMenuAction, so a chosen entry is resolved to a typed message
     * action.
     */
    data class OpenMessageActions(val actions: List<Action<MessageMenuAction>>) : ChatEvent

    data class OpenChatActions(val actions: List<Action<ChatMenuAction>>) : ChatEvent
}
