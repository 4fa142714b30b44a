/*
 * Declares a closed set of result values, each a small immutable carrier naming one change
 * (messages, attachments, input, visibility flags, chat identity) with the data it needs. The
 * types hold no logic and share no state; whatever consumes them decides how each is applied.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType

/**
 * Being sealed, a `when` over ChatResult can be exhaustive without an else branch, so adding a
 * subtype makes every such exhaustive `when` fail to compile until it handles the new case.
 */
sealed interface ChatResult {
    data class SetPagerData(
        val pagerData: PagerData
    ) : ChatResult

    data class SetPickedAttachments(
        val attachments: List<PickedAttachment>,
        val isMaxCountReached: Boolean
    ) : ChatResult

    data class SetAttachmentsEnabled(val isEnabled: Boolean) : ChatResult

    /**
     * The state is nullable, so a result can carry no downloading state at all.
     */
    data class SetAttachmentDownloadingState(val state: AttachmentDownloadingState?) : ChatResult
    /**
     * A singleton object with no data: every instance is the same one, so equality is identity.
     */
    object RemoveMessageInputTitle : ChatResult

    data class EnterEditMode(val message: ChatMessage) : ChatResult

    /**
     * A page of messages travels together with its MessagesProvider page token.
     */
    data class SetMessages(
        val messages: List<ChatMessage>,
        val pageToken: MessagesProvider.PageToken
    ) : ChatResult

    data class SaveMessageDraft(val text: String) : ChatResult

    data class SetCourseQuestionInputState(val subject: ChatMessageSubject) : ChatResult

    object ClearMessageInput : ChatResult

    data class SetMessageInputLoading(val isLoading: Boolean) : ChatResult

    data class SetLastVisibleItemPosition(val lastVisibleItemPosition: Int) : ChatResult

    data class SetWaitPleaseVisible(val isVisible: Boolean) : ChatResult

    data class SetScrollDownVisible(val isVisible: Boolean) : ChatResult

    data class SetOverlayVisible(val isVisible: Boolean) : ChatResult

    data class SetScreenType(val type: ScreenType) : ChatResult

    data class SetId(val chatId: ChatId) : ChatResult

    /**
     * The chat id is nullable, so an employee can be set without any chat id.
     */
    data class SetEmployee(val chatId: ChatId?, val employee: Employee) :
        ChatResult

    data class SetChat(val chat: Chat) : ChatResult

    /**
     * Pairs a message id with an integer position.
     */
    data class SetOverlaySelect(val messageId: ChatMessageId, val position: Int) : ChatResult
}
