// Part of the stand-in portal server (see PortalServer): messaging and its realtime notifications.
// The chats (direct and group) of the portal's people, their members and messages, attachments, the
// employees one can write to, and the older (v1) conversations; every change is published to the
// realtime server (RealtimeServer) on the channels of the people it concerns, which takes
// connections with the tokens given here. Seed: data/messaging.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.util.UUID

private const val EMPLOYEES_PAGE = 20

fun messagingEndpoints(portal: Portal) = with(portal) {

    get(MAPI + "realtime/connection") { call ->
        val user = call.user
        val token = UUID.randomUUID().toString()
        realtime.connectionTokens[token] = user["id"].asLong
        JsonObject().apply {
            addProperty("url", realtime.url)
            addProperty("token", token)
            add("channels", JsonArray().apply { channels(uid(user)).forEach { add(it) } })
        }
    }

    post(MAPI + "realtime/subscribe") { call ->
        val own = channels(uid(call.user))
        JsonObject().apply {
            add("channels", JsonArray().apply {
                call.json.getAsJsonArray("channels")?.map { it.asString }?.filter { it in own }?.forEach { channel ->
                    val token = realtime.subscriptionTokens.getOrPut(channel) { UUID.randomUUID().toString() }
                    add(JsonObject().apply { addProperty("channel", channel); addProperty("token", token) })
                }
            })
        }
    }

    // Chats.
    get(MAPI + "messaging/chats") { call ->
        val me = uid(call.user)
        JsonObject().apply { add("chats", JsonArray().apply { chatsOf(me).forEach { add(chatJson(it, me)) } }) }
    }

    post(MAPI + "messaging/chats") { call ->
        val me = uid(call.user)
        val ids = call.json.getAsJsonArray("memberIds").map { it.asString }.filter { it != me && employee(it) != null }.distinct()
        val chat = newChat("group", listOf(me) + ids).apply {
            addProperty("name", call.json["name"].asString)
            addProperty("description", call.json["description"]?.asString.orEmpty())
            addProperty("ownerId", me)
        }
        addMessage(chat, me, "members_added") { add("addedOrExcludedMemberIds", JsonArray().apply { ids.forEach { add(it) } }) }
        ids.forEach { publishChatEvent(it, "added_to_chat", chatBody(chat)) }
        JsonObject().apply { addProperty("chatId", chat["id"].asString) }
    }

    post(MAPI + "messaging/chats/direct") { call ->
        val me = uid(call.user)
        val other = call.json["employeeId"].asString
        employee(other) ?: return@post Reply(404)
        val chat = directChat(me, other) ?: newChat("direct", listOf(me, other))
        JsonObject().apply { addProperty("chatId", chat["id"].asString) }
    }

    get(MAPI + "messaging/chats/{chatId}") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@get Reply(404)
        JsonObject().apply {
            add("updates", JsonObject().apply {
                add("chatInfo", chatJson(chat, me))
                add("messages", JsonArray().apply { liveMessages(chat).takeLast(EMPLOYEES_PAGE).forEach { add(it) } })
            })
        }
    }

    delete(MAPI + "messaging/chats/{chatId}") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@delete Reply(404)
        if (chat["type"].asString == "group" && chat["ownerId"].asString != me) return@delete Reply(403)
        chats.remove(chat)
        members(chat).filter { it != me }.forEach { publishChatEvent(it, "chat_removed", chatBody(chat)) }
        Unit
    }

    get(MAPI + "messaging/chats/{chatId}/members") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@get Reply(404)
        JsonObject().apply {
            add("members", JsonArray().apply {
                members(chat).forEach { add(employeeJson(it, me)) }
                chat.getAsJsonArray("removed").map { it.asString }.forEach { add(employeeJson(it, me).apply { addProperty("deletedFromChat", true) }) }
            })
        }
    }

    post(MAPI + "messaging/chats/{chatId}/members") { call ->
        val me = uid(call.user)
        val chat = ownChat(call, me) ?: return@post Reply(403)
        addMembers(chat, me, call.json.getAsJsonArray("memberIds").map { it.asString })
        Unit
    }

    delete(MAPI + "messaging/chats/{chatId}/members/{memberId}") { call ->
        val me = uid(call.user)
        val chat = ownChat(call, me) ?: return@delete Reply(403)
        val id = call.params["memberId"]!!
        if (id == me || id !in members(chat)) return@delete Reply(400)
        excludeMember(chat, me, id)
        Unit
    }

    post(MAPI + "messaging/chats/{chatId}/owner") { call ->
        val me = uid(call.user)
        val chat = ownChat(call, me) ?: return@post Reply(403)
        val owner = call.json["ownerId"].asString
        if (owner !in members(chat)) return@post Reply(400)
        chat.addProperty("ownerId", owner)
        addMessage(chat, me, "chat_owner_changed") { addProperty("previousOwnerId", me); addProperty("currentOwnerId", owner) }
        publishChatEvent(owner, "became_owner", chatBody(chat))
        Unit
    }

    post(MAPI + "messaging/chats/{chatId}/edit") { call ->
        val me = uid(call.user)
        val chat = ownChat(call, me) ?: return@post Reply(403)
        chat.addProperty("name", call.json["name"].asString)
        chat.addProperty("description", call.json["description"]?.asString.orEmpty())
        addMessage(chat, me, "chat_title_changed") {}
        Unit
    }

    post(MAPI + "messaging/chats/{chatId}/leave") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@post Reply(404)
        if (chat["type"].asString != "group" || chat["ownerId"].asString == me) return@post Reply(403)
        removeMember(chat, me)
        addMessage(chat, me, "member_left") { addProperty("leavedMemberId", me) }
        Unit
    }

    post(MAPI + "messaging/chats/{chatId}/read") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@post Reply(404)
        chat.getAsJsonObject("read").addProperty(me, call.json["messageId"].asString)
        publishUnreadCounter(me)
        Unit
    }

    get(MAPI + "messaging/chats/{chatId}/messages") { call ->
        val chat = memberChat(call, uid(call.user)) ?: return@get Reply(404)
        val messages = liveMessages(chat)
        val before = call.query["before"]?.let { id -> messages.indexOfFirst { it["id"].asString == id }.takeIf { it >= 0 } } ?: messages.size
        val count = call.query["count"]?.toIntOrNull() ?: EMPLOYEES_PAGE
        JsonObject().apply { add("items", JsonArray().apply { messages.subList((before - count).coerceAtLeast(0), before).forEach { add(it) } }) }
    }

    post(MAPI + "messaging/chats/{chatId}/messages") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@post Reply(404)
        val message = addMessage(chat, me, "user_message") {
            addProperty("text", call.json["text"]?.asString.orEmpty())
            add("attachments", attachmentsJson(call.json.getAsJsonArray("attachmentIds")))
            call.json["subjectId"]?.asString?.let { add("subject", JsonObject().apply { addProperty("id", it); addProperty("name", it) }) }
        }
        chat.getAsJsonObject("read").addProperty(me, message["id"].asString)
        message
    }

    post(MAPI + "messaging/chats/{chatId}/messages/{messageId}/edit") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@post Reply(404)
        val message = liveMessages(chat).find { it["id"].asString == call.params["messageId"] && it["authorId"].asString == me } ?: return@post Reply(404)
        message.addProperty("text", call.json["text"]?.asString.orEmpty())
        message.addProperty("updatedAt", now())
        change(chat, message)
        members(chat).filter { it != me }.forEach { publishChatEvent(it, "message_edited", chatBody(chat)) }
        message
    }

    delete(MAPI + "messaging/chats/{chatId}/messages/{messageId}") { call ->
        val me = uid(call.user)
        val chat = memberChat(call, me) ?: return@delete Reply(404)
        val message = liveMessages(chat).find { it["id"].asString == call.params["messageId"] && it["authorId"].asString == me } ?: return@delete Reply(404)
        message.addProperty("deletedAt", now())
        change(chat, message)
        members(chat).filter { it != me }.forEach {
            publishChatEvent(it, "messages_removed", chatBody(chat).apply { add("messageIds", JsonArray().apply { add(message["id"]) }) })
        }
        Unit
    }

    // Attachments: created, then their content put at their address.
    post(MAPI + "messaging/attachments") { call ->
        call.user
        val attachment = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("name", call.json["name"].asString)
            addProperty("fileSize", call.json["size"]?.asLong ?: 0)
        }
        messaging.getAsJsonArray("attachments").add(attachment)
        JsonObject().apply { add("id", attachment["id"]) }
    }

    put(MAPI + "messaging/attachments/{id}/content") { call ->
        call.user
        val attachment = attachment(call.params["id"]!!) ?: return@put Reply(404)
        attachment.addProperty("content", call.body)
        attachment.addProperty("fileSize", call.body.toByteArray().size)
        Unit
    }

    get(MAPI + "messaging/attachments/{id}/content") { call ->
        val attachment = attachment(call.params["id"]!!) ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), attachment["content"]?.asString.orEmpty().toByteArray())
    }

    post(MAPI + "messaging/attachments/urls") { call ->
        call.user
        JsonObject().apply {
            add("attachments", JsonArray().apply {
                call.json.getAsJsonArray("ids").mapNotNull { attachment(it.asString) }.forEach {
                    add(JsonObject().apply {
                        add("id", it["id"])
                        addProperty("url", "https://${call.header("Host")}/${MAPI}messaging/attachments/${it["id"].asString}/content")
                    })
                }
            })
        }
    }

    // The employees one can write to or add to a chat.
    get(MAPI + "messaging/employees") { call ->
        val me = uid(call.user)
        val ids = call.query["ids"]?.split(",")?.filter { it.isNotEmpty() }
        val exclude = call.query["chatId"]?.let { id -> chats.map { it.asJsonObject }.find { it["id"].asString == id }?.let { members(it) } }.orEmpty()
        val query = call.query["query"].orEmpty().trim()
        val found = if (ids != null) ids.filter { employee(it) != null } else employeeIds()
            .filter { it != me && it !in exclude && name(it).contains(query, ignoreCase = true) }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val pageItems = if (ids != null) found else found.drop(page * EMPLOYEES_PAGE).take(EMPLOYEES_PAGE)
        JsonObject().apply {
            add("employees", JsonArray().apply { pageItems.forEach { add(employeeJson(it, me)) } })
            if (ids == null && (page + 1) * EMPLOYEES_PAGE < found.size) addProperty("nextPage", page + 1)
        }
    }

    get(MAPI + "messaging/employees/{uid}") { call ->
        val me = uid(call.user)
        val id = call.params["uid"]!!
        employee(id) ?: return@get Reply(404)
        employeeJson(id, me).apply { directChat(me, id)?.let { add("directChatId", it["id"]) } }
    }

    // The older (v1) conversations and the group chats of messaging version 1.
    get(MAPI + "messaging/conversation_list") { call ->
        val me = uid(call.user)
        JsonObject().apply {
            add("conversations", JsonArray().apply {
                chatsOf(me).filter { it["type"].asString == "direct" }.forEach { chat ->
                    val other = members(chat).first { it != me }
                    val last = liveMessages(chat).lastOrNull()
                    add(JsonObject().apply {
                        addProperty("id", chat["number"].asLong)
                        addProperty("participantId", other)
                        add("participantStatus", employee(other)!!["status"])
                        addProperty("name", name(other))
                        addProperty("unreadCount", unread(chat, me))
                        addProperty("lastModificationTime", chat["number"].asLong)
                        add("lastMessage", JsonObject().apply {
                            addProperty("id", last?.get("number")?.asLong ?: 0)
                            addProperty("creationDate", last?.get("createdAt")?.asString ?: chat["createdAt"].asString)
                            addProperty("text", last?.get("text")?.asString)
                            addProperty("hasAttachments", (last?.getAsJsonArray("attachments")?.size() ?: 0) > 0)
                            addProperty("senderUid", last?.get("authorId")?.asString.orEmpty())
                        })
                    })
                }
            })
        }
    }

    get(MAPI + "messaging/v1/chats") { call ->
        val me = uid(call.user)
        JsonObject().apply { add("chats", JsonArray().apply { chatsOf(me).filter { it["type"].asString == "group" }.forEach { add(chatJson(it, me)) } }) }
    }

    get(MAPI + "messaging/participant_list") { call ->
        val me = uid(call.user)
        val query = call.query["query"].orEmpty().trim()
        JsonObject().apply {
            add("participants", JsonArray().apply {
                employeeIds().filter { it != me && name(it).contains(query, ignoreCase = true) }.forEach { id ->
                    add(JsonObject().apply { addProperty("uid", id); addProperty("name", name(id)); add("status", employee(id)!!["status"]) })
                }
            })
        }
    }

    delete(MAPI + "messaging/conversation/{number}") { call ->
        val me = uid(call.user)
        val chat = chatsOf(me).find { it["type"].asString == "direct" && it["number"].asString == call.params["number"] } ?: return@delete Reply(404)
        chats.remove(chat)
        Unit
    }

    // The older (v1) conversation: a direct chat by its number, messages by theirs, in snake_case
    // with an error code ("0" success, "2" messaging disabled, "3" no conversation, "6" no message).
    get(MAPI + "messaging/messages") { call ->
        val me = uid(call.user)
        val chat = chatsOf(me).find { it["type"].asString == "direct" && it["number"].asString == call.query["conversation_id"] }
            ?: return@get errorCode(CONVERSATION_NOT_FOUND)
        conversationJson(chat, me, since = null)
    }

    get(MAPI + "messaging/conversation_update") { call ->
        val me = uid(call.user)
        val chat = directChat(me, call.query["participant_uid"].orEmpty()) ?: return@get errorCode(CONVERSATION_NOT_FOUND)
        conversationJson(chat, me, since = call.query["last_modification_time"]?.toLongOrNull())
    }

    post(MAPI + "messaging/send_message") { call ->
        val me = uid(call.user)
        val other = call.json["participant_uid"].asString
        employee(other) ?: return@post errorCode(UNEXPECTED_ERROR)
        val chat = directChat(me, other) ?: newChat("direct", listOf(me, other))
        val message = addMessage(chat, me, "user_message") {
            addProperty("text", call.json["text"]?.asString.orEmpty())
            add("attachments", attachmentsJson(call.json.getAsJsonArray("attachment_uids")))
            call.json["content_item_id"]?.asLong?.let { id -> contentTitle(id)?.let { addProperty("contentItemTitle", it) } }
        }
        chat.getAsJsonObject("read").addProperty(me, message["id"].asString)
        errorCode(SUCCESS)
    }

    post(MAPI + "messaging/edit_message") { call ->
        val me = uid(call.user)
        val (chat, message) = ownMessage(me, call.json["message_id"].asLong) ?: return@post errorCode(MESSAGE_NOT_FOUND)
        message.addProperty("text", call.json["text"]?.asString.orEmpty())
        call.json.getAsJsonArray("attachment_uids")?.let { message.add("attachments", attachmentsJson(it)) }
        message.addProperty("updatedAt", now())
        change(chat, message)
        members(chat).filter { it != me }.forEach { notifyConversation(it, chat, "messageEdited", message) }
        errorCode(SUCCESS)
    }

    delete(MAPI + "messaging/message/{id}") { call ->
        val me = uid(call.user)
        val (chat, message) = ownMessage(me, call.params["id"]!!.toLong()) ?: return@delete errorCode(MESSAGE_NOT_FOUND)
        message.addProperty("deletedAt", now())
        change(chat, message)
        members(chat).filter { it != me }.forEach { notifyConversation(it, chat, "messageDeleted", message) }
        errorCode(SUCCESS)
    }

    post(MAPI + "messaging/mark_as_read") { call ->
        val me = uid(call.user)
        val chat = chatsOf(me).find { it["number"].asLong == call.json["conversation_id"].asLong } ?: return@post errorCode(CONVERSATION_NOT_FOUND)
        val message = chat.getAsJsonArray("messages").map { it.asJsonObject }.find { it["number"].asLong == call.json["last_message_id"].asLong }
            ?: return@post errorCode(MESSAGE_NOT_FOUND)
        chat.getAsJsonObject("read").addProperty(me, message["id"].asString)
        change(chat, null)
        publishUnreadCounter(me)
        errorCode(SUCCESS)
    }

    // An attachment of the older conversation: created with the address its content is put at
    // (signed by its own token, as the app sends it there without the user's headers).
    post(MAPI + "messaging/add_attachment") { call ->
        call.user
        val size = call.json["file_size"]?.asLong ?: 0
        if (size > account.getAsJsonObject("features").getAsJsonObject("settings").getAsJsonObject("messaging")["maxAttachmentSize"]?.asLong ?: Long.MAX_VALUE) {
            return@post errorCode(MAX_SIZE_ERROR)
        }
        val attachment = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("name", call.json["file_name"].asString)
            addProperty("fileSize", size)
            addProperty("uploadToken", UUID.randomUUID().toString())
        }
        messaging.getAsJsonArray("attachments").add(attachment)
        errorCode(SUCCESS).apply {
            add("attachment_uid", attachment["id"])
            addProperty("upload_url", "https://${call.header("Host")}/${MAPI}messaging/attachment/${attachment["id"].asString}/upload?token=${attachment["uploadToken"].asString}")
        }
    }

    put(MAPI + "messaging/attachment/{id}/upload") { call ->
        val attachment = attachment(call.params["id"]!!)?.takeIf { it["uploadToken"]?.asString == call.query["token"] } ?: return@put Reply(403)
        attachment.addProperty("content", call.body)
        attachment.addProperty("fileSize", call.body.toByteArray().size)
        Unit
    }

    get(MAPI + "messaging/attachment/{id}/download_url") { call ->
        call.user
        val attachment = attachment(call.params["id"]!!) ?: return@get JsonObject().apply { addProperty("error_code", "7") }
        errorCode(SUCCESS).apply {
            addProperty("url", "https://${call.header("Host")}/${MAPI}messaging/attachments/${attachment["id"].asString}/content")
        }
    }

    // The first version's realtime server: its address, a token for the user, and the user's
    // conversations channel.
    get(MAPI + "account/realtime_notification_service/credentials") { call ->
        val user = call.user
        val token = UUID.randomUUID().toString()
        realtime.connectionTokens[token] = user["id"].asLong
        JsonObject().apply {
            addProperty("messaging_channel_name", channels(uid(user))[0])
            addProperty("websocket_url", realtime.url)
            addProperty("token", token)
            addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
            addProperty("user_uid", uid(user))
        }
    }
}

