/*
 * Turns the messaging feature's gateway calls into HTTP requests through BasicApi and maps the
 * server's JSON replies to MessagingGatewayResult values. Every request method except
 * uploadAttachment runs inside wrapRequest. wrapRequest refuses to run while offline, hands the
 * current account to the request lambda, and turns any thrown exception into an Unknown error.
 * Inside each lambda, a when maps the reply's error code to a success value or a specific
 * MessagingGatewayError. Attachment uploads instead report progress as a Flow driven by BasicApi's
 * listener callbacks, and all endpoint paths and query keys live in the companion object.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure

import com.google.gson.Gson
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError
import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadProgress
import com.torleno.islearn.feature_messaging_impl.app.conversation.ConversationUpdate
import com.torleno.islearn.feature_messaging_impl.app.conversation.IConversationGateway
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageDraft
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.IConversationListGateway
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.RealTimeServiceCredentials
import com.torleno.islearn.feature_messaging_impl.extensions.offerSafely
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson.CONVERSATION_NOT_FOUND
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson.MAX_SIZE_ERROR
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson.MESSAGE_NOT_FOUND
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson.MESSAGING_IS_DISABLED
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson.SUCCESS
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUploadDataJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUrlDraftJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.AttachmentUrlJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.ConversationJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.ErrorCodeJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.LastReadMessageJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.RealTimeServiceCredentialsJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.asEditedMessageJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.asNewMessageJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList.ConversationSummaryListJson
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList.asConversationSummaryList
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList.asConversationUpdate
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList.asRealTimeServiceCredentials

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import org.json.JSONObject

import timber.log.Timber

/**
 * Holds no mutable state of its own. The account is read from accountProvider on each call, so a
 * request uses whichever account is current when it runs, and the network state is checked per
 * call in the same way.
 */
