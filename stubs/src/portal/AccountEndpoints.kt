// Part of the stand-in portal server (see PortalServer): the account endpoints (address check,
// sign-in, tokens, sign-out, features, account and profile info). Seed: data/account.json.
package portal

import com.google.gson.JsonObject
import java.net.URLDecoder
import java.util.UUID

/** Login statuses the app reads from account/login. */
private const val SUCCESSFUL_LOGIN = 1
private const val LOGIN_NOT_FOUND = -12

fun accountEndpoints(portal: Portal) = with(portal) {
    get(MAPI + "account/init") { call ->
        val version = call.header("X-API-Version").orEmpty()
        if (version !in account["apiVersions"].asString.split(",")) {
            Reply(406, JsonObject())
        } else {
            account.getAsJsonObject("authMethod").deepCopy().apply { add("apiVersions", account["apiVersions"]) }
        }
    }

    get(MAPI + "account/login") { call ->
        val login = URLDecoder.decode(call.header("X-Auth-Email-Or-Login").orEmpty(), "UTF-8")
        val user = users.find { login.equals(it["login"].asString, true) || login.equals(it["email"].asString, true) }
            ?: return@get JsonObject().apply { addProperty("status", LOGIN_NOT_FOUND) }
        call.checkState(user)
        if (!call.header("X-Auth-Password").equals(Portal.md5(user["password"].asString), ignoreCase = true)) {
            return@get Reply(403, JsonObject(), mapOf("X-Login-Error" to "incorrect_password"))
        }
        profile(user).apply {
            addProperty("status", SUCCESSFUL_LOGIN)
            add("features", account["features"])
            if (account.getAsJsonObject("features")["isAuthenticationByTokens"].asBoolean) {
                add("tokens", issueTokens(user["id"].asLong))
            }
        }
    }

    post(MAPI + "account/refresh_token") { call ->
        val old = call.json["refresh_token"]?.asString
        val token = refreshTokens[old]
        if (token == null || token.expires < Call.now() || token.userId.toString() != call.json["user_id"]?.asString) {
            return@post Reply(403, JsonObject(), mapOf("X-Login-Error" to "failed_to_refresh_access_token"))
        }
        call.checkState(user(token.userId)!!)
        // With confirmation required, the old refresh token lives on until the app invalidates it.
        if (!account.getAsJsonObject("features")["isTokenRefreshConfirmationRequired"].asBoolean) {
            refreshTokens.remove(old)
        }
        issueTokens(token.userId)
    }

    post(MAPI + "account/invalidate_refresh_token") { call ->
        val userId = call.user["id"].asLong
        val actual = refreshTokens[call.json["actual"]?.asString]
        val obsolete = call.json["obsolete"]?.asString
        when {
            actual?.userId != userId -> Reply(400, errorCode("0"))
            refreshTokens[obsolete]?.userId != userId -> Reply(400, errorCode("1"))
            else -> refreshTokens.remove(obsolete).let { Unit }
        }
    }

    post(MAPI + "account/logout") { call ->
        val userId = call.user["id"].asLong
        accessTokens.remove(call.header("Authorization")?.removePrefix("Bearer "))
        refreshTokens.values.removeIf { it.userId == userId }
        Unit
    }

    get(MAPI + "account/features") { call -> call.user.let { account["features"] } }

    get(MAPI + "account/info") { call ->
        call.user
        JsonObject().apply {
            add("id", account["uid"])
            add("instance", account["instance"])
        }
    }

    get(MAPI + "user/profile_info") { call -> profile(call.user) }
}

/** What the app keeps of a user: the user's "profile" entry with the ids. */
private fun Portal.profile(user: JsonObject) = user.getAsJsonObject("profile").deepCopy().apply {
    add("userId", user["id"])
    add("login", user["login"])
    add("email", user["email"])
    add("accountId", account["id"])
    add("accountUid", account["uid"])
}

private fun Portal.issueTokens(userId: Long): JsonObject {
    val lifetimes = account.getAsJsonObject("tokenLifetimes")
    val access = UUID.randomUUID().toString()
    val refresh = UUID.randomUUID().toString()
    val accessLife = lifetimes["access"].asLong
    val refreshLife = lifetimes["refresh"].asLong
    accessTokens[access] = Portal.Token(userId, Call.now() + accessLife)
    refreshTokens[refresh] = Portal.Token(userId, Call.now() + refreshLife)
    return JsonObject().apply {
        addProperty("access_token", access)
        addProperty("refresh_token", refresh)
        addProperty("access_token_expires_in", accessLife)
        addProperty("refresh_token_expires_in", refreshLife)
    }
}

private fun errorCode(code: String) = JsonObject().apply { addProperty("error_code", code) }