/**
 * A message [authorId] writes in [chatId] from elsewhere (the portal's site or another device), with
 * files attached ([files]: name to content).
 */
fun Portal.writeMessage(chatId: String, authorId: String, text: String, files: Map<String, String> = emptyMap()): JsonObject = synchronized(this) {
    val chat = chats.map { it.asJsonObject }.first { it["id"].asString == chatId }
    val attachments = JsonArray().apply {
        files.forEach { (name, content) ->
            val attachment = JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("name", name)
                addProperty("fileSize", content.toByteArray().size); addProperty("content", content)
            }
            messaging.getAsJsonArray("attachments").add(attachment)
            add(attachment["id"])
        }
    }
    addMessage(chat, authorId, "user_message") { addProperty("text", text); add("attachments", attachmentsJson(attachments)) }.also {
        chat.getAsJsonObject("read").addProperty(authorId, it["id"].asString)
    }
}

/** The owner [by] adds the employees [ids] to [chat] (in the app or on the portal's site); they are told. */
fun Portal.addMembers(chat: JsonObject, by: String, ids: List<String>) = synchronized(this) {
    val added = ids.filter { it !in members(chat) && employee(it) != null }
    added.forEach { id ->
        chat.getAsJsonArray("members").add(id)
        chat.getAsJsonArray("removed").remove(JsonArrayElement(id))
    }
    addMessage(chat, by, "members_added") { add("addedOrExcludedMemberIds", JsonArray().apply { added.forEach { add(it) } }) }
    added.forEach { publishChatEvent(it, "added_to_chat", chatBody(chat)) }
}