internal class MessagingGateway(
    private val accountProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IConversationListGateway, IConversationGateway {

    /**
     * Fetches the conversation list for the current account. The !! makes a null reply throw a
     * NullPointerException, which wrapRequest catches and reports as Unknown, so callers never
     * receive a null list.
     */
    override fun getConversations(): MessagingGatewayResult<List<ConversationSummary>> =
        wrapRequest { account ->
            val result: ConversationSummaryListJson =
                BasicApi.getData(
                    ConversationSummaryListJson::class.java,
                    account,
                    GET_CONVERSATION_LIST_PATH
                )!!

            // Only SUCCESS yields the mapped summaries. Every other code, including
            // MESSAGING_IS_DISABLED, which other methods report separately, becomes Unknown here.
            when (result.errorCode) {
                SUCCESS -> success(result.asConversationSummaryList())
                else -> error(MessagingGatewayError.Unknown)
            }
        }

    /**
     * Loads the messages of one conversation, sending the conversation id as a string under the
     * conversation_id query key.
     */
    override fun getConversation(conversationId: ConversationId): MessagingGatewayResult<ConversationUpdate> =
        wrapRequest { account ->
            val result: ConversationJson = BasicApi.getDataWithQuery(
                ConversationJson::class.java,
                account,
                GET_MESSAGES_PATH,
                mapOf(GET_MESSAGES_PARAM_CONVERSATION_ID to conversationId.value.toString())
            )!!

            // If the reply has no error code, errorCode!! throws. wrapRequest catches that and
            // returns Unknown, the same outcome as an unrecognised code.
            when (result.errorCode!!) {
                SUCCESS -> success(result.asConversationUpdate())
                CONVERSATION_NOT_FOUND -> error(MessagingGatewayError.ConversationNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }
        }

    /**
     * Deletes a conversation. The id is sent under the conversation_id key, which equals the name
     * of the {conversation_id} placeholder in DELETE_CONVERSATION_PATH.
     */
    override fun deleteConversation(conversationId: ConversationId): MessagingGatewayResult<Unit> =
        wrapRequest { account ->
            val result: ErrorCodeJson = BasicApi.delete(
                ErrorCodeJson::class.java,
                account,
                DELETE_CONVERSATION_PATH,
                mapOf(DELETE_CONVERSATION_PARAM to conversationId.value.toString())
            )!!

            // A missing conversation and disabled messaging each get their own error, so a caller
            // can tell them apart; any other code is Unknown.
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                CONVERSATION_NOT_FOUND -> error(MessagingGatewayError.ConversationNotFound)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Asks for changes to the conversation with one participant. The participant id is always
     * sent, and the modification time is added only when it is given.
     */
    override fun getConversationUpdate(
        participantId: ParticipantId,
        lastModificationTime: Long?
    ): MessagingGatewayResult<ConversationUpdate?> =
        wrapRequest { account ->
            val queryParams = mutableMapOf(
                GET_CONVERSATION_UPDATE_PARAM_PARTICIPANT_UID to participantId.value
            )
            // Example: participant value p1 with time 1700 sends participant_uid=p1 and
            // last_modification_time=1700; with a null time, only participant_uid is sent.
            if (lastModificationTime != null) {
                queryParams[GET_CONVERSATION_UPDATE_PARAM_LAST_MOD_TIME] = lastModificationTime.toString()
            }

            val result: ConversationJson = BasicApi.getDataWithQuery(
                ConversationJson::class.java,
                account,
                GET_CONVERSATION_UPDATE_PATH,
                queryParams
            )!!

            when (result.errorCode!!) {
                SUCCESS -> success(result.asConversationUpdate())
                CONVERSATION_NOT_FOUND -> error(MessagingGatewayError.ConversationNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Sends a new message or an edit of an existing one, chosen by draft.isEdited. The same flag
     * picks both the JSON body and the path, so an edited body always goes with the edit path and
     * a new one with the send path.
     */
    override fun sendMessage(
        participantId: ParticipantId,
        draft: MessageDraft
    ): MessagingGatewayResult<Unit> =
        wrapRequest { account ->
            val requestData = if (draft.isEdited) draft.asEditedMessageJson()
            else draft.asNewMessageJson(participantId)

            val path = if (draft.isEdited) EDIT_MESSAGE_PATH else SEND_MESSAGE_PATH

            // The request object is serialised with Gson into a string, then parsed into the
            // org.json JSONObject that postJSON receives.
            val result: ErrorCodeJson = BasicApi.postJSON(
                ErrorCodeJson::class.java,
                account,
                path,
                json = JSONObject(Gson().toJson(requestData))
            )!!

            // There is no CONVERSATION_NOT_FOUND case here, so that code would come back as
            // Unknown.
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Tells the server which message was read last in a conversation, sending both raw id values
     * inside a LastReadMessageJson body.
     */
    override fun markMessagesAsRead(
        conversationId: ConversationId,
        lastMessageId: MessageId
    ): MessagingGatewayResult<Unit> =
        wrapRequest { account ->
            val requestData = LastReadMessageJson(conversationId.value, lastMessageId.value)

            val result: ErrorCodeJson = BasicApi.postJSON(
                ErrorCodeJson::class.java,
                account,
                MARK_MESSAGES_AS_READ_PATH,
                json = JSONObject(Gson().toJson(requestData))
            )!!

            // Any code other than SUCCESS, disabled messaging included, is reported as Unknown.
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Deletes one message. The map key id equals the name of the {id} placeholder in
     * DELETE_MESSAGE_PATH.
     */
    override fun deleteMessage(messageId: MessageId): MessagingGatewayResult<Unit> =
        wrapRequest { account ->
            val result: ErrorCodeJson = BasicApi.delete(
                ErrorCodeJson::class.java,
                account,
                DELETE_MESSAGE_PATH,
                mapOf(PARAM_DELETE_MESSAGE_ID to messageId.value.toString())
            )!!

            // Disabled messaging and a missing message each get their own error; any other code is
            // Unknown.
            when (result.errorCode) {
                SUCCESS -> success(Unit)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                MESSAGE_NOT_FOUND -> error(MessagingGatewayError.MessageNotFound)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Asks the server for attachment upload data. On SUCCESS the whole JSON reply object is
     * returned rather than a mapped domain type. The result type is nullable, but the success
     * branch always passes the non-null reply left after !!.
     */
    override fun createAttachmentUrl(draft: AttachmentUrlDraftJson): MessagingGatewayResult<AttachmentUploadDataJson?> =
        wrapRequest { account ->
            val json: AttachmentUploadDataJson = BasicApi.postJSON(
                AttachmentUploadDataJson::class.java,
                account,
                CREATE_ATTACHMENT_URL,
                json = JSONObject(Gson().toJson(draft))
            )!!
            when (json.errorCode) {
                SUCCESS -> success(json)
                MESSAGING_IS_DISABLED -> error(MessagingGatewayError.MessagingIsDisabled)
                // This is the only place in the gateway that reports a size limit, as
                // AttachmentMaxSizeReached.
                MAX_SIZE_ERROR -> error(MessagingGatewayError.AttachmentMaxSizeReached)
                else -> error(MessagingGatewayError.Unknown)
            }.exhaustive
        }

    /**
     * Uploads a file to the given URL and emits progress as a cold Flow. The upload starts only
     * when the flow is collected, and each collection starts its own upload. Offline state is not
     * checked here, and failures arrive as an Error item from the listener rather than as a
     * MessagingGatewayResult.
     */
    override fun uploadAttachment(
        url: String,
        file: File
    ): Flow<AttachmentUploadProgress> = callbackFlow {
        BasicApi.uploadAttachmentFile(
            accountProvider.account,
            file,
            url,
            object : IUploadAttachmentListener {
                // Progress is the fraction done, as a Float. For example, 512 of 2048 bytes gives
                // 0.25, and the full size gives 1.0.
                override fun onProgress(downloaded: Long, totalSize: Long) {
                    offerSafely(
                        AttachmentUploadProgress.InProgress(downloaded.toFloat() / totalSize)
                    )
                }

                // Complete is emitted before close(), so it reaches the collector as the last
                // item; close() without a cause ends the flow normally.
                override fun onComplete() {
                    Timber.d("CallbackFlow.onComplete: ${file.name}")
                    offerSafely(AttachmentUploadProgress.Complete)
                    close()
                }

                // The DomainError and its optional cause are wrapped in a DomainException, then in
                // ExceptionOccurred, so collectors get one Throwable that carries both.
                override fun onError(error: DomainError, cause: Throwable?) {
                    Timber.d("CallbackFlow.onError: ${file.name}")
                    val throwable = DomainException(error, cause)
                    offerSafely(
                        AttachmentUploadProgress.Error(
                            MessagingGatewayError.ExceptionOccurred(
                                throwable
                            )
                        )
                    )
                    // Closing without a cause ends the flow normally, so collectors see the
                    // failure only as the preceding Error item, not as a thrown exception.
                    close()
                }
            }
        )
    }

    /**
     * Fetches credentials for the real-time notification service. No error code is checked: a
     * non-null reply is converted directly, and only a null reply or an exception during
     * conversion ends as Unknown.
     */
    override fun getCredentialsRealTimeService(): MessagingGatewayResult<RealTimeServiceCredentials> =
        wrapRequest { account ->

            val result: RealTimeServiceCredentialsJson = BasicApi.getData(
                RealTimeServiceCredentialsJson::class.java,
                account,
                REALTIME_SERVICE_CREDENTIALS
            )!!

            success(result.asRealTimeServiceCredentials())
        }

    /**
     * Resolves a download URL for one attachment. The attachment id is passed under attachmentId,
     * which equals the name of the placeholder in GET_ATTACHMENT_URL_PART.
     */
    override fun getAttachmentDownloadUrl(
        attachment: Attachment
    ): MessagingGatewayResult<String> =
        wrapRequest { account ->
            val data = BasicApi.getData(
                AttachmentUrlJson::class.java,
                account,
                GET_ATTACHMENT_URL_PART,
                mapOf(ATTACHMENT_ID to attachment.id.value)
            )

            // This reply type has its own nested ErrorCodeJson, so SUCCESS here is
            // AttachmentUrlJson.ErrorCodeJson.SUCCESS, not the MessagingErrorCodeJson constant
            // used by the other methods.
            when (data.errorCode) {
                AttachmentUrlJson.ErrorCodeJson.SUCCESS -> {
                    // A successful code with no URL is still reported as Unknown, so a Success
                    // from this method always carries a non-null string.
                    if (data.url == null) error(MessagingGatewayError.Unknown)
                    else success(data.url)
                }
                else -> error(MessagingGatewayError.Unknown)
            }
        }

    /**
     * Runs one request for the current account and returns a result object instead of letting any
     * Exception escape. Throwables that are not Exceptions still propagate to the caller.
     */
    private fun <T> wrapRequest(request: (LearnAccountData) -> MessagingGatewayResult<T>): MessagingGatewayResult<T> {
        // The offline check comes first. While offline, no account is read and no request is made,
        // and the caller gets NoConnection rather than Unknown.
        if (networkStateProvider.isOffline)
            return MessagingGatewayResult.Error(MessagingGatewayError.NoConnection)

        return try {
            request(accountProvider.account)
        } catch (e: Exception) {
            // The exception is printed and also passed to analyticsLogger before it is turned into
            // a result.
            e.printStackTrace()
            analyticsLogger.log(e)
            // Any failure while performing the request is reported as an unknown error
            MessagingGatewayResult.Error(MessagingGatewayError.Unknown)
        }
    }

    /**
     * success and error keep result construction short inside the request lambdas; the when
     * branches in each lambda mix them as the lambda's MessagingGatewayResult<T>.
     */
    private fun <T> success(result: T): MessagingGatewayResult.Success<T> =
        MessagingGatewayResult.Success(result)

    private fun error(err: MessagingGatewayError): MessagingGatewayResult.Error =
        MessagingGatewayResult.Error(err)

    /**
     * Names in braces inside paths are placeholders, and each one matches the key of the map its
     * method passes along with that path.
     */
    companion object {

        private const val GET_CONVERSATION_LIST_PATH = "messaging/conversation_list"

        private const val SEND_MESSAGE_PATH = "messaging/send_message"
        private const val EDIT_MESSAGE_PATH = "/messaging/edit_message"

        private const val MARK_MESSAGES_AS_READ_PATH = "messaging/mark_as_read"

        private const val CREATE_ATTACHMENT_URL = "messaging/add_attachment"

        private const val GET_MESSAGES_PATH = "messaging/messages"
        private const val GET_MESSAGES_PARAM_CONVERSATION_ID = "conversation_id"

        private const val GET_CONVERSATION_UPDATE_PATH = "messaging/conversation_update"
        private const val GET_CONVERSATION_UPDATE_PARAM_PARTICIPANT_UID = "participant_uid"
        private const val GET_CONVERSATION_UPDATE_PARAM_LAST_MOD_TIME = "last_modification_time"

        // Unlike the other paths, this one sits under account rather than messaging.
        private const val REALTIME_SERVICE_CREDENTIALS =
            "account/realtime_notification_service/credentials"

        private const val GET_ATTACHMENT_URL_PART = "messaging/attachment/{attachmentId}/download_url"
        private const val ATTACHMENT_ID = "attachmentId"

        private const val DELETE_MESSAGE_PATH = "messaging/message/{id}"
        private const val PARAM_DELETE_MESSAGE_ID = "id"

        private const val DELETE_CONVERSATION_PATH = "messaging/conversation/{conversation_id}"
        private const val DELETE_CONVERSATION_PARAM = "conversation_id"
    }
}
