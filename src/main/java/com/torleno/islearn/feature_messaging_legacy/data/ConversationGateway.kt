/*
 * Each suspend call builds its request in a lambda and passes it to wrapRequest, together with a
 * function that reads the portal's reply. wrapRequest turns both outcomes into a
 * MessagingGatewayResult. Each reply's error code is mapped case by case to a
 * MessagingGatewayError, and any unlisted code becomes Unknown. Request bodies are built by
 * serializing a JSON model with Gson and parsing the text into a JSONObject. uploadAttachment
 * works differently: it streams progress as a Flow on the IO context instead of returning one
 * result.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUploadDataJson
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_messaging_legacy.data.json.AttachmentUrlJson
import com.torleno.islearn.feature_messaging_legacy.data.json.ConversationJson
import com.torleno.islearn.feature_messaging_legacy.data.json.ErrorCodeJson
import com.torleno.islearn.feature_messaging_legacy.data.json.LastReadMessageJson
import com.torleno.islearn.feature_messaging_legacy.data.json.MessagingErrorCodeJson.CONVERSATION_NOT_FOUND
import com.torleno.islearn.feature_messaging_legacy.data.json.MessagingErrorCodeJson.MAX_SIZE_ERROR
import com.torleno.islearn.feature_messaging_legacy.data.json.MessagingErrorCodeJson.MESSAGE_NOT_FOUND
import com.torleno.islearn.feature_messaging_legacy.data.json.MessagingErrorCodeJson.MESSAGING_IS_DISABLED
import com.torleno.islearn.feature_messaging_legacy.data.json.MessagingErrorCodeJson.SUCCESS
import com.torleno.islearn.feature_messaging_legacy.data.json.asEditedMessageJson
import com.torleno.islearn.feature_messaging_legacy.data.json.asNewMessageJson
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.AttachmentUploadProgress
import com.torleno.islearn.feature_messaging_legacy.domain.MessageDraft
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * The older (v1) conversation on the portal: its messages and their changes, sending, editing,
 * reading and deleting them, and attachments. Each request goes through the request wrapper, so
 * the offline check and exception handling apply to all of them; the portal's error code decides
 * the result.
 */