/** The owner [by] excludes [id] from [chat]; they are told. */
fun Portal.excludeMember(chat: JsonObject, by: String, id: String) = synchronized(this) {
    removeMember(chat, id)
    addMessage(chat, by, "members_removed") { add("addedOrExcludedMemberIds", JsonArray().apply { add(id) }) }
    publishChatEvent(id, "removed_from_chat", chatBody(chat))
}

/** A chat of messaging's data, by id. */
fun Portal.chat(chatId: String): JsonObject? = synchronized(this) { chats.map { it.asJsonObject }.find { it["id"].asString == chatId } }

/** The chats [uid] is a member of. */
fun Portal.chatsOfMember(uid: String): List<JsonObject> = synchronized(this) { chatsOf(uid) }

private val Portal.messaging: JsonObject get() = data.getAsJsonObject("messaging")
private val Portal.chats: JsonArray get() = messaging.getAsJsonArray("chats")

/** The employee id (uid) of a portal user. */
fun uid(user: JsonObject): String = user.getAsJsonObject("profile")["userUid"].asString

/** A user's messaging channels: the older conversations' and the chats'. */
fun channels(uid: String) = listOf("\$conversations#$uid", "\$chats#$uid")

/** Publishes a chat event ([type], with [body] given as JSON text) to the employee's chats channel. */
fun Portal.publishChatEvent(uid: String, type: String, body: JsonObject) =
    realtime.publish(channels(uid)[1], JsonObject().apply { addProperty("type", type); addProperty("body", body.toString()) })

