// Part of the stand-in portal server (see PortalServer): its state, the registry of endpoints that
// every part fills, and the signed-in user of a request.
package portal

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.format.DateTimeFormatter

/** The form of the dates the portal writes and reads, the one the app parses. */
internal val PORTAL_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

/** The endpoints and seed data of each part; a part adds its own line. */
private val PARTS: List<Pair<String, (Portal) -> Unit>> = listOf(
    "account.json" to ::accountEndpoints,
    "analytics.json" to ::analyticsEndpoints,
    "content.json" to ::contentEndpoints,
    "knowledge_base.json" to ::knowledgeBaseEndpoints,
    "play.json" to ::playEndpoints,
    "events.json" to ::eventsEndpoints,
    "messaging.json" to ::messagingEndpoints,
    "password.json" to ::passwordEndpoints,
    "policy.json" to ::policyEndpoints,
    "push.json" to ::pushEndpoints,
    "supervisor.json" to ::supervisorEndpoints,
    "profile.json" to ::profileEndpoints,
    "people.json" to ::peopleEndpoints,
    "media.json" to ::mediaEndpoints,
    "assignments.json" to ::assignmentEndpoints,
    "on_the_job_training.json" to ::onTheJobTrainingEndpoints,
    "achievements.json" to ::achievementsEndpoints,
    "review_app.json" to ::reviewAppEndpoints,
    "community.json" to ::communityEndpoints,
    "appraisal.json" to ::appraisalEndpoints,
    "reviews.json" to ::reviewsEndpoints,
)

/** App paths of the default API base; those of the mobile API gateway start with [GATEWAY]. */
const val MAPI = "mapi/"
const val GATEWAY = "gateway/"

class Portal(val data: JsonObject) {
    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()
    private val gson = Gson()

    /** Access and refresh tokens handed out: token → { user, expires (epoch seconds) }. */
    val accessTokens = mutableMapOf<String, Token>()
    val refreshTokens = mutableMapOf<String, Token>()

    class Token(val userId: Long, val expires: Long)

    /** The realtime server beside the portal (see RealtimeServer). */
    lateinit var realtime: RealtimeServer

    val account: JsonObject get() = data.getAsJsonObject("account")
    val users: List<JsonObject> get() = data.getAsJsonArray("users").map { it.asJsonObject }

    fun user(id: Long): JsonObject? = users.find { it["id"].asLong == id }

    /** Registers a handler; "{name}" segments of [path] match any segment (Call.params). */
    fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = route("DELETE", path, handler)

    private fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, path.split("/"), handler)
    }

    fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(exchange) }
        } catch (refusal: Refusal) {
            refusal.reply
        } catch (e: Exception) {
            Reply(500, JsonObject().apply { addProperty("error", e.toString()) })
        }
        val bytes = reply.bytes ?: when (val body = reply.body) {
            null -> ByteArray(0)
            else -> gson.toJson(body).toByteArray()
        }
        if ("Content-Type" !in reply.headers) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.responseHeaders.add("X-Accept-Versions", account["apiVersions"].asString)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.rawPath.trim('/').split("/").map { decode(it) }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
        for (route in routes) {
            if (route.method != exchange.requestMethod || route.pattern.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.trim('{', '}')] = segments[i]
                    true
                } else {
                    part == segments[i]
                }
            }
            if (!matches) continue
            val bytes = exchange.requestBody.use { it.readBytes() }
            return when (val result = route.handler(Call(this, params, query, exchange, bytes))) {
                is Reply -> result
                null, Unit -> Reply(200, JsonObject())
                is JsonElement -> Reply(200, result)
                else -> Reply(200, gson.toJsonTree(result))
            }
        }
        return Reply(404, JsonObject().apply { addProperty("error", "no such endpoint") })
    }

    companion object {
        fun seeded(): Portal {
            val data = JsonObject()
            PARTS.forEach { (file, _) ->
                val text = Portal::class.java.getResource("data/$file")!!.readText()
                JsonParser.parseString(text).asJsonObject.entrySet().forEach { (key, value) ->
                    check(!data.has(key)) { "$key is seeded twice" }
                    data.add(key, value)
                }
            }
            return Portal(data).apply { PARTS.forEach { (_, register) -> register(this) } }
        }

        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")
    }
}

/** A reply: status, JSON body and extra headers; or, for a file, its [bytes] instead of the body. */
class Reply(
    val status: Int,
    val body: JsonElement? = JsonObject(),
    val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray? = null,
)

/** Ends a request early with [reply]. */
class Refusal(val reply: Reply) : RuntimeException()

/** One request as a handler sees it. */
class Call(
    val portal: Portal,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val exchange: HttpExchange,
    /** The request's body as sent, for a file; [body] is its text. */
    val bytes: ByteArray,
) {
    val body: String = String(bytes)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    val json: JsonObject by lazy {
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    }

    /**
     * The user the X-Auth-* headers sign in, after the account and user state checks that the app
     * maps to a forced logout (403 with X-Account-Error or X-Login-Error). A request in an API
     * version (X-API-Version) that the portal does not serve is refused with 406.
     */
    val user: JsonObject by lazy {
        val account = portal.account
        if (header("X-API-Version") !in account["apiVersions"].asString.split(",")) throw Refusal(Reply(406))
        if (header("X-Auth-Account-Id")?.toLongOrNull() != account["id"].asLong) {
            throw Refusal(accountError("account_not_exist"))
        }
        val bearer = header("Authorization")?.removePrefix("Bearer ")
        val accessToken = bearer ?: header("X-Auth-Access-Token")
        val userId = if (accessToken != null) {
            val token = portal.accessTokens[accessToken]
            if (token == null || token.expires < now()) throw Refusal(loginError("failed_to_refresh_access_token"))
            token.userId
        } else {
            header("X-Auth-User-Id")?.toLongOrNull() ?: throw Refusal(loginError("user_not_exist"))
        }
        val user = portal.user(userId) ?: throw Refusal(loginError("user_not_exist"))
        checkState(user)
        if (accessToken == null &&
            !header("X-Auth-Password").equals(Portal.md5(user["password"].asString), ignoreCase = true)
        ) {
            throw Refusal(loginError("incorrect_password"))
        }
        // A portal that asks for a second factor takes no password-per-request sign-in.
        if (accessToken == null && user["twoFactor"]?.asBoolean == true) throw Refusal(loginError("two_factor_auth_required"))
        user
    }

    /** Refuses a deleted or inactive user, an expired account and one past its seat limit. */
    fun checkState(user: JsonObject) {
        val account = portal.account
        when {
            account["expired"].asBoolean -> throw Refusal(accountError("account_expired"))
            portal.users.count { it["active"].asBoolean } > account["maxUsers"].asInt ->
                throw Refusal(accountError("max_users_count_reached"))
            user["deleted"].asBoolean -> throw Refusal(loginError("user_deleted"))
            !user["active"].asBoolean -> throw Refusal(loginError("user_inactive"))
        }
    }

    private fun accountError(code: String) = Reply(403, JsonObject(), mapOf("X-Account-Error" to code))
    private fun loginError(code: String) = Reply(403, JsonObject(), mapOf("X-Login-Error" to code))

    companion object {
        fun now() = System.currentTimeMillis() / 1000
    }
}
