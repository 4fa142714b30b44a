// Part of the stand-in portal server (see PortalServer): the portal's privacy (security) policy,
// its page and the users' acceptance of it; the terms of use page; the complaints users send about
// what others post. Seed: data/policy.json.
package portal

import com.google.gson.JsonObject

/** Codes of the policy replies' "error_code". */
private const val SUCCESS = "0"
private const val POLICY_DISABLED = "1"
private const val INVALID_VERSION = "2"

fun policyEndpoints(portal: Portal) = with(portal) {
    val policy = { data.getAsJsonObject("securityPolicy") }

    get(MAPI + "security_policy") { call ->
        call.user
        JsonObject().apply {
            if (!policy()["enabled"].asBoolean) {
                addProperty("error_code", POLICY_DISABLED)
            } else {
                addProperty("url", "https://${call.header("Host")}/${MAPI}security_policy/page")
                add("version", policy()["version"])
                addProperty("error_code", SUCCESS)
            }
        }
    }

    get(MAPI + "security_policy/page") {
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), policy()["text"].asString.toByteArray())
    }

    post(MAPI + "security_policy/user/accept") { call ->
        val user = call.user
        val code = when {
            !policy()["enabled"].asBoolean -> POLICY_DISABLED
            call.json["version"]?.asInt != policy()["version"].asInt -> INVALID_VERSION
            else -> SUCCESS.also { user.getAsJsonObject("profile").addProperty("securityPolicyAccepted", true) }
        }
        JsonObject().apply { addProperty("error_code", code) }
    }

    get(MAPI + "terms_of_use") {
        val text = data.getAsJsonObject("termsOfUse")["text"].asString
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), text.toByteArray())
    }

    post(MAPI + "app/sendUserContentComplaint") { call ->
        val userId = call.user["id"].asLong
        val complaints = call.json.getAsJsonArray("complaints") ?: return@post Reply(400, JsonObject())
        complaints.forEach { data.getAsJsonArray("complaints").add(it.asJsonObject.deepCopy().apply { addProperty("from", userId) }) }
        Unit
    }
}