private fun now(): String = OffsetDateTime.now().format(PORTAL_DATE)

/** The time of a new message: now, or a second after the last one (times go by seconds), so that the last written is the latest. */
private fun Portal.messageTime(): String {
    val last = messaging["lastAt"]?.asString?.let { OffsetDateTime.parse(it, PORTAL_DATE) }
    val at = OffsetDateTime.now().withNano(0).let { if (last != null && !it.isAfter(last)) last.plusSeconds(1) else it }
    return at.format(PORTAL_DATE).also { messaging.addProperty("lastAt", it) }
}

private fun JsonArrayElement(value: String): JsonElement = com.google.gson.JsonPrimitive(value)

private fun chatBody(chat: JsonObject) = JsonObject().apply { add("chatId", chat["id"]) }

private fun members(chat: JsonObject) = chat.getAsJsonArray("members").map { it.asString }

private fun Portal.chatsOf(uid: String) = chats.map { it.asJsonObject }.filter { uid in members(it) }

private fun Portal.memberChat(call: Call, uid: String) = chatsOf(uid).find { it["id"].asString == call.params["chatId"] }

private fun Portal.ownChat(call: Call, uid: String) =
    memberChat(call, uid)?.takeIf { it["type"].asString == "group" && it["ownerId"].asString == uid }

