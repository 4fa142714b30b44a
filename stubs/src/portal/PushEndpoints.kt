// Part of the stand-in portal server (see PortalServer): the push tokens of the users' devices,
// which the portal would send its pushes to, and the data of a test push. Seed: data/push.json.
package portal

import com.google.gson.JsonObject

private const val REGISTERED = 1
private const val REFUSED = 0

fun pushEndpoints(portal: Portal) = with(portal) {
    val tokens = { data.getAsJsonArray("pushTokens") }

    /** A device's token belongs to the one user who registered it last; the token it replaces goes. */
    post(MAPI + "user/device/firebase/register/android") { call ->
        val userId = call.user["id"].asLong
        val token = call.json["firebaseInstanceId"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val old = call.json["oldFirebaseInstanceId"]?.takeUnless { it.isJsonNull }?.asString
        if (token.isBlank()) return@post result(REFUSED)
        tokens().removeAll { entry ->
            val held = entry.asJsonObject["token"].asString
            held == token || (held == old && entry.asJsonObject["user"].asLong == userId)
        }
        tokens().add(JsonObject().apply {
            addProperty("user", userId)
            addProperty("token", token)
            addProperty("senderId", call.json["senderId"]?.asString)
        })
        result(REGISTERED)
    }

    post(MAPI + "user/device/firebase/remove/android") { call ->
        val userId = call.user["id"].asLong
        val token = call.json["firebaseInstanceId"]?.asString
        val removed = tokens().removeAll { it.asJsonObject["token"].asString == token && it.asJsonObject["user"].asLong == userId }
        result(if (removed) REGISTERED else REFUSED)
    }

    get(MAPI + "user/device/firebase/test_notification") { call ->
        val user = call.user
        JsonObject().apply {
            addProperty("notification_type", call.query["notification_type"] ?: "default")
            addProperty("user_id", user["id"].asString)
            addProperty("user_uid", user.getAsJsonObject("profile")["userUid"].asString)
            addProperty("default_message", "A test notification from the portal")
        }
    }
}

private fun result(code: Int) = JsonObject().apply { addProperty("code", code) }
