/*
 * Holds every value the chat screen renders, as an immutable data class that ChatReducer replaces
 * on each result. chatId is kept apart from chat because it can be set before the chat loads, and
 * it is set when a direct chat is created; until then employee stands in for the partner.
 * overlaySelect pairs a message id with the position passed by SetOverlaySelect, and ItemsMapper
 * marks the row whose id matches.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import com.torleno.islearn.feature_messaging_impl.ui.view.messageInput.MessageInputViewState

/**
 * A chat as its screen shows it: the chat (or, before a direct chat exists, the employee it will
 * be with), its messages down to the pages loaded, their rows, and the message being written.
 */
data class ChatState(
    val chatId: ChatId?,
    val chat: Chat?,
    val employee: Employee?,
    val messages: List<ChatMessage>,
    val pageToken: MessagesProvider.PageToken,
    val pagerData: PagerData,
    val items: List<Item>,
    val screenType: ScreenType,
    val input: MessageInputViewState,
    val draft: String,
    val editedMessage: ChatMessage?,
    val subject: ChatMessageSubject?,
    val lastVisibleItemPosition: Int,
    val isWaitPleaseVisible: Boolean,
    val isScrollDownVisible: Boolean,
    val isOverlayVisible: Boolean,
    val overlaySelect: Pair<ChatMessageId, Int>?,
    val attachmentDownloadingState: AttachmentDownloadingState?,
) {
    /**
     * Attachments live only in the input view state; MessageSender reads them from here when
     * sending.
     */
    val pickedAttachments: List<PickedAttachment> get() = input.attachments

    /**
     * False while chat is null, so a screen opened for an employee with no chat yet is not a
     * group.
     */
    val isGroup: Boolean get() = chat?.type is Chat.Type.Group

    companion object {
        /**
         * Starting state: nothing loaded, PageToken.Empty, ScreenType.INIT, and no rows until a
         * result calls withItems.
         */
        fun default() = ChatState(
            chatId = null,
            chat = null,
            employee = null,
            messages = emptyList(),
            pageToken = MessagesProvider.PageToken.Empty,
            pagerData = PagerData.default(),
            items = emptyList(),
            screenType = ScreenType.INIT,
            input = MessageInputViewState.default(),
            draft = "",
            editedMessage = null,
            subject = null,
            lastVisibleItemPosition = 0,
            isWaitPleaseVisible = false,
            isScrollDownVisible = false,
            isOverlayVisible = false,
            overlaySelect = null,
            attachmentDownloadingState = null,
        )
    }
}