private fun Portal.directChat(a: String, b: String) =
    chatsOf(a).find { it["type"].asString == "direct" && b in members(it) }

private fun Portal.newChat(type: String, members: List<String>): JsonObject = JsonObject().apply {
    addProperty("id", UUID.randomUUID().toString())
    addProperty("number", chats.size() + 1L + System.nanoTime() % 1000)
    addProperty("type", type)
    addProperty("createdAt", now())
    add("members", JsonArray().apply { members.forEach { add(it) } })
    add("removed", JsonArray())
    add("messages", JsonArray())
    add("read", JsonObject())
}.also { chats.add(it) }

private fun liveMessages(chat: JsonObject) = chat.getAsJsonArray("messages").map { it.asJsonObject }.filter { !it.has("deletedAt") }

/** Adds a message of [authorId] and tells the chat's other members of it. */
private fun Portal.addMessage(chat: JsonObject, authorId: String, type: String, fill: JsonObject.() -> Unit): JsonObject {
    val number = messaging["clock"].asLong + 1
    messaging.addProperty("clock", number)
    val message = JsonObject().apply {
        addProperty("id", "m%08d".format(number))
        addProperty("number", number)
        addProperty("type", type)
        addProperty("authorId", authorId)
        addProperty("createdAt", messageTime())
        fill()
    }
    chat.getAsJsonArray("messages").add(message)
    chat.addProperty("modified", number)
    members(chat).filter { it != authorId }.forEach {
        publishChatEvent(it, "message_added", chatBody(chat))
        realtime.publish(channels(it)[0], JsonObject().apply { addProperty("type", "newMessages"); add("conversationId", chat["number"]) })
        publishUnreadCounter(it)
    }
    return message
}

