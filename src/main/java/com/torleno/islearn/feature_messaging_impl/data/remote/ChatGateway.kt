/*
 * Talks to the portal's chat endpoints under messaging/chats, messaging/attachments and
 * messaging/employees. Each method hands requestWrapper two things: a lambda that turns the parsed
 * JSON into a domain value through the mapper, and a block that builds and sends one HttpRequest.
 * Calls that return no data go through unit, which discards the body. Messages are paged backwards
 * with a count of PAGE_SIZE and a before cursor. An attachment is uploaded in two requests: one
 * creates it and returns its id, and a second sends the file's bytes.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.requestHeaders
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.json.ChatCreationResponseJson
import com.torleno.islearn.feature_messaging_impl.data.json.ChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.data.json.ChatUpdatesJson
import com.torleno.islearn.feature_messaging_impl.data.json.EmployeeParticipantJson
import com.torleno.islearn.feature_messaging_impl.data.json.PossibleChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.AttachmentIdJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.AttachmentUrlListJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessagesListJson
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IAddChatMembersGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IDeleteChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IGetMessagesGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.ILeaveChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IMarkMessageAsReadGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentUrl
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatUpdates
import com.torleno.islearn.feature_messaging_impl.domain.models.EmployeesPage
import java.io.File
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chats of messaging version 2 on the portal: a chat, its members and messages, attachments,
 * and the employees who can join a chat.
 */
