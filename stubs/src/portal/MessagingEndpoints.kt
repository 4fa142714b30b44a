// Part of the stand-in portal server (see PortalServer): messaging and its realtime notifications.
// The realtime server (RealtimeServer) takes connections with the tokens given here and carries the
// events that the portal publishes on each user's channels. Seed: data/messaging.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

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
}

/** The employee id (uid) of a portal user. */
fun uid(user: JsonObject): String = user.getAsJsonObject("profile")["userUid"].asString

/** A user's messaging channels: the older conversations' and the chats'. */
fun channels(uid: String) = listOf("\$conversations#$uid", "\$chats#$uid")

/** Publishes a chat event ([type], with [body] given as JSON text) to the employee's chats channel. */
fun Portal.publishChatEvent(uid: String, type: String, body: JsonObject) =
    realtime.publish(channels(uid)[1], JsonObject().apply { addProperty("type", type); addProperty("body", body.toString()) })
