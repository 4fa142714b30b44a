// Part of the stand-in portal server (see PortalServer): what the content players open and send.
// The player page of an item (/view/{id}, opened with the access token of storage/access; a SCORM
// package's page by its view URL alone), whose script talks to the app's connector, and the
// learning record store of the courses' Tin Can statements (tincan/statements), which takes a
// statement with the access token of its item and moves the learner's progress on the item; and the
// connector script of the portal's content (content/connector/download_url).
// Seed: data/play.json, whose items join the content's (no one is enrolled in them).
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

fun playEndpoints(portal: Portal) = with(portal) {
    val content = data.getAsJsonObject("content")
    val play = data.getAsJsonObject("play")
    content.getAsJsonArray("items").addAll(play.getAsJsonArray("items"))

    get("view/{contentId}") { call ->
        val contentId = call.params["contentId"]!!
        val item = content.getAsJsonArray("items").map { it.asJsonObject }.find { it["id"].asString == contentId }
            ?: return@get Reply(404)
        val token = call.query["access_token"]
        if (item["type"].asString != "scorm" && content.getAsJsonObject("accessTokens")[token]?.asString != contentId) {
            return@get Reply(403)
        }
        item["media"]?.let { return@get mediaFile(call, it.asString) }
        val page = playerPage(item, "https://${call.header("Host")}/tincan/statements", token.orEmpty())
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), page.toByteArray())
    }

    // The connector script of the portal's content version, which the app downloads and keeps.
    get(MAPI + "content/connector/download_url") { call ->
        call.user
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/files/connector.js") }
    }
    get("files/connector.js") {
        Reply(200, null, mapOf("Content-Type" to "application/javascript"), play["connector"].asString.toByteArray())
    }

    post("tincan/statements") { call ->
        val statement = JsonParser.parseString(call.body).asJsonObject
        val contentId = statement.getAsJsonObject("object")["id"].asString.substringAfterLast("/")
        val token = call.header("Authorization")?.removePrefix("Bearer ")
        if (content.getAsJsonObject("accessTokens")[token]?.asString != contentId) return@post Reply(401)
        val login = statement.getAsJsonObject("actor").getAsJsonObject("account")["name"].asString
        val user = users.find { it["login"].asString == login } ?: return@post Reply(400)
        val id = UUID.randomUUID().toString()
        play.getAsJsonArray("statements").add(statement.deepCopy().apply { addProperty("id", id) })
        val verb = statement.getAsJsonObject("verb")["id"].asString.substringAfterLast("/")
        val status = if (verb == "completed" || verb == "passed") "complete" else "in_progress"
        content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .filter { it["userId"].asLong == user["id"].asLong }
            .forEach { enrollment ->
                if (enrollment["contentId"].asString == contentId) {
                    enrollment.addProperty("status", status)
                } else if (enrollment.getAsJsonObject("materials").has(contentId)) {
                    enrollment.getAsJsonObject("materials").addProperty(contentId, status)
                } else {
                    return@forEach
                }
                val clock = content["clock"].asLong + 1
                content.addProperty("clock", clock)
                enrollment.addProperty("updated", clock)
            }
        JsonArray().apply { add(id) }
    }
}

/**
 * The item's page: its text, and a script that resumes from the app's last state, keeps its own and
 * reports its statements to the record store.
 */
private fun playerPage(item: JsonObject, recordStore: String, token: String) = """
<html><head><title>${item["title"].asString}</title>
<script>
var connector = window.LearnAppConnector;
var state = connector ? connector.getLastState() : "";
function statement(verb) {
  if (!connector || !connector.sendTincanRequest) return;
  connector.sendTincanRequest("$recordStore", "POST",
    {"Authorization": "Bearer $token", "Content-Type": "application/json"},
    JSON.stringify({"verb": {"id": "http://adlnet.gov/expapi/verbs/" + verb},
                    "object": {"id": "content/${item["id"].asString}"}}));
}
function page(number) { if (connector) connector.saveLastState(String(number)); }
</script></head>
<body><h1>${item["title"].asString}</h1><p>${item["text"]?.asString.orEmpty()}</p></body></html>
""".trimIndent()
