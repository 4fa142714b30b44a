// Part of the stand-in portal server (see PortalServer): the account endpoints (address check,
// sign-in, tokens, sign-out, features, account and profile info). Seed: data/account.json.
package portal

import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

/** Login statuses the app reads from account/login. */
private const val SUCCESSFUL_LOGIN = 1
private const val PHONE_NOT_FOUND = -1
private const val CODE_NEEDED = -9
private const val WRONG_CODE = -10
private const val NO_ATTEMPTS_LEFT = -11
private const val LOGIN_NOT_FOUND = -12
private const val USER_NOT_FOUND = -13
private const val CAPTCHA_NEEDED = -16

/** One-time codes sent, by user: the code, when it expires and the wrong tries left. */
private class SentCode(val code: String, val expires: Long, var triesLeft: Int)

private class OidcCode(val userId: Long, val challenge: String, val nonce: String, val redirectUri: String)

/** A portal's sign-in state besides its data: failed attempts by login or phone (past the account's
 * captcha limit a captcha is asked for), solved captchas' tokens, codes sent, provider codes. */
private class SignInState {
    val failures = mutableMapOf<String, Int>()
    val captchaTokens = mutableSetOf<String>()
    val sentCodes = mutableMapOf<Long, SentCode>()
    val oidcCodes = mutableMapOf<String, OidcCode>()
    val yandexCodes = mutableMapOf<String, Long>()
}

