package com.torleno.islearn.feature_messaging_impl.infrastructure

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_impl.app.IConversationLocalStorage
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_impl.app.logSendMessage
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentListSendProgress
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadProgress
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.app.conversation.DeleteMessageResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetMessagesResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.IAttachmentsDownloadManager
import com.torleno.islearn.feature_messaging_impl.app.conversation.IConversationGateway
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageDraft
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageList
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageProgress
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUrlDraftJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.CreateAttachmentUrlsResult
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.PickedAttachmentLink
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.DownloadAttachmentResult
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.GetAttachmentError

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import kotlin.io.createTempFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import timber.log.Timber

/**
 * Holds the sorted message cache for one participant's conversation. Every change to the cache,
 * its modification time and the subject happens under mUpdateMessagesLock.
 */
internal class ConversationRepository(
        private val participantId: ParticipantId,
        private val gateway: IConversationGateway,
        private val localStorage: IConversationLocalStorage,
        private val messagingRepository: MessagingRepository,
        private val downloadManager: IAttachmentsDownloadManager,
        private val filesCache: IFilesCache,
        private val analyticsLogger: IAnalyticsLogger,
        private val fileCopier: FileCopier
) {

    /**
     * This is backed by a BehaviorSubject, so each new subscriber receives the last published list
     * right away. Nothing is emitted before the first fetch, update or delete.
     */
    val messagesObservable: Observable<MessageList>
        get() = mMessagesCacheSubject

    /**
     * Emits only for lists that contain this participant's summary. Lists without it produce
     * nothing, not an error.
     */
    val summaryObservable: Observable<ConversationSummary>
        get() = messagingRepository.conversationListObservable.flatMap { list ->
            list.firstOrNull { it.participantId == participantId }?.let { Observable.just(it) }
                    ?: Observable.empty()
        }

    private var mMessagesCacheModificationTime: Long = 0
    private val mUpdateMessagesLock = Object()
    private var mMessagesCache: List<Message> = emptyList()
    private val mMessagesCacheSubject = BehaviorSubject.create<MessageList>()

    //region Messages
    fun fetchMessages(): GetMessagesResult {
        synchronized(mUpdateMessagesLock) {
            // With no stored summary, the current cache is published with zero unread and success
            // is returned without calling the gateway.
            val summary = localStorage.get(participantId)
                    ?: run {
                        mMessagesCacheSubject.onNext(MessageList(mMessagesCache, false, 0))
                        return GetMessagesResult.Success
                    }

            return when (val result = gateway.getConversation(summary.id)) {
                is MessagingGatewayResult.Success -> {
                    val conversation = result.data.conversation
                    messagingRepository.updateConversation(conversation)
                    // A full fetch replaces the cache, and the time taken from the conversation is
                    // where later getUpdates calls continue from.
                    mMessagesCache = result.data
                            .messagesUpdate.livingMessages
                            .sortedBy { it.createdAt }
                    mMessagesCacheModificationTime = conversation.modificationTime
                    mMessagesCacheSubject.onNext(
                            MessageList(mMessagesCache, false, conversation.unreadMessagesCount)
                    )
                    GetMessagesResult.Success
                }

                is MessagingGatewayResult.Error -> when (result.error) {
                    MessagingGatewayError.NoConnection -> GetMessagesResult.ErrorConnection
                    MessagingGatewayError.ConversationNotFound -> {
                        // Resetting the time to 0 makes the next getUpdates start from 0 again,
                        // not from a conversation that no longer exists.
                        mMessagesCache = emptyList()
                        mMessagesCacheModificationTime = 0
                        mMessagesCacheSubject.onNext(MessageList(mMessagesCache, false, 0))
                        GetMessagesResult.ErrorConversationNotFound
                    }
                    else -> GetMessagesResult.ErrorUnknown
                }
            }
        }
    }

    /**
     * flatMapConcat keeps progress in order. The message itself is sent only when the attachment
     * list reports Complete, and the send blocks inside that step.
     */
    fun sendMessage(draft: MessageDraft): Flow<SendMessageProgress> =
            sendAttachments(draft.attachments).flatMapConcat {
                flowOf(when (it) {
                    is AttachmentListSendProgress.Complete -> {
                        val sentDraft = draft.withSentAttachments(it.attachmentIds)
                        sendMessageWithAttachments(sentDraft)
                    }
                    is AttachmentListSendProgress.InProgress -> {
                        SendMessageProgress.InProgress(it.attachments)
                    }
                    is AttachmentListSendProgress.Error -> {
                        when (it.error) {
                            // While URLs are being created, MessagingIsDisabled is reported as
                            // ErrorConnection. In sendMessageWithAttachments it maps to
                            // ErrorMessagingIsDisabled.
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
                        SendMessageProgress.ErrorSendAttachment(it.attachment, it.error)
                    }
                })
            }

    private fun sendMessageWithAttachments(draft: MessageDraft): SendMessageProgress {
        val result = gateway.sendMessage(participantId, draft)
        return when (result) {
            is MessagingGatewayResult.Success -> {
                logSendMessage(true, draft)
                // This refreshes the cache so the sent message shows up. Its result is ignored, so
                // the send counts as Complete even if the refresh fails.
                getUpdates()
                SendMessageProgress.Complete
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
                        result.error.ex.printStackTrace()
                        SendMessageProgress.ErrorUnknown
                    }
                    else -> SendMessageProgress.ErrorUnknown
                }
            }
        }
    }

    fun getUpdates(): GetMessagesResult {
        // deleteMessage calls this while already holding mUpdateMessagesLock. JVM monitors are
        // reentrant, so the nested synchronized does not deadlock.
        synchronized(mUpdateMessagesLock) {
            val result = gateway.getConversationUpdate(participantId, mMessagesCacheModificationTime)
            return when (result) {
                is MessagingGatewayResult.Success -> {
                    val conversation = result.data.conversation
                    messagingRepository.updateConversation(conversation)

                    val list = mMessagesCache.toMutableList()
                    result.data.messagesUpdate.let { update ->
                        list.removeAll { update.deleted.contains(it.id) || update.getEdited(it.id) != null }
                        list.addAll(update.livingMessages)
                        mMessagesCache = list.sortedBy { msg -> msg.createdAt }
                        mMessagesCacheSubject.onNext(
                                MessageList(mMessagesCache, update.hasNewMessages(), conversation.unreadMessagesCount)
                        )
                    }
                    // The modification time moves forward only on success. After an error the
                    // cache and time stay as they were, so the next call asks for the same changes
                    // again.
                    mMessagesCacheModificationTime = conversation.modificationTime
                    GetMessagesResult.Success
                }
                is MessagingGatewayResult.Error -> {
                    GetMessagesResult.ErrorUnknown
                }
            }
        }
    }

    fun markMessagesAsRead(): Boolean {
        // Without a stored summary there is nothing to mark, and this counts as success.
        val summary = localStorage.get(participantId) ?: return true
        // Messages are marked up to the last message of the locally stored summary, which may be
        // older than the server's.
        return when (gateway.markMessagesAsRead(summary.id, summary.lastMessage.id)) {
            is MessagingGatewayResult.Success -> {
                getUpdates()
                true
            }
            is MessagingGatewayResult.Error -> false
        }
    }

    fun deleteMessage(message: Message): DeleteMessageResult {
        synchronized(mUpdateMessagesLock) {
            return when (val result = gateway.deleteMessage(message.id)) {
                is MessagingGatewayResult.Success -> {
                    val list = mMessagesCache.toMutableList()
                    list.remove(message)
                    mMessagesCache = list
                    // The unread count is published as 0 here. The getUpdates call right after
                    // publishes the real count if it succeeds.
                    mMessagesCacheSubject.onNext(MessageList(mMessagesCache, false, 0))
                    getUpdates()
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
    }

    fun getAttachment(attachment: Attachment): DownloadAttachmentResult {
        return when (val result = gateway.getAttachmentDownloadUrl(attachment)) {
            is MessagingGatewayResult.Success -> {
                val url = result.data
                return downloadManager.download(attachment.name, url)
            }
            is MessagingGatewayResult.Error -> {
                // Any gateway error is collapsed into Unknown.
                DownloadAttachmentResult.Error(GetAttachmentError.Unknown)
            }
        }
    }
    //endregion Messages

    //region Attachments
    private fun sendAttachments(attachments: List<PickedAttachment>): Flow<AttachmentListSendProgress> {
        // createAttachmentUrls runs when the flow is collected, not when sendAttachments is
        // called.
        return flow { emit(createAttachmentUrls(attachments)) }.flatMapConcat {
            when (it) {
                is CreateAttachmentUrlsResult.Success -> {
                    val attachmentLinks: List<PickedAttachmentLink> = it.links

                    // A draft with no attachments goes straight to Complete with an empty id list.
                    if (attachmentLinks.isEmpty()) {
                        flowOf(AttachmentListSendProgress.Complete(emptyList()))
                    } else {
                        uploadAttachmentList(attachmentLinks)
                    }
                }
                is CreateAttachmentUrlsResult.Error -> flowOf(AttachmentListSendProgress.Error(it.code))

                CreateAttachmentUrlsResult.UnknownError -> flowOf(sendAttachmentsUnknownError())
            }
        }
    }

    private fun createAttachmentUrls(
            attachments: List<PickedAttachment>
    ): CreateAttachmentUrlsResult {
        // Every upload URL is requested before any upload starts. The first gateway error stops
        // the loop and returns Error, even if earlier attachments already got URLs.
        val attachmentLinks: MutableList<PickedAttachmentLink> = mutableListOf()

        attachments.forEach { attachment ->
            val link = when (val source = attachment.source) {
                is PickedAttachmentSource.Remote -> {
                    // Remote attachments already have an id, so no URL is requested and nothing is
                    // uploaded.
                    PickedAttachmentLink(source.id, null, attachment)
                }
                is PickedAttachmentSource.Local -> {
                    val draft = AttachmentUrlDraftJson(
                            conversationId = participantId.value,
                            name = attachment.name,
                            size = File(source.path).length()
                    )

                    when (val result = gateway.createAttachmentUrl(draft)) {
                        is MessagingGatewayResult.Success -> {
                            Timber.d("Attachment ${attachment.name} url created")
                            PickedAttachmentLink(AttachmentId(result.data.id),
                                                 result.data.uploadUrl,
                                                 attachment)
                        }
                        is MessagingGatewayResult.Error -> {
                            return CreateAttachmentUrlsResult.Error(result.error)
                        }
                    }
                }
            }
            attachmentLinks.add(link)
        }

        return CreateAttachmentUrlsResult.Success(attachmentLinks)
    }

    private fun uploadAttachmentList(
            attachmentLinks: List<PickedAttachmentLink>
    ): Flow<AttachmentListSendProgress> {
        // Every InProgress emission carries this same list instance, which is mutated in place as
        // uploads advance.
        val uploadState: MutableList<PickedAttachment> =
                attachmentLinks.map { it.attachment }.toMutableList()

        // Attachments upload one at a time, in list order, and the index selects the slot in
        // uploadState to update.
        return attachmentLinks.withIndex().asFlow().flatMapConcat { (position, attachmentLink) ->
            val attachment = attachmentLink.attachment

            Timber.d("Attachment ${attachment.name} start upload")

            when (val source = attachment.source) {
                is PickedAttachmentSource.Remote -> {
                    uploadState[position] = uploadState[position].copy(
                            uploadState = AttachmentUploadState.Complete)
                    flowOf(AttachmentListSendProgress.InProgress(uploadState))
                }
                is PickedAttachmentSource.Local -> {
                    uploadLocalAttachment(uploadState, position, attachment, attachmentLink, source)
                }
            }
        }.onCompletion {
            // ErrorUpload is emitted as a value, not thrown. So the remaining uploads still run,
            // and Complete with the ids of all links, in input order, follows once the upstream
            // flow ends.
            emit(AttachmentListSendProgress.Complete(attachmentLinks.map { it.id }))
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

        // A local attachment without an upload URL emits nothing, so its slot keeps its initial
        // state.
        if (url == null) {
            return emptyFlow()
        }

        var sourceFileCopy: File? = null

        try {
            // The copy goes into the cache directory, named by the attachment id. createTempFile
            // rejects a prefix shorter than three characters with an IllegalArgumentException,
            // which ends up in the catch below as ErrorUpload.
            sourceFileCopy =
                    createTempFile(attachmentLink.id.value,
                            ".${attachment.extension}",
                            filesCache.cacheDirectory.apply { mkdirs() })
            // If the copy fails, this attachment emits nothing and the flow moves on to the next
            // one.
            sourceFileCopy = fileCopier.copyOrNull(source.path, sourceFileCopy)
                    ?: return emptyFlow()

            // The temp copy is deleted when the upload reports Complete or Error. The surrounding
            // try only covers building this flow, not failures raised while it is collected.
            return gateway.uploadAttachment(url, sourceFileCopy).map {
                when (it) {
                    AttachmentUploadProgress.Complete -> {
                        Timber.d("Attachment ${attachment.name} complete")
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
                        AttachmentListSendProgress.ErrorUpload(attachment, it.error)
                    }
                }
            }
        } catch (e: Exception) {
            sourceFileCopy?.tryDelete()
            return flowOf(AttachmentListSendProgress.ErrorUpload(attachment,
                    MessagingGatewayError.Unknown))
        }
    }

    private fun logSendMessage(isSuccess: Boolean, draft: MessageDraft) {
        // Only the text length, whether a course is attached and the number of uploaded
        // attachments are logged, never the text itself.
        logSendMessage(
                analyticsLogger,
                isSuccess,
                draft.text.length,
                draft.courseId != null,
                draft.uploadedAttachments.size
        )
    }

    private fun sendAttachmentsUnknownError(): AttachmentListSendProgress.Error {
        return AttachmentListSendProgress.Error(MessagingGatewayError.Unknown)
    }

    /**
     * A failed delete is logged and ignored. The Boolean returned by delete() is not checked.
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
