// Part of the stand-in portal server (see PortalServer): the knowledge base. The older resources
// base (the tree of folders, links and files, and the addresses its files download from). Seed:
// data/knowledge_base.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun knowledgeBaseEndpoints(portal: Portal) = with(portal) {
    val resources = { data.getAsJsonObject("resourcesBase").getAsJsonArray("items").map { it.asJsonObject } }

    get(MAPI + "knowledgebase/tree") { call ->
        call.user
        JsonObject().apply {
            add("tree", JsonObject().apply { add("children", resourcesJson(resources())) })
        }
    }

    get(MAPI + "knowledgebase/{id}/view_url") { call ->
        call.user
        val file = flatten(resources()).find { it["id"].asString == call.params["id"] && it.has("fileName") }
            ?: return@get Reply(404)
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/files/resources/${file["id"].asString}/${file["fileName"].asString}") }
    }

    // The address view_url gives is a link to the file itself, fetched without the account headers.
    get("files/resources/{id}/{name}") { call ->
        val file = flatten(resources()).find { it["id"].asString == call.params["id"] } ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), file["fileText"].asString.toByteArray())
    }
}

private fun flatten(items: List<JsonObject>): List<JsonObject> =
    items.flatMap { listOf(it) + flatten(it.getAsJsonArray("children")?.map { child -> child.asJsonObject }.orEmpty()) }

/** The tree as the app reads it: a file's size is that of its text. */
private fun resourcesJson(items: List<JsonObject>): JsonArray = JsonArray().apply {
    items.forEach { item ->
        add(JsonObject().apply {
            listOf("id", "type", "title", "date", "url").forEach { key -> item[key]?.let { add(key, it) } }
            addProperty("size", item["fileText"]?.asString?.length ?: 0)
            item.getAsJsonArray("children")?.let { add("children", resourcesJson(it.map { child -> child.asJsonObject })) }
        })
    }
}