class ConversationGateway(
    userProvider: IUserProvider,
    networkStateProvider: INetworkStateProvider,
    analyticsLogger: IAnalyticsLogger,
    private val mapper: DataMapper,
) : IConversationGateway {

    /**
     * One provider serves both the request wrapper and the upload flow's IO context.
     */
    private val mCoroutineContextProvider = CoroutineContextProvider.default()
    /**
     * Built once per gateway and reused by every wrapped request.
     */
    private val mRequestWrapper = RequestWrapper(networkStateProvider, analyticsLogger, userProvider, mCoroutineContextProvider)

    /**
     * Fetches a whole conversation by its id.
     */
    override suspend fun getConversation(conversationId: ConversationId): MessagingGatewayResult<ConversationUpdate> =
        wrapRequest({ result: ConversationJson ->
            when (result.errorCode) {
                // A SUCCESS code still ends as Unknown when the mapper cannot turn the body into
                // an update and returns null.
                SUCCESS -> mapper.map(result)?.let(::success) ?: error(MessagingGatewayError.Unknown)
                CONVERSATION_NOT_FOUND -> error(MessagingGatewayError.ConversationNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }
        }) {
            // The id's value is sent in its string form in the conversation_id query parameter.
            HttpRequest.get(ConversationJson::class.java, GET_MESSAGES_PATH, mapOf(GET_MESSAGES_PARAM_CONVERSATION_ID to conversationId.value.toString()))
        }

    /**
     * Looks up by participant rather than by conversation id, with the same reply mapping as
     * getConversation.
     */
    override suspend fun getConversationUpdate(
        participantId: EmployeeId,
        lastModificationTime: Long?
    ): MessagingGatewayResult<ConversationUpdate> =
        wrapRequest({ result: ConversationJson ->
            when (result.errorCode) {
                SUCCESS -> mapper.map(result)?.let(::success) ?: error(MessagingGatewayError.Unknown)
                CONVERSATION_NOT_FOUND -> error(MessagingGatewayError.ConversationNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }
        }) {
            // The modification time is sent only when the caller has one. A null value leaves the
            // parameter out of the query entirely.
            val queryParams = mutableMapOf(GET_CONVERSATION_UPDATE_PARAM_PARTICIPANT_UID to participantId.value)
            if (lastModificationTime != null) {
                queryParams[GET_CONVERSATION_UPDATE_PARAM_LAST_MOD_TIME] = lastModificationTime.toString()
            }
            HttpRequest.get(ConversationJson::class.java, GET_CONVERSATION_UPDATE_PATH, queryParams)
        }

    /**
     * One call covers both new and edited messages. MESSAGING_IS_DISABLED has its own error, and
     * any other non-SUCCESS code is Unknown.
     */
    override suspend fun sendMessage(participantId: EmployeeId, draft: MessageDraft): MessagingGatewayResult<Unit> =
        wrapRequest({ result: ErrorCodeJson ->
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                else -> error(MessagingGatewayError.Unknown)
            }
        }) {
            // An edited draft is serialized without the participant id; a new one carries it.
            val requestData = if (draft.isEdited) draft.asEditedMessageJson() else draft.asNewMessageJson(participantId.value)
            // Must follow the same isEdited test as requestData, so each body is posted to its
            // matching endpoint.
            val path = if (draft.isEdited) EDIT_MESSAGE_PATH else SEND_MESSAGE_PATH
            // A new Gson per call serializes the model, and JSONObject re-parses that text as the
            // request body.
            HttpRequest.post(ErrorCodeJson::class.java, path, body = JSONObject(Gson().toJson(requestData)))
        }

    /**
     * Any code other than SUCCESS is Unknown here, so disabled messaging gets no error of its own.
     */
    override suspend fun markMessagesAsRead(conversationId: ConversationId, lastMessageId: MessageId): MessagingGatewayResult<Unit> =
        wrapRequest({ result: ErrorCodeJson ->
            if (result.errorCode == SUCCESS) success(Unit) else error(MessagingGatewayError.Unknown)
        }) {
            // The body names the conversation and its last read message.
            val requestData = LastReadMessageJson(conversationId.value, lastMessageId.value)
            HttpRequest.post(ErrorCodeJson::class.java, MARK_MESSAGES_AS_READ_PATH, body = JSONObject(Gson().toJson(requestData)))
        }

    /**
     * Besides disabled messaging, a missing message has its own error.
     */
    override suspend fun deleteMessage(messageId: MessageId): MessagingGatewayResult<Unit> =
        wrapRequest({ result: ErrorCodeJson ->
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                MESSAGE_NOT_FOUND -> error(MessagingGatewayError.MessageNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }
        }) {
            // The id becomes a path segment; for example, value 42 gives messaging/message/42.
            HttpRequest.delete(ErrorCodeJson::class.java, "$DELETE_MESSAGE_PATH/${messageId.value}")
        }

    /**
     * Posts the draft as given. MESSAGING_IS_DISABLED and the size limit get their own errors.
     */
    override suspend fun createAttachmentUrl(draft: AttachmentUrlDraftJson): MessagingGatewayResult<AttachmentUploadDataJson> =
        wrapRequest({ json: AttachmentUploadDataJson ->
            when (json.errorCode) {
                // On success the raw reply is returned for the caller to read.
                SUCCESS -> success(json)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                // The server's size limit shows up only as this error code.
                MAX_SIZE_ERROR -> error(MessagingGatewayError.AttachmentMaxSizeReached)
                else -> error(MessagingGatewayError.Unknown)
            }
        }) {
            HttpRequest.post(AttachmentUploadDataJson::class.java, CREATE_ATTACHMENT_URL, body = JSONObject(Gson().toJson(draft)))
        }

    /**
     * Sends the file to the address the portal gave for it. Failures arrive as an Error item in
     * the flow rather than as a MessagingGatewayResult.
     */
    override fun uploadAttachment(url: String, file: File): Flow<AttachmentUploadProgress> = callbackFlow {
        // The listener's callbacks feed the flow, and the flow ends only when onComplete or
        // onError closes it.
        BasicApi.uploadAttachmentFile(file, url, object : IUploadAttachmentListener {
            // Reports the fraction sent, for example 512 of 2048 bytes gives 0.25.
            override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                trySend(AttachmentUploadProgress.InProgress(bytesDownloaded.toFloat() / bytesTotal))
            }

            override fun onComplete() {
                // Complete is sent before close, so collectors see it as the last item.
                trySend(AttachmentUploadProgress.Complete)
                close()
            }

            override fun onError(cause: Throwable) {
                // The cause is wrapped in a new Exception to fit ExceptionOccurred.
                trySend(AttachmentUploadProgress.Error(MessagingGatewayError.ExceptionOccurred(Exception(cause))))
                close()
            }
        })
        // Keeps the producer suspended until close; callbackFlow throws IllegalStateException if
        // its block ends without awaitClose.
        awaitClose()
    }.flowOn(mCoroutineContextProvider.io)

    /**
     * Asks the portal for the url on each call.
     */
    override suspend fun getAttachmentDownloadUrl(attachment: Attachment): MessagingGatewayResult<String> =
        wrapRequest({ data: AttachmentUrlJson ->
            // A SUCCESS response without a url still counts as a failure, so callers never
            // receive a null url.
            if (data.errorCode == AttachmentUrlJson.ErrorCodeJson.SUCCESS && data.url != null) success(data.url)
            else error(MessagingGatewayError.Unknown)
        }) {
            // The attachment's uid sits between the two constants; for example, uid a1 gives
            // messaging/attachment/a1/download_url.
            HttpRequest.get(AttachmentUrlJson::class.java, "$ATTACHMENT_PATH/${attachment.id.uid}/$DOWNLOAD_URL")
        }

    /**
     * The request wrapper checks connectivity first, so an offline device gets NoConnection
     * without any network call; a failed request is Unknown.
     */
    private suspend fun <TJson, T> wrapRequest(
        onSuccess: (TJson) -> MessagingGatewayResult<T>,
        request: () -> com.androidnetworking.common.ANResponse<TJson>,
    ): MessagingGatewayResult<T> =
        when (val result = mRequestWrapper(onSuccess) { request() }) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> error(
                if (result.errorType == ApiResult.ErrorType.NoInternet) MessagingGatewayError.NoConnection else MessagingGatewayError.Unknown
            )
        }

    /**
     * T is non-null, so a Success never wraps null.
     */
    private fun <T : Any> success(result: T): MessagingGatewayResult.Success<T> = MessagingGatewayResult.Success(result)

    /**
     * Has the same name as Kotlin's standard error(), but it is a member, so it takes priority
     * inside this class and returns a result instead of throwing.
     */
    private fun error(err: MessagingGatewayError): MessagingGatewayResult.Error = MessagingGatewayResult.Error(err)

    companion object {
        private const val SEND_MESSAGE_PATH = "messaging/send_message"
        private const val EDIT_MESSAGE_PATH = "messaging/edit_message"
        private const val MARK_MESSAGES_AS_READ_PATH = "messaging/mark_as_read"
        private const val CREATE_ATTACHMENT_URL = "messaging/add_attachment"
        private const val GET_MESSAGES_PATH = "messaging/messages"
        // Query key used only by getConversation.
        private const val GET_MESSAGES_PARAM_CONVERSATION_ID = "conversation_id"
        private const val GET_CONVERSATION_UPDATE_PATH = "messaging/conversation_update"
        // Always sent by getConversationUpdate, unlike the modification time.
        private const val GET_CONVERSATION_UPDATE_PARAM_PARTICIPANT_UID = "participant_uid"
        private const val GET_CONVERSATION_UPDATE_PARAM_LAST_MOD_TIME = "last_modification_time"
        // Joined with an attachment uid and DOWNLOAD_URL to form the download-url path.
        private const val ATTACHMENT_PATH = "messaging/attachment"
        private const val DOWNLOAD_URL = "download_url"
        private const val DELETE_MESSAGE_PATH = "messaging/message"
    }
}
