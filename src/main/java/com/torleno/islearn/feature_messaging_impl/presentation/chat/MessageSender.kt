/*
 * Runs each send as one coroutine in the given scope. It reports progress through task as
 * ChatResults for the reducer and through callback as one-shot ChatEvents. send works only from
 * the ChatState snapshot it is given, so later state changes do not reach a running send. mJob is
 * the only state kept between calls.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateDirectChatUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.SendMessageUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the message being written (or the edit of the user's message) with its attachments. The
 * first message to an employee starts the direct chat with them. The sent message is stored, so
 * that it shows at once, and the chat is reloaded and read up to it.
 */
class MessageSender @AssistedInject constructor(
    @Assisted private val task: (ChatResult) -> Unit,
    @Assisted private val callback: (ChatEvent) -> Unit,
    @Assisted private val coroutineScope: CoroutineScope,
    private val repository: IChatMessagesRepository,
    private val sendMessageUseCase: SendMessageUseCase,
    private val refreshChatUseCase: RefreshChatUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val createDirectChatUseCase: CreateDirectChatUseCase,
    private val userProvider: IUserProvider,
) {
    private var mJob: Job? = null

    /** [onChatCreated] is told of the direct chat the first message started. */
    fun send(state: ChatState, text: String, onChatCreated: (ChatId) -> Unit) {
        val attachments = state.pickedAttachments
        // Nothing to send: blank text with no attachments returns before the loading flag is set.
        if (text.isBlank() && attachments.isEmpty()) return
        // A tap while a send is still running is dropped, not queued.
        if (mJob?.isActive == true) return
        task(ChatResult.SetMessageInputLoading(true))
        mJob = coroutineScope.launch {
            // Without a chatId, the direct chat is created first and reported through
            // onChatCreated. If that fails, createChat has already sent the error event, and only
            // the loading flag is reset.
            val chatId = state.chatId ?: createChat(state)?.also(onChatCreated) ?: return@launch task(ChatResult.SetMessageInputLoading(false))
            // Every attachment is shown as queued before the upload starts.
            var uploading = attachments.map { it.copy(uploadState = AttachmentUploadState.InQueue) }
            task(ChatResult.SetPickedAttachments(uploading, state.input.isAttachmentsMaxCountReached))
            // Progress of 100 or more marks an attachment Complete and anything less marks it
            // InProgress; for example, 42.5f gives InProgress(42.5f). Each update replaces
            // uploading with a new list and pushes it.
            val result = sendMessageUseCase(chatId.value, text.trim(), attachments, state.subject?.id, state.editedMessage?.id) { attachment, progress ->
                uploading = uploading.map {
                    if (it.id == attachment.id) it.copy(uploadState = if (progress >= 100f) AttachmentUploadState.Complete else AttachmentUploadState.InProgress(progress)) else it
                }
                task(ChatResult.SetPickedAttachments(uploading, state.input.isAttachmentsMaxCountReached))
            }
            // Loading ends before the outcome is handled, whichever of the three it is.
            task(ChatResult.SetMessageInputLoading(false))
            when (result) {
                is SendMessageUseCase.Result.Success -> {
                    // These steps run in order: store the message, clear the input and
                    // attachments, scroll, then refresh and mark the chat read up to the new
                    // message's id.
                    repository.updateMessages(chatId.value, listOf(result.message))
                    task(ChatResult.ClearMessageInput)
                    task(ChatResult.SetPickedAttachments(emptyList(), false))
                    callback(ChatEvent.ScrollToBottom)
                    refreshChatUseCase(chatId)
                    markMessagesAsReadUseCase(chatId.value, result.message.id.value)
                }
                is SendMessageUseCase.Result.Error -> {
                    // The original attachments, with the upload state they had before sending, are
                    // put back so the user can try again.
                    task(ChatResult.SetPickedAttachments(attachments, state.input.isAttachmentsMaxCountReached))
                    callback(if (result.errorType == ApiResult.ErrorType.NoInternet) ChatEvent.ShowNoInternetError else ChatEvent.ShowServerError)
                }
                SendMessageUseCase.Result.AttachmentsTooLarge -> {
                    task(ChatResult.SetPickedAttachments(attachments, state.input.isAttachmentsMaxCountReached))
                    // The byte limit is divided by BYTES_IN_MB and truncated to whole megabytes;
                    // for example, 10485760 gives 10.
                    callback(ChatEvent.ShowAttachmentsMaxSizeReachedError((userProvider.features.messagingSettings.maxAttachmentSize / BYTES_IN_MB).toInt()))
                }
            }
        }
    }

    /**
     * Returns null when there is no employee, or after a failed create once the error event is
     * sent. On success, SetEmployee puts the new chat id into the state while keeping the
     * employee.
     */
    private suspend fun createChat(state: ChatState): ChatId? {
        val employee = state.employee ?: return null
        return when (val created = createDirectChatUseCase(employee.id.value)) {
            is ApiResult.Success -> created.data.also { task(ChatResult.SetEmployee(it, employee)) }
            is ApiResult.Error -> null.also {
                callback(if (created.errorType == ApiResult.ErrorType.NoInternet) ChatEvent.ShowNoInternetError else ChatEvent.ShowServerError)
            }
        }
    }

    private companion object {
        /**
         * 1024 × 1024 = 1048576 bytes.
         */
        const val BYTES_IN_MB = 1024 * 1024
    }
}