private val signInStates = java.util.WeakHashMap<Portal, SignInState>()
private val Portal.signIn get() = synchronized(signInStates) { signInStates.getOrPut(this) { SignInState() } }
private val Portal.failures get() = signIn.failures
private val Portal.captchaTokens get() = signIn.captchaTokens
private val Portal.sentCodes get() = signIn.sentCodes
private val Portal.oidcCodes get() = signIn.oidcCodes
private val Portal.yandexCodes get() = signIn.yandexCodes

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
        val phone = call.header("X-Auth-Phone-Number")
        val code = call.header("X-Auth-Verification-Code")
        if (phone != null) {
            // The phone form: without a code it sends one, with a code it signs in.
            val user = users.find { phone == it["phone"]?.asString }
                ?: return@get status(if (code == null) PHONE_NOT_FOUND else USER_NOT_FOUND)
            captchaNeeded(call, phone)?.let { return@get it }
            call.checkState(user)
            return@get if (code == null) sendCode(user, phone) else checkCode(user, code) ?: signedIn(user, withTokens = true)
        }
        val login = URLDecoder.decode(call.header("X-Auth-Email-Or-Login").orEmpty(), "UTF-8")
        val user = users.find { login.equals(it["login"].asString, true) || login.equals(it["email"].asString, true) }
            ?: return@get status(LOGIN_NOT_FOUND)
        captchaNeeded(call, login.lowercase())?.let { return@get it }
        call.checkState(user)
        if (!call.header("X-Auth-Password").equals(Portal.md5(user["password"].asString), ignoreCase = true)) {
            failures.merge(login.lowercase(), 1, Int::plus)
            return@get Reply(403, JsonObject(), mapOf("X-Login-Error" to "incorrect_password"))
        }
        failures.remove(login.lowercase())
        when {
            user["twoFactor"]?.asBoolean != true -> signedIn(user, withTokens = false)
            code == null -> sendCode(user, user["email"].asString)
            else -> checkCode(user, code) ?: signedIn(user, withTokens = true)
        }
    }

    // The captcha service's widget: a person who solves it for [siteKey] gets a one-time token.
    get("recaptcha/solve") { call ->
        if (call.query["siteKey"] != account.getAsJsonObject("captcha")?.get("siteKey")?.asString) return@get Reply(400, JsonObject())
        JsonObject().apply { addProperty("token", UUID.randomUUID().toString().also { captchaTokens += it }) }
    }

    // The OIDC provider's sign-in page: signs the person in and sends the browser back to the app
    // with a code, which the portal then takes with the app's PKCE verifier.
    get("oidc/authorize") { call ->
        val user = users.find { it["login"].asString == call.query["login"] && it["password"].asString == call.query["password"] }
            ?: return@get Reply(403, JsonObject())
        val code = UUID.randomUUID().toString()
        oidcCodes[code] = OidcCode(user["id"].asLong, call.query["code_challenge"].orEmpty(), call.query["nonce"].orEmpty(), call.query["redirect_uri"].orEmpty())
        Reply(302, null, mapOf("Location" to "${call.query["redirect_uri"]}?code=$code&state=${call.query["state"]}"))
    }

    post(MAPI + "account/oidc/login") { call ->
        val code = oidcCodes.remove(call.query["code"])
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(call.query["code_verifier"].orEmpty().toByteArray()))
        if (code == null || code.challenge != challenge || code.nonce != call.query["nonce"] || code.redirectUri != call.query["redirect_uri"]) {
            return@post JsonObject().apply { add("userData", status(0)); addProperty("error", "invalid_grant"); addProperty("accessToken", "") }
        }
        val user = user(code.userId)!!
        call.checkState(user)
        JsonObject().apply {
            add("userData", signedIn(user, withTokens = false))
            addProperty("error", "")
            addProperty("accessToken", issueTokens(code.userId)["access_token"].asString)
        }
    }

    // The Yandex ID sign-in page: sends the browser back to the app with a result code.
    get("yandex/authorize") { call ->
        val user = users.find { it["login"].asString == call.query["login"] && it["password"].asString == call.query["password"] }
            ?: return@get Reply(403, JsonObject())
        val code = UUID.randomUUID().toString().also { yandexCodes[it] = user["id"].asLong }
        Reply(302, null, mapOf("Location" to "${call.query["redirect_uri"]}?code=$code"))
    }

    post(MAPI + "account/yandexid/login") { call ->
        val userId = yandexCodes.remove(call.header("X-Auth-Yandex-Result-Code")) ?: return@post status(-1)
        user(userId)!!.let { call.checkState(it); signedIn(it, withTokens = true) }
    }

    // The portal's SSO page: once the person signs in, the page hands this to the app's ssoLogin.
    get("sso/login") { call ->
        val user = users.find { it["login"].asString == call.query["login"] && it["password"].asString == call.query["password"] }
            ?: return@get Reply(403, JsonObject())
        call.checkState(user)
        val tokens = issueTokens(user["id"].asLong)
        JsonObject().apply {
            add("userData", signedIn(user, withTokens = false))
            add("tokens", JsonObject().apply {
                add("accessToken", tokens["access_token"])
                add("refreshToken", tokens["refresh_token"])
                add("durationInSec", tokens["access_token_expires_in"])
            })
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

    // An SSO sign-in's tokens, renewed with its refresh token.
    post(MAPI + "account/sso/refresh_token") { call ->
        val old = call.json["refresh_token"]?.asString
        val token = refreshTokens.remove(old)
        if (token == null || token.expires < Call.now()) {
            return@post Reply(403, JsonObject(), mapOf("X-Login-Error" to "failed_to_refresh_access_token"))
        }
        call.checkState(user(token.userId)!!)
        val tokens = issueTokens(token.userId)
        JsonObject().apply {
            add("accessToken", tokens["access_token"])
            add("refreshToken", tokens["refresh_token"])
            add("durationInSec", tokens["access_token_expires_in"])
        }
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

private fun status(status: Int) = JsonObject().apply { addProperty("status", status) }

/** The signed-in user as account/login gives it; tokens where the account or the sign-in way uses them. */
private fun Portal.signedIn(user: JsonObject, withTokens: Boolean) = profile(user).apply {
    addProperty("status", SUCCESSFUL_LOGIN)
    add("features", account["features"])
    if (withTokens || account.getAsJsonObject("features")["isAuthenticationByTokens"].asBoolean) {
        add("tokens", issueTokens(user["id"].asLong))
    }
}

/** Past the account's limit of failed attempts for [key], a sign-in needs a solved captcha's token. */
private fun Portal.captchaNeeded(call: Call, key: String): JsonObject? {
    val captcha = account.getAsJsonObject("captcha") ?: return null
    if ((failures[key] ?: 0) < captcha["afterFailures"].asInt) return null
    if (captchaTokens.remove(call.header("X-Auth-Recaptcha-Token"))) {
        failures.remove(key)
        return null
    }
    return status(CAPTCHA_NEEDED).apply { add("recaptchaSiteKey", captcha["siteKey"]) }
}

/** Sends a new code to [to] (the portal's outbox) and tells the app how codes work here. */
private fun Portal.sendCode(user: JsonObject, to: String): JsonObject {
    val settings = account.getAsJsonObject("verification")
    val code = (1..settings["codeLength"].asInt).joinToString("") { Random.nextInt(10).toString() }
    sentCodes[user["id"].asLong] = SentCode(code, Call.now() + settings["codeLifetime"].asLong, settings["tries"].asInt)
    if (!data.has("outbox")) data.add("outbox", com.google.gson.JsonArray())
    data.getAsJsonArray("outbox").add(JsonObject().apply { addProperty("to", to); addProperty("code", code) })
    return status(CODE_NEEDED).apply {
        add("verification", settings.deepCopy().apply { remove("tries"); addProperty("awaitCodeViaSMS", to == user["phone"]?.asString) })
    }
}

/** Null when [code] is the user's live code; else the status that refuses it. */
private fun Portal.checkCode(user: JsonObject, code: String): JsonObject? {
    val sent = sentCodes[user["id"].asLong] ?: return status(WRONG_CODE)
    return when {
        sent.triesLeft <= 0 || sent.expires < Call.now() -> status(NO_ATTEMPTS_LEFT)
        sent.code != code -> status(if (--sent.triesLeft <= 0) NO_ATTEMPTS_LEFT else WRONG_CODE)
        else -> null.also { sentCodes.remove(user["id"].asLong) }
    }
}