internal class ChatGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
    private val mapper: ChatJsonDataMapper,
) : IAddChatMembersGateway, IDeleteChatGateway, ILeaveChatGateway, IMarkMessageAsReadGateway, IGetMessagesGateway {

    /**
     * The member ids go as a JSON array, so ["a", "b"] is sent as "memberIds": ["a","b"]; the
     * mapper turns the response into the new chat's ChatId.
     */
    suspend fun createGroupChat(name: String, description: String, memberIds: List<String>): ApiResult<ChatId> =
        requestWrapper({ json: ChatCreationResponseJson -> mapper.map(json) }) {
            HttpRequest.post(
                ChatCreationResponseJson::class.java, CHATS,
                body = JSONObject().put("name", name).put("description", description).put("memberIds", JSONArray(memberIds)),
            )
        }

    suspend fun createDirectChat(employeeId: String): ApiResult<ChatId> =
        requestWrapper({ json: ChatCreationResponseJson -> mapper.map(json) }) {
            HttpRequest.post(ChatCreationResponseJson::class.java, "$CHATS/direct", body = JSONObject().put("employeeId", employeeId))
        }

    suspend fun getChat(chatId: String, since: String?): ApiResult<ChatUpdates> =
        requestWrapper({ json: ChatUpdatesJson -> mapper.map(json) }) {
            // With since null no query map is passed at all; otherwise since is the only
            // parameter.
            HttpRequest.get(ChatUpdatesJson::class.java, "$CHATS/$chatId", since?.let { mapOf("since" to it) })
        }

    /**
     * Returns two lists built from one response: the members as the mapper reads them, and the ids
     * of the members not marked deletedFromChat. With member A (deleted) and member B, the second
     * list holds only B's id.
     */
    override suspend fun getMembers(chatId: String): ApiResult<Pair<List<ChatMember>, List<String>>> =
        requestWrapper({ json: ChatMembersListJson ->
            mapper.map(json) to json.members.filterNot { it.deletedFromChat }.map { it.id }
        }) {
            HttpRequest.get(ChatMembersListJson::class.java, "$CHATS/$chatId/members")
        }

    /**
     * Posts the ids as a JSON array under memberIds; the response body is ignored.
     */
    override suspend fun addMembers(chatId: String, memberIds: List<String>): ApiResult<Unit> =
        unit { HttpRequest.post(Any::class.java, "$CHATS/$chatId/members", body = JSONObject().put("memberIds", JSONArray(memberIds))) }

    suspend fun excludeMember(chatId: String, memberId: String): ApiResult<Unit> =
        unit { HttpRequest.delete(Any::class.java, "$CHATS/$chatId/members/$memberId") }

    suspend fun changeOwner(chatId: String, memberId: String): ApiResult<Unit> =
        unit { HttpRequest.post(Any::class.java, "$CHATS/$chatId/owner", body = JSONObject().put("ownerId", memberId)) }

    suspend fun editChat(chatId: String, name: String, description: String): ApiResult<Unit> =
        unit { HttpRequest.post(Any::class.java, "$CHATS/$chatId/edit", body = JSONObject().put("name", name).put("description", description)) }

    override suspend fun leaveChat(chatId: String): ApiResult<Unit> =
        unit { HttpRequest.post(Any::class.java, "$CHATS/$chatId/leave") }

    override suspend fun deleteChat(chatId: String): ApiResult<Unit> =
        unit { HttpRequest.delete(Any::class.java, "$CHATS/$chatId") }

    override suspend fun markAsRead(chatId: String, messageId: String): ApiResult<Unit> =
        unit { HttpRequest.post(Any::class.java, "$CHATS/$chatId/read", body = JSONObject().put("messageId", messageId)) }

    /**
     * Loads one page of a chat's messages for the pager. With lastMessageId null the query is only
     * count=30; given an id with value m42, it becomes count=30 and before=m42.
     */
    override suspend fun getNextPage(lastMessageId: ChatMessageId?, param: MessagesParam): ApiResult<List<ChatMessage>> =
        requestWrapper({ json: MessagesListJson -> mapper.map(json) }) {
            HttpRequest.get(
                MessagesListJson::class.java, "$CHATS/${param.chatId}/messages",
                mapOf("count" to PAGE_SIZE.toString()) + (lastMessageId?.let { mapOf("before" to it.value) } ?: emptyMap()),
            )
        }

    /** Sends a message (or, with [messageId], edits the user's message) with the attachments uploaded before. */
    suspend fun sendMessage(
        chatId: String,
        text: String,
        attachmentIds: List<AttachmentId>,
        subjectId: String?,
        messageId: ChatMessageId?,
    ): ApiResult<ChatMessage> = requestWrapper({ json: MessageJson -> mapper.map(json) }) {
        // Attachment ids go as an array of their raw values, and an empty list still sends an
        // empty array.
        val body = JSONObject().put("text", text).put("attachmentIds", JSONArray(attachmentIds.map { it.value }))
        // subjectId is put only when present, so the key is left out of the body rather than sent
        // as null.
        subjectId?.let { body.put("subjectId", it) }
        // A null messageId posts a new message to .../messages; an id such as m7 posts the same
        // body to .../messages/m7/edit instead.
        val path = if (messageId == null) "$CHATS/$chatId/messages" else "$CHATS/$chatId/messages/${messageId.value}/edit"
        HttpRequest.post(MessageJson::class.java, path, body = body)
    }

    suspend fun deleteMessage(chatId: String, messageId: String): ApiResult<Unit> =
        unit { HttpRequest.delete(Any::class.java, "$CHATS/$chatId/messages/$messageId") }

    /** Uploads [file] as an attachment named [name]; [onProgress] gets the bytes sent so far. */
    suspend fun uploadAttachment(name: String, file: File, onProgress: (Long, Long) -> Unit): ApiResult<AttachmentId> =
        requestWrapper({ json: AttachmentIdJson -> mapper.map(json) }) {
            // The first request registers the attachment with its name and its size in bytes from
            // File.length, which is 0 for a file that does not exist.
            val created = HttpRequest.post(
                AttachmentIdJson::class.java, ATTACHMENTS, body = JSONObject().put("name", name).put("size", file.length()),
            )
            val id = created.result?.id
            // Without an id in the result, either because the request failed or because it
            // returned no id, the first response goes back unchanged and the upload is never
            // attempted.
            if (id == null) {
                created
            } else {
                @Suppress("UNCHECKED_CAST")
                val upload = BasicApi.accountRequestManager.request { user ->
                    val request = AndroidNetworking.upload(BasicApi.getUrl(user.accountUrl, "$ATTACHMENTS/$id/content"))
                        .addHeaders(user.requestHeaders).addHeaders(BasicApi.baseHeaders).addFileBody(file).build()
                    // The listener is set before the request runs, so every progress event of this
                    // upload reaches onProgress.
                    request.setUploadProgressListener(onProgress)
                    request.executeForOkHttpResponse() as ANResponse<Any>
                }
                // Only the upload's success flag is used and its body is never read, so the OkHttp
                // response is closed here to give back its connection.
                upload.okHttpResponse?.close()
                // On success the first response is returned, so the caller gets the id from the
                // create step; on failure the upload's response is cast to the expected type so
                // that requestWrapper sees its error.
                if (upload.isSuccess) created else upload as ANResponse<AttachmentIdJson>
            }
        }

    suspend fun getAttachmentUrls(ids: List<AttachmentId>): ApiResult<List<AttachmentUrl>> =
        requestWrapper({ json: AttachmentUrlListJson -> mapper.map(json) }) {
            HttpRequest.post(AttachmentUrlListJson::class.java, "$ATTACHMENTS/urls", body = JSONObject().put("ids", JSONArray(ids.map { it.value })))
        }

    /** Employees found by [query] who can join [chatId] (a new chat when null), a page at a time. */
    suspend fun getPossibleMembers(query: String, page: Int, chatId: String?): ApiResult<EmployeesPage> =
        requestWrapper({ json: PossibleChatMembersListJson -> mapper.map(json) }) {
            HttpRequest.get(
                PossibleChatMembersListJson::class.java, EMPLOYEES,
                mapOf("query" to query, "page" to page.toString()) + (chatId?.let { mapOf("chatId" to it) } ?: emptyMap()),
            )
        }

    /** The employees [ids] (chosen beforehand, as on the supervisor's dashboard). */
    suspend fun getEmployees(ids: List<String>): ApiResult<EmployeesPage> =
        requestWrapper({ json: PossibleChatMembersListJson -> mapper.map(json) }) {
            // All ids go in one comma-joined parameter, so ["1", "2", "3"] is sent as ids=1,2,3.
            HttpRequest.get(PossibleChatMembersListJson::class.java, EMPLOYEES, mapOf("ids" to ids.joinToString(",")))
        }

    /** The employee and the user's direct chat with them, where there is one. */
    suspend fun getParticipantInfo(employeeId: EmployeeId): ApiResult<Pair<Employee, ChatId?>> =
        requestWrapper({ json: EmployeeParticipantJson -> mapper.map(employeeId, json) }) {
            // Besides the response JSON, the mapper also receives the requested employee id.
            HttpRequest.get(EmployeeParticipantJson::class.java, "$EMPLOYEES/${employeeId.value}")
        }

    /**
     * Shared by the calls that return nothing: the mapping lambda drops whatever was parsed and
     * yields Unit, and request runs inside requestWrapper's block.
     */
    private suspend fun unit(request: () -> ANResponse<Any>): ApiResult<Unit> = requestWrapper({ _: Any -> }) { request() }

    companion object {
        /**
         * Messages per page, sent as count by getNextPage; unlike the paths below, it is public,
         * so code outside this class can read it.
         */
        const val PAGE_SIZE = 30
        /**
         * These paths are relative to the portal; for the upload, BasicApi.getUrl joins the path
         * to the account URL.
         */
        private const val CHATS = "messaging/chats"
        private const val ATTACHMENTS = "messaging/attachments"
        private const val EMPLOYEES = "messaging/employees"
    }
}
