/*
 * Holds the state the message input shows: whether it is loading, its input mode, the draft text
 * and the picked attachments. default() gives the idle starting state.
 */
package com.torleno.islearn.feature_messaging_impl.ui.view.messageInput

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject

data class MessageInputViewState(
    val isLoading: Boolean,
    val type: Type,
    val text: String = "",
    val isAttachmentsEnabled: Boolean,
    val isAttachmentsMaxCountReached: Boolean,
    val attachments: List<PickedAttachment>
) {
    companion object {
        /**
         * Starts in Input mode with empty text and no attachments, with attachments disabled and
         * not at their maximum count.
         */
        fun default() = MessageInputViewState(
            isLoading = false,
            type = Type.Input,
            text = "",
            isAttachmentsEnabled = false,
            isAttachmentsMaxCountReached = false,
            attachments = emptyList()
        )
    }

    sealed interface Type {
        object Input : Type
        object Disabled : Type
        object Edit : Type
        /**
         * Of the modes, only CourseQuestion carries data (its subject); the other three are
         * singletons.
         */
        data class CourseQuestion(val subject: ChatMessageSubject) : Type
    }
}
