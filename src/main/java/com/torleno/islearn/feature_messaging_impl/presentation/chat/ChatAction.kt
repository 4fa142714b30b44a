/*
 * Enumerates, as a sealed hierarchy, every action the chat presentation layer can receive, so a
 * when over ChatAction can be exhaustive without an else branch. Actions without data are
 * singleton objects. Actions with data are data classes, so two instances with equal fields
 * compare equal.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatMenuAction

sealed interface ChatAction {
    object HideOverlay : ChatAction
    object ShowOverlay : ChatAction
    object OpenChatActions : ChatAction
    object BackToListOnPhone : ChatAction
    /**
     * Wraps a ChatMenuAction from the info package, so chat menu choices arrive through this same
     * type rather than a separate channel.
     */
    data class ExecuteChatMenuAction(val action: ChatMenuAction) : ChatAction
    data class ExecuteMessageMenuAction(val action: MessageMenuAction) : ChatAction
    data class SubmitMessage(val text: String) : ChatAction
    data class SaveMessageDraft(val text: String) : ChatAction
    object ClearMessageInput : ChatAction
    object RemoveMessageInputTitle : ChatAction

    object OpenFilePicker : ChatAction

    data class OpenMessageActions(
        val messageId: ChatMessageId,
        val memberId: EmployeeId
    ) : ChatAction

    data class OpenPublicProfile(
        val id: EmployeeId
    ) : ChatAction

    data class SetOverlaySelect(
        val messageId: ChatMessageId,
        val position: Int
    ) : ChatAction

    /**
     * Both id and courseConversation are nullable while type is required, so handling Init has to
     * cope with either of them being absent.
     */
    data class Init(
        val id: ChatId?,
        val type: ChatType,
        val courseConversation: CourseConversation?,
    ) : ChatAction

    object BackOnPhone : ChatAction
    object BackOnTablet : ChatAction
    object OpenInfo : ChatAction

    data class ControlScroll(
        val firstVisibleItemPosition: Int,
        val lastVisibleItemPosition: Int,
        val isScrollDown: Boolean,
    ) : ChatAction

    object Refresh : ChatAction
    object RetryGetNextPage : ChatAction
    object GetNextPage : ChatAction
    data class OpenAttachment(val id: AttachmentId) : ChatAction
    /**
     * Keyed by a raw Long fileId, unlike OpenAttachment, which takes an AttachmentId, so the two
     * attachment actions use different identifier types.
     */
    data class CancelDownloadingAttachment(val fileId: Long) : ChatAction


    object AddMembers : ChatAction

    data class AttachFiles(val data: List<MediaFileData>) : ChatAction
    data class RemovePickedAttachment(val position: Int) : ChatAction

    data class OpenPickedImageViewer(val position: Int) : ChatAction
}