private fun removeMember(chat: JsonObject, uid: String) {
    chat.getAsJsonArray("members").remove(JsonArrayElement(uid))
    chat.getAsJsonArray("removed").add(uid)
}

/** The user's messages in [chat] after the last one they read, theirs left out. */
private fun unread(chat: JsonObject, uid: String): Int {
    val messages = liveMessages(chat)
    val read = chat.getAsJsonObject("read")[uid]?.asString
    val from = messages.indexOfFirst { it["id"].asString == read } + 1
    return messages.drop(from).count { it["authorId"].asString != uid && it["type"].asString == "user_message" }
}

private fun Portal.publishUnreadCounter(uid: String) =
    publishChatEvent(uid, "unread_chat_counter_updated", JsonObject().apply { addProperty("count", chatsOf(uid).count { unread(it, uid) > 0 }.toString()) })

private fun Portal.attachment(id: String) = messaging.getAsJsonArray("attachments").map { it.asJsonObject }.find { it["id"].asString == id }

private fun Portal.attachmentsJson(ids: JsonArray?) = JsonArray().apply {
    ids?.mapNotNull { attachment(it.asString) }?.forEach { add(JsonObject().apply { add("id", it["id"]); add("name", it["name"]); add("fileSize", it["fileSize"]) }) }
}

