// Part of the stand-in portal server (see PortalServer): the portal's password rules, the signed-in
// user's password check and change, and the reset link sent to the portal's outbox, its token check
// and the new password set through it. Seed: data/password.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

fun passwordEndpoints(portal: Portal) = with(portal) {
    val rules = { data.getAsJsonObject("passwordRules") }

    get(MAPI + "user/password/requirements") { call -> call.user.let { rules() } }

    get(MAPI + "account/password/requirements") { rules() }

    post(MAPI + "user/password/check") { call ->
        if (call.json["password"]?.asString != call.user["password"].asString) Reply(400, errorCode("0")) else Unit
    }

    post(MAPI + "user/password/change") { call ->
        val user = call.user
        val password = call.json["new_password"]?.asString.orEmpty()
        when {
            call.json["old_password"]?.asString != user["password"].asString -> Reply(400, errorCode("0"))
            !isStrong(password) -> Reply(400, errorCode("1"))
            else -> user.addProperty("password", password)
        }
    }

    post(MAPI + "account/password/reset_link") { call ->
        val user = users.find { it["email"].asString.equals(call.json["email"]?.asString, ignoreCase = true) && !it["deleted"].asBoolean }
            ?: return@post Reply(404, errorCode("email_not_found"))
        val token = UUID.randomUUID().toString().replace("-", "")
        resets.add(JsonObject().apply {
            addProperty("token", token)
            add("userId", user["id"])
            addProperty("expires", Call.now() + data["resetLinkLifetime"].asLong)
        })
        if (!data.has("outbox")) data.add("outbox", JsonArray())
        data.getAsJsonArray("outbox").add(JsonObject().apply {
            add("to", user["email"])
            addProperty("link", "https://${call.header("Host")}/reset_password/$token")
        })
        Unit
    }

    post(MAPI + "account/password/check_token") { call ->
        val (_, user) = reset(call.json["token"]?.asString)
        JsonObject().apply { add("login", user["login"]) }
    }

    post(MAPI + "account/password/reset") { call ->
        val (reset, user) = reset(call.json["token"]?.asString)
        val password = call.json["password"]?.asString.orEmpty()
        if (!isStrong(password)) return@post Reply(400, errorCode("not_strong"))
        user.addProperty("password", password)
        resets.remove(reset)
        Unit
    }
}

private val Portal.resets: JsonArray get() = data.getAsJsonArray("passwordResets")

/** The live reset of [token] and its user; an unknown or expired token, or a deleted user, is refused. */
private fun Portal.reset(token: String?): Pair<JsonObject, JsonObject> {
    val reset = resets.map { it.asJsonObject }.find { it["token"].asString == token }
    if (reset == null || reset["expires"].asLong < Call.now()) throw Refusal(Reply(400, errorCode("token_expired")))
    val user = user(reset["userId"].asLong) ?: throw Refusal(Reply(400, errorCode("user_deleted")))
    if (user["deleted"].asBoolean) throw Refusal(Reply(400, errorCode("user_deleted")))
    return reset to user
}

/** Whether [password] meets the portal's rules. */
private fun Portal.isStrong(password: String): Boolean {
    val rules = data.getAsJsonObject("passwordRules")
    val checks = rules.getAsJsonObject("validation_rules")
    val specials = rules["special_chars_symbols"].asString
    return password.length >= rules["min_length"].asInt &&
        (!checks["digits_required"].asBoolean || password.any(Char::isDigit)) &&
        (!checks["upper_case_required"].asBoolean || password.any(Char::isUpperCase)) &&
        (!checks["lower_case_required"].asBoolean || password.any(Char::isLowerCase)) &&
        (!checks["special_chars_required"].asBoolean || password.any { it in specials })
}

private fun errorCode(code: String) = JsonObject().apply { addProperty("error_code", code) }
