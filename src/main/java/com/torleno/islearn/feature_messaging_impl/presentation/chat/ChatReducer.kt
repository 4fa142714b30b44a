/*
 * Acts as the IReducer for the chat screen's store. Each ChatResult becomes a new ChatState made
 * by copy, and the old state is never changed. Results that touch the chat, the employee, the
 * messages or the overlay selection end in withItems, which hands the updated state to
 * ItemsMapper; all other results keep the current rows. The input view state is nested in input,
 * and several results keep its text and type in line with draft, subject and editedMessage.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_messaging_impl.ui.view.messageInput.MessageInputViewState
import javax.inject.Inject

/**
 * Folds the chat screen's results into its state; the rows are made again whenever the chat, its
 * messages or the selection change.
 */
class ChatReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
) : IReducer<ChatResult, ChatState> {

    override fun ChatState.reduce(result: ChatResult): ChatState = when (result) {
        is ChatResult.SetPagerData -> copy(pagerData = result.pagerData)
        is ChatResult.SetPickedAttachments -> copy(input = input.copy(attachments = result.attachments, isAttachmentsMaxCountReached = result.isMaxCountReached))
        is ChatResult.SetAttachmentsEnabled -> copy(input = input.copy(isAttachmentsEnabled = result.isEnabled))
        is ChatResult.SetAttachmentDownloadingState -> copy(attachmentDownloadingState = result.state)
        // The right-hand editedMessage is the state before this copy. So the text is wiped only
        // when leaving edit mode, where it held the edited message's text, and typed text survives
        // closing a course-question title.
        ChatResult.RemoveMessageInputTitle -> copy(
            editedMessage = null,
            subject = null,
            input = input.copy(type = MessageInputViewState.Type.Input, text = if (editedMessage != null) "" else input.text),
        )
        is ChatResult.EnterEditMode -> copy(
            editedMessage = result.message,
            input = input.copy(type = MessageInputViewState.Type.Edit, text = (result.message.type as? com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType.UserMessage)?.text.orEmpty()),
        )
        is ChatResult.SetMessages -> copy(messages = result.messages, pageToken = result.pageToken).withItems()
        is ChatResult.SaveMessageDraft -> copy(draft = result.text, input = input.copy(text = result.text))
        is ChatResult.SetCourseQuestionInputState -> copy(subject = result.subject, input = input.copy(type = MessageInputViewState.Type.CourseQuestion(result.subject)))
        // A course question stays a course question after clearing: with a subject set, the input
        // returns to CourseQuestion(subject) rather than plain Input.
        ChatResult.ClearMessageInput -> copy(
            draft = "",
            editedMessage = null,
            input = input.copy(text = "", type = if (subject != null) MessageInputViewState.Type.CourseQuestion(subject) else MessageInputViewState.Type.Input),
        )
        is ChatResult.SetMessageInputLoading -> copy(input = input.copy(isLoading = result.isLoading))
        is ChatResult.SetLastVisibleItemPosition -> copy(lastVisibleItemPosition = result.lastVisibleItemPosition)
        is ChatResult.SetWaitPleaseVisible -> copy(isWaitPleaseVisible = result.isVisible)
        is ChatResult.SetScrollDownVisible -> copy(isScrollDownVisible = result.isVisible)
        is ChatResult.SetOverlayVisible -> copy(isOverlayVisible = result.isVisible, overlaySelect = overlaySelect.takeIf { result.isVisible }).withItems()
        is ChatResult.SetScreenType -> copy(screenType = result.type)
        is ChatResult.SetId -> copy(chatId = result.chatId)
        is ChatResult.SetEmployee -> copy(chatId = result.chatId ?: chatId, employee = result.employee).withItems()
        is ChatResult.SetChat -> copy(chat = result.chat, chatId = result.chat.id).withItems()
        is ChatResult.SetOverlaySelect -> copy(overlaySelect = result.messageId to result.position, isOverlayVisible = true).withItems()
    }

    /**
     * Must run after copy so ItemsMapper reads the new messages, chat or selection. For example,
     * hiding the overlay drops overlaySelect first, so no row comes back selected.
     */
    private fun ChatState.withItems() = copy(items = itemsMapper.map(this))
}
