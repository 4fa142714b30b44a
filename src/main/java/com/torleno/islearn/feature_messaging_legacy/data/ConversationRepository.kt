/*
 * Keeps an in-memory copy of one participant's conversation, sorted by createdAt, and publishes it
 * through a replaying shared flow. fetchMessages loads the conversation whole, getUpdates merges
 * the changes since the stored modification time, and deleteMessage removes one message and then
 * merges. Sending runs as a cold flow: upload URLs are created for local files, each local file is
 * copied into the cache directory and uploaded in turn, and only then is the message sent and the
 * cache updated. Whether the conversation list already holds this participant's conversation
 * decides how it is looked up, and the list is refreshed when the conversation first appears.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary
import com.torleno.islearn.feature_messaging_common.legacy.IConversationListRepository
import com.torleno.islearn.feature_messaging_legacy.analytics.logSendMessage
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_messaging_legacy.data.json.CreateAttachmentUrlsResult
import com.torleno.islearn.feature_messaging_legacy.data.json.PickedAttachmentLink
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.AttachmentListSendProgress
import com.torleno.islearn.feature_messaging_legacy.domain.AttachmentUploadProgress
import com.torleno.islearn.feature_messaging_legacy.domain.DeleteMessageResult
import com.torleno.islearn.feature_messaging_legacy.domain.DownloadAttachmentResult
import com.torleno.islearn.feature_messaging_legacy.domain.FileCopier
import com.torleno.islearn.feature_messaging_legacy.domain.GetAttachmentUrlError
import com.torleno.islearn.feature_messaging_legacy.domain.GetMessagesResult
import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.MessageDraft
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import com.torleno.islearn.feature_messaging_legacy.domain.MessageList
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageProgress
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Holds the sorted message cache for one participant's conversation. Every change to the cache
 * and its modification time happens under mUpdateMessagesLock.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ConversationRepository(
        private val participantId: EmployeeId,
        private val gateway: IConversationGateway,
        private val conversationListRepository: IConversationListRepository,
        private val downloadManager: IAttachmentsDownloadManager,
        private val filesCache: IFilesCache,
        private val analyticsLogger: IAnalyticsLogger,
        private val fileCopier: FileCopier
) {

    /**
     * Replays the last published list to each new collector. Nothing is emitted before the first
     * fetch, update or delete.
     */
    val messages: Flow<MessageList>
        get() = mMessagesCache

    /**
     * Emits the conversation with this participant each time the conversation list has it anew.
     */
    val conversationSummary: Flow<ConversationSummary>
        get() = conversationListRepository.observe(participantId)

    /**
     * Passed as the "since" value to getConversationUpdate. It starts at 0, is set from the
     * conversation after each successful fetch or update, and goes back to 0 when the conversation
     * is not found.
     */
    private var mMessagesCacheModificationTime: Long = 0
    /**
     * kotlinx Mutex is not reentrant. Code that already holds it, such as deleteMessage, must call
     * getUpdatesLocked and never getUpdates, or it would suspend forever.
     */
    private val mUpdateMessagesLock = Mutex()
    private var mMessagesCacheList: List<Message> = emptyList()
    /**
     * With replay = 1 and DROP_OLDEST, a new collector gets the latest list at once. A slow
     * collector may skip intermediate lists, but an emit never waits.
     */
    private val mMessagesCache = MutableSharedFlow<MessageList>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun publish(list: MessageList) {
        // tryEmit cannot fail here, because overflow drops the oldest value instead of suspending.
        mMessagesCache.tryEmit(list)
    }

    //region Messages
    /**
     * Loads the whole conversation. Without one in the list yet, it is looked for by its
     * participant; none there means an empty conversation, which the first message sent starts.
     */
    suspend fun fetchMessages(): GetMessagesResult = mUpdateMessagesLock.withLock {
        // The summary's presence picks the lookup. A known conversation is fetched by its id, and
        // an unknown one is asked for by participant with a null "since" time.
        val summary = conversationListRepository.get(participantId)
        val result = if (summary != null) gateway.getConversation(ConversationId(summary.id))
        else gateway.getConversationUpdate(participantId, null)
        when (result) {
            is MessagingGatewayResult.Success -> {
                val conversation = result.data.conversation
                // A conversation the list does not have yet is brought into it.
                if (summary == null) conversationListRepository.refresh()
                // sortedBy is stable, so messages with equal createdAt keep the order in which the
                // gateway returned them.
                mMessagesCacheList = result.data.messagesUpdate.getLivingMessages().sortedBy { it.createdAt }
                mMessagesCacheModificationTime = conversation.modificationTime
                // A full load never flags new messages. The unread count comes straight from the
                // fetched conversation.
                publish(MessageList(mMessagesCacheList, false, conversation.unreadMessagesCount))
                GetMessagesResult.Success
            }
            is MessagingGatewayResult.Error -> when (result.error) {
                MessagingGatewayError.NoConnection -> GetMessagesResult.ErrorConnection
                MessagingGatewayError.ConversationNotFound -> {
                    // Resetting the time to 0 makes the next getUpdates start from 0 again.
                    mMessagesCacheList = emptyList()
                    mMessagesCacheModificationTime = 0
                    // The empty list is published with an unread count of 0, so observers drop any
                    // messages shown before.
                    publish(MessageList(mMessagesCacheList, false, 0))
                    // No conversation with this participant yet: the screen starts empty.
                    if (summary == null) GetMessagesResult.Success else GetMessagesResult.ErrorConversationNotFound
                }
                else -> GetMessagesResult.ErrorUnknown
            }
        }
    }

    /**
     * flatMapConcat keeps progress in order. The message itself is sent only when the attachment
     * list reports Complete.
     */
    fun sendMessage(draft: MessageDraft): Flow<SendMessageProgress> =
            sendAttachments(draft.attachments).flatMapConcat {
                // The lambda may suspend, so a Complete item waits here for the whole gateway send
                // before its single result is emitted.
                flowOf(when (it) {
                    is AttachmentListSendProgress.Complete -> {
                        // The draft is rebuilt with the attachment ids collected by
                        // uploadAttachmentList, in input order, or with an empty list when there
                        // were no attachments.
                        val sentDraft = draft.withSentAttachments(it.attachmentIds)
                        sendMessageWithAttachments(sentDraft)
                    }
                    is AttachmentListSendProgress.InProgress -> {
                        // toList copies the shared upload-state list, which later uploads keep
                        // mutating. Without the copy, an already emitted progress value would
                        // change under its collector.
                        SendMessageProgress.InProgress(it.attachments.toList())
                    }
                    is AttachmentListSendProgress.Error -> {
                        when (it.error) {
                            // On this path, a failure to create an upload URL because messaging is
                            // disabled is reported as a connection error. The send itself reports
                            // ErrorMessagingIsDisabled instead.
                            MessagingGatewayError.MessagingIsDisabled,
                            MessagingGatewayError.NoConnection -> {
                                SendMessageProgress.ErrorConnection
                            }
                            else -> {
                                SendMessageProgress.ErrorUnknown
                            }
                        }
                    }
                    is AttachmentListSendProgress.ErrorUpload -> {
                        // Carries the attachment whose copy or upload failed, together with the
                        // gateway error.
                        SendMessageProgress.ErrorSendAttachment(it.attachment, it.error)
                    }
                })
            }

    private suspend fun sendMessageWithAttachments(draft: MessageDraft): SendMessageProgress {
        // This call is not under the lock. Only the getUpdates call that follows it takes the
        // lock.
        val result = gateway.sendMessage(participantId, draft)
        return when (result) {
            is MessagingGatewayResult.Success -> {
                // The analytics event is logged before the cache refresh, so it is recorded even
                // if the refresh fails.
                logSendMessage(true, draft)
                // This refreshes the cache so the sent message shows up. Its result is ignored, so
                // the send counts as done even if the refresh fails.
                getUpdates()
                SendMessageProgress.Success
            }
            is MessagingGatewayResult.Error -> {
                logSendMessage(false, draft)
                when (result.error) {
                    MessagingGatewayError.NoConnection -> {
                        SendMessageProgress.ErrorConnection
                    }
                    is MessagingGatewayError.MessagingIsDisabled -> {
                        SendMessageProgress.ErrorMessagingIsDisabled
                    }
                    is MessagingGatewayError.ExceptionOccurred -> {
                        // The exception is printed, and the caller only sees ErrorUnknown.
                        result.error.ex.printStackTrace()
                        SendMessageProgress.ErrorUnknown
                    }
                    else -> SendMessageProgress.ErrorUnknown
                }
            }
        }
    }

    /**
     * Applies what changed in the conversation since the last fetch or update. The conversation
     * found for the first time (its first message was just sent) is brought into the list.
     */
    suspend fun getUpdates(): GetMessagesResult = mUpdateMessagesLock.withLock { getUpdatesLocked() }

    private suspend fun getUpdatesLocked(): GetMessagesResult {
        // The stored time limits the reply to changes after the last fetch or update. Before any
        // fetch, or after a not-found, the time is 0.
        val result = gateway.getConversationUpdate(participantId, mMessagesCacheModificationTime)
        return when (result) {
            is MessagingGatewayResult.Success -> {
                val conversation = result.data.conversation
                // The update may be the first sign of a conversation that the list does not have
                // yet, for example right after its first message was sent.
                if (conversationListRepository.get(participantId) == null) conversationListRepository.refresh()

                val list = mMessagesCacheList.toMutableList()
                result.data.messagesUpdate.let { update ->
                    list.removeAll { update.deleted.contains(it.id) || update.getEdited(it.id) != null }
                    list.addAll(update.getLivingMessages())
                    mMessagesCacheList = list.sortedBy { msg -> msg.createdAt }
                    // The list is published with the update's new-message flag and the
                    // conversation's current unread count.
                    publish(MessageList(mMessagesCacheList, update.hasNewMessages(), conversation.unreadMessagesCount))
                }
                // The time moves forward only after the merge, so an error on the next call
                // retries from the same point.
                mMessagesCacheModificationTime = conversation.modificationTime
                GetMessagesResult.Success
            }
            is MessagingGatewayResult.Error -> {
                // Every gateway error maps to ErrorUnknown here. The cache and the time stay as
                // they were.
                GetMessagesResult.ErrorUnknown
            }
        }
    }

    /**
     * Returns true when the list has no conversation for this participant, because there is
     * nothing to mark as read.
     */
    suspend fun markMessagesAsRead(): Boolean {
        val summary = conversationListRepository.get(participantId) ?: return true
        // Messages are marked up to the last message of the conversation shown.
        val lastMessage = mMessagesCacheList.lastOrNull()?.id ?: MessageId(summary.lastMessage.id)
        return when (gateway.markMessagesAsRead(ConversationId(summary.id), lastMessage)) {
            is MessagingGatewayResult.Success -> {
                // getUpdates takes the lock itself. It is safe to call here because this method
                // does not hold the lock.
                getUpdates()
                // The list shows the conversation read.
                conversationListRepository.refresh()
                true
            }
            is MessagingGatewayResult.Error -> false
        }
    }

    /**
     * The lock is held across the gateway call, the local removal and the follow-up update, so no
     * fetch or update can interleave with them.
     */
    suspend fun deleteMessage(message: Message): DeleteMessageResult = mUpdateMessagesLock.withLock {
        when (val result = gateway.deleteMessage(message.id)) {
            is MessagingGatewayResult.Success -> {
                val list = mMessagesCacheList.toMutableList()
                // remove matches by equals. If the given message differs from the cached copy,
                // nothing is removed locally, and the update that follows brings in the server's
                // state.
                list.remove(message)
                mMessagesCacheList = list
                // This interim list is published with an unread count of 0 and no new-message
                // flag. The update right after it publishes the real count.
                publish(MessageList(mMessagesCacheList, false, 0))
                // The update's result is ignored, so the delete counts as done even if the update
                // fails.
                getUpdatesLocked()
                DeleteMessageResult.Success
            }
            is MessagingGatewayResult.Error -> {
                when (result.error) {
                    MessagingGatewayError.MessageNotFound -> DeleteMessageResult.MessageNotFound
                    MessagingGatewayError.NoConnection -> DeleteMessageResult.ErrorConnection
                    MessagingGatewayError.MessagingIsDisabled -> DeleteMessageResult.MessagingIsDisabled
                    else -> DeleteMessageResult.ErrorUnknown
                }
            }
        }
    }

    /** Starts the attachment's download from the address the portal gives for it. */
    suspend fun getAttachment(attachment: Attachment): DownloadAttachmentResult {
        // The URL comes from the gateway. Only a NoConnection error is told apart, and every other
        // error becomes Unknown.
        return when (val result = gateway.getAttachmentDownloadUrl(attachment)) {
            is MessagingGatewayResult.Success -> DownloadAttachmentResult.Downloading(downloadManager.download(attachment.name, result.data))
            is MessagingGatewayResult.Error -> DownloadAttachmentResult.Error(
                if (result.error == MessagingGatewayError.NoConnection) GetAttachmentUrlError.NoConnection else GetAttachmentUrlError.Unknown
            )
        }
    }

    /**
     * Hands the id straight to the download manager.
     */
    fun cancelDownload(fileId: Long) = downloadManager.cancel(fileId)
    //endregion Messages

    //region Attachments
    private fun sendAttachments(attachments: List<PickedAttachment>): Flow<AttachmentListSendProgress> {
        // Wrapping the call in flow defers URL creation until the flow is collected, and it emits
        // exactly one result.
        return flow { emit(createAttachmentUrls(attachments)) }.flatMapConcat {
            when (it) {
                is CreateAttachmentUrlsResult.Success -> {
                    val attachmentLinks: List<PickedAttachmentLink> = it.links

                    // With no attachments, Complete arrives at once with no ids, and the message
                    // is sent without waiting for any upload.
                    if (attachmentLinks.isEmpty()) {
                        flowOf(AttachmentListSendProgress.Complete(emptyList()))
                    } else {
                        uploadAttachmentList(attachmentLinks)
                    }
                }
                is CreateAttachmentUrlsResult.Error -> flowOf(AttachmentListSendProgress.Error(it.code))

                // Maps to an Error carrying MessagingGatewayError.Unknown.
                CreateAttachmentUrlsResult.UnknownError -> flowOf(sendAttachmentsUnknownError())
            }
        }
    }

    private suspend fun createAttachmentUrls(
            attachments: List<PickedAttachment>
    ): CreateAttachmentUrlsResult {
        // Links are added in input order, and uploadAttachmentList relies on this order for its
        // positions.
        val attachmentLinks: MutableList<PickedAttachmentLink> = mutableListOf()

        // URLs are created one at a time. The first failure returns an Error with that gateway
        // error, and any links built before it are dropped.
        attachments.forEach { attachment ->
            val link = when (val source = attachment.source) {
                is PickedAttachmentSource.Remote -> {
                    // A remote attachment already has an id on the server, so it gets no upload
                    // URL.
                    PickedAttachmentLink(source.id, null, attachment)
                }
                is PickedAttachmentSource.Local -> {
                    // The size comes from File.length, which gives 0 for a file that does not
                    // exist.
                    val draft = AttachmentUrlDraftJson(
                            participantUID = participantId.value,
                            name = attachment.name,
                            fileSize = File(source.path).length()
                    )

                    when (val result = gateway.createAttachmentUrl(draft)) {
                        is MessagingGatewayResult.Success -> {
                            Timber.d("Attachment ${attachment.name} url created")
                            PickedAttachmentLink(AttachmentId(uid = result.data.id),
                                                 result.data.uploadUrl,
                                                 attachment)
                        }
                        is MessagingGatewayResult.Error -> {
                            // This is a non-local return out of the inline forEach, so it ends
                            // createAttachmentUrls itself.
                            return CreateAttachmentUrlsResult.Error(result.error)
                        }
                    }
                }
            }
            // Each link keeps its attachment, so the upload stage can read the source and the name
            // from it.
            attachmentLinks.add(link)
        }

        return CreateAttachmentUrlsResult.Success(attachmentLinks)
    }

    private fun uploadAttachmentList(
            attachmentLinks: List<PickedAttachmentLink>
    ): Flow<AttachmentListSendProgress> {
        // One mutable list is shared by all upload stages and is indexed like attachmentLinks.
        // Every InProgress value carries this same list object.
        val uploadState: MutableList<PickedAttachment> =
                attachmentLinks.map { it.attachment }.toMutableList()
        // Set by onEach below and read in onCompletion to decide whether Complete is emitted.
        var uploadFailed = false

        // withIndex supplies the position used to update uploadState. flatMapConcat runs the
        // uploads one after another, never in parallel.
        return attachmentLinks.withIndex().asFlow().flatMapConcat { (position, attachmentLink) ->
            val attachment = attachmentLink.attachment

            Timber.d("Attachment ${attachment.name} start upload")

            when (val source = attachment.source) {
                is PickedAttachmentSource.Remote -> {
                    // A remote attachment needs no upload, so it is marked Complete at once.
                    uploadState[position] = uploadState[position].copy(
                            uploadState = AttachmentUploadState.Complete)
                    // The list itself is emitted, not a copy, so sendMessage copies it on receipt.
                    flowOf(AttachmentListSendProgress.InProgress(uploadState))
                }
                is PickedAttachmentSource.Local -> {
                    uploadLocalAttachment(uploadState, position, attachment, attachmentLink, source)
                }
            }
        }.onEach {
            // Only ErrorUpload values set the flag. Other progress values pass through unchanged.
            if (it is AttachmentListSendProgress.ErrorUpload) uploadFailed = true
        }.onCompletion {
            // ErrorUpload is emitted as a value, not thrown. So the remaining uploads still run,
            // and Complete with the ids of all links, in input order, follows once the upstream
            // flow ends, unless an upload reported ErrorUpload.
            if (!uploadFailed) emit(AttachmentListSendProgress.Complete(attachmentLinks.map { it.id }))
        }
    }

    private fun uploadLocalAttachment(
            state: MutableList<PickedAttachment>,
            position: Int,
            attachment: PickedAttachment,
            attachmentLink: PickedAttachmentLink,
            source: PickedAttachmentSource.Local
    ): Flow<AttachmentListSendProgress> {
        val url = attachmentLink.url

        // A local link whose upload URL is null emits nothing. It leaves its state unchanged and
        // does not block the final Complete.
        if (url == null) {
            return emptyFlow()
        }

        var sourceFileCopy: File? = null

        try {
            // mkdirs makes sure the cache directory exists first. File.createTempFile throws for a
            // prefix shorter than three characters, and the catch below turns that into
            // ErrorUpload.
            sourceFileCopy =
                    File.createTempFile(attachmentLink.id.uid,
                            ".${attachment.extension}",
                            filesCache.cacheDirectory.apply { mkdirs() })
            // If the copy fails, this attachment reports ErrorUpload and the flow moves on to the
            // next one.
            sourceFileCopy = fileCopier.copyOrNull(source.path, sourceFileCopy)
                    ?: return flowOf(AttachmentListSendProgress.ErrorUpload(attachment,
                            MessagingGatewayError.Unknown)).also { sourceFileCopy.tryDelete() }

            // Each upload progress item updates this attachment's slot in the shared state. The
            // temporary copy is deleted once the upload completes or fails.
            return gateway.uploadAttachment(url, sourceFileCopy).map {
                when (it) {
                    AttachmentUploadProgress.Complete -> {
                        Timber.d("Attachment ${attachment.name} complete")
                        // The slot is replaced with a copy, because the attachment itself is
                        // immutable and is only swapped out in the list.
                        state[position] = state[position].copy(uploadState = AttachmentUploadState.Complete)
                        sourceFileCopy.tryDelete()
                        AttachmentListSendProgress.InProgress(state)
                    }

                    is AttachmentUploadProgress.InProgress -> {
                        Timber.d("Attachment ${attachment.name} in progress: ${it.value}")
                        state[position] = state[position].copy(uploadState = AttachmentUploadState.InProgress(
                                it.value))
                        AttachmentListSendProgress.InProgress(state)
                    }

                    is AttachmentUploadProgress.Error -> {
                        Timber.d("Attachment ${attachment.name} error")
                        sourceFileCopy.tryDelete()
                        // Emitting this value, rather than throwing, lets the later uploads still
                        // run, but it stops Complete from being emitted.
                        AttachmentListSendProgress.ErrorUpload(attachment, it.error)
                    }
                }
            }
        } catch (e: Exception) {
            // sourceFileCopy is still null if createTempFile itself threw, so there is nothing to
            // delete in that case.
            sourceFileCopy?.tryDelete()
            return flowOf(AttachmentListSendProgress.ErrorUpload(attachment,
                    MessagingGatewayError.Unknown))
        }
    }

    /**
     * Logs only the text length, whether a course is attached, and the number of uploaded
     * attachments, never the content.
     */
    private fun logSendMessage(isSuccess: Boolean, draft: MessageDraft) {
        analyticsLogger.logSendMessage(
                isSuccess,
                draft.text.length,
                draft.courseId != null,
                draft.uploadedAttachments.size
        )
    }

    /**
     * Used when URL creation fails with no specific gateway error.
     */
    private fun sendAttachmentsUnknownError(): AttachmentListSendProgress.Error {
        return AttachmentListSendProgress.Error(MessagingGatewayError.Unknown)
    }

    /**
     * File.delete reports failure through its return value, which is ignored here. Exceptions are
     * only logged, so cleanup never ends a send.
     */
    private fun File.tryDelete() {
        try {
            delete()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
    //endregion Attachments

}