/** Employees: the portal's users (by their profile) and the other people of messaging's data. */
private fun Portal.employee(uid: String): JsonObject? =
    users.find { uid(it) == uid }?.let { user ->
        val name = user.getAsJsonObject("profile")["name"].asString
        JsonObject().apply {
            addProperty("uid", uid)
            addProperty("firstName", name.substringBefore(" "))
            addProperty("lastName", name.substringAfter(" ", ""))
            add("login", user["login"])
            addProperty("status", if (user["deleted"].asBoolean) "deleted" else if (user["active"].asBoolean) "active" else "inactive")
        }
    } ?: messaging.getAsJsonArray("employees").map { it.asJsonObject }.find { it["uid"].asString == uid }

private fun Portal.employeeIds() = users.map { uid(it) } + messaging.getAsJsonArray("employees").map { it.asJsonObject["uid"].asString }

private fun Portal.name(uid: String) = employee(uid)?.let { "${it["firstName"].asString} ${it["lastName"].asString}".trim() }.orEmpty()

private fun Portal.employeeJson(uid: String, me: String) = JsonObject().apply {
    val employee = employee(uid) ?: JsonObject()
    addProperty("id", uid)
    listOf("firstName", "lastName", "login", "jobTitle", "departmentName", "status").forEach { key -> employee[key]?.let { add(key, it) } }
}

private fun Portal.chatJson(chat: JsonObject, me: String) = JsonObject().apply {
    val messages = liveMessages(chat)
    add("id", chat["id"])
    add("type", chat["type"])
    addProperty("unreadCount", unread(chat, me))
    messages.lastOrNull()?.let { add("lastMessage", it) }
    addProperty("modifiedAt", messages.lastOrNull()?.get("createdAt")?.asString ?: chat["createdAt"].asString)
    add("createdAt", chat["createdAt"])
    if (chat["type"].asString == "direct") {
        members(chat).firstOrNull { it != me }?.let { add("participant", employeeJson(it, me)) }
    } else {
        add("name", chat["name"])
        add("description", chat["description"])
        add("ownerId", chat["ownerId"])
        addProperty("membersCount", members(chat).size)
    }
}

private const val SUCCESS = "0"
private const val UNEXPECTED_ERROR = "1"
private const val CONVERSATION_NOT_FOUND = "3"
private const val MAX_SIZE_ERROR = "5"
private const val MESSAGE_NOT_FOUND = "6"

private fun errorCode(code: String) = JsonObject().apply { addProperty("error_code", code) }

/** Marks a change of [chat] (and of [message], edited or deleted) for the older conversation's updates. */
private fun Portal.change(chat: JsonObject, message: JsonObject?) {
    val number = messaging["clock"].asLong + 1
    messaging.addProperty("clock", number)
    chat.addProperty("modified", number)
    message?.addProperty("changed", number)
}

/** The user's own message of a direct chat, by its number. */
private fun Portal.ownMessage(uid: String, number: Long): Pair<JsonObject, JsonObject>? =
    chatsOf(uid).filter { it["type"].asString == "direct" }.firstNotNullOfOrNull { chat ->
        liveMessages(chat).find { it["number"].asLong == number && it["authorId"].asString == uid }?.let { chat to it }
    }

private fun Portal.notifyConversation(uid: String, chat: JsonObject, type: String, message: JsonObject) =
    realtime.publish(channels(uid)[0], JsonObject().apply {
        addProperty("type", type); add("conversationId", chat["number"]); add("messageId", message["number"])
    })

private fun Portal.contentTitle(id: Long): String? =
    data.getAsJsonObject("content")?.getAsJsonArray("items")?.map { it.asJsonObject }?.find { it["id"].asLong == id }?.get("title")?.asString

/** The conversation (a direct chat) as the older API gives it, with its messages changed after [since] (all when null). */
private fun Portal.conversationJson(chat: JsonObject, me: String, since: Long?) = errorCode(SUCCESS).apply {
    val other = members(chat).firstOrNull { it != me } ?: chat.getAsJsonArray("removed").first().asString
    val messages = chat.getAsJsonArray("messages").map { it.asJsonObject }.filter { it["type"].asString == "user_message" }
    val last = liveMessages(chat).lastOrNull { it["type"].asString == "user_message" }
    add("updates", JsonObject().apply {
        add("conversation_info", JsonObject().apply {
            add("id", chat["number"])
            addProperty("image_url", "")
            add("last_message", JsonObject().apply {
                addProperty("id", last?.get("number")?.asLong ?: 0)
                addProperty("text", last?.get("text")?.asString)
                addProperty("created_at", last?.get("createdAt")?.asString ?: chat["createdAt"].asString)
                addProperty("sender_uid", last?.get("authorId")?.asString.orEmpty())
                addProperty("has_attachments", (last?.getAsJsonArray("attachments")?.size() ?: 0) > 0)
            })
            addProperty("last_modification_time", chat["modified"]?.asLong ?: messages.maxOfOrNull { it["number"].asLong } ?: 0)
            addProperty("name", name(other))
            addProperty("participant_status", when (employee(other)?.get("status")?.asString) { "deleted" -> "2"; "inactive" -> "3"; else -> "1" })
            addProperty("participant_uid", other)
            addProperty("unread_count", unread(chat, me))
        })
        add("messages", JsonArray().apply {
            messages.filter { message ->
                if (since == null) !message.has("deletedAt")
                else message["number"].asLong > since || (message["changed"]?.asLong ?: 0) > since
            }.forEach { message ->
                add(JsonObject().apply {
                    add("id", message["number"])
                    add("sender_uid", message["authorId"])
                    message["contentItemTitle"]?.let { add("content_item_title", it) }
                    add("created_at", message["createdAt"])
                    message["updatedAt"]?.let { add("updated_at", it) }
                    message["deletedAt"]?.let { add("deleted_at", it) }
                    add("text", message["text"])
                    add("attachments", JsonArray().apply {
                        message.getAsJsonArray("attachments")?.forEach { a -> add(JsonObject().apply { add("uid", a.asJsonObject["id"]); add("name", a.asJsonObject["name"]) }) }
                    })
                })
            }
        })
    })
}
