// Part of the stand-in portal server (see PortalServer): the knowledge base. Its workspaces, each
// open to its members, with the tree of folders and materials (articles, links, documents) under
// their root folders; each user's recently viewed materials (a material's view address counts as a
// view), bookmarks and feedback; the portal's design and folder icon collection; search over names,
// descriptions and article texts; the materials' comments. And the older resources base (the tree
// of folders, links and files, and the addresses its files download from). Seed:
// data/knowledge_base.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun knowledgeBaseEndpoints(portal: Portal) = with(portal) {
    knowledgeBaseV2()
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

private const val KB = GATEWAY + "kb/api/v2/"

/** The time now as the portal writes times. */
private fun now(): String = java.time.OffsetDateTime.now().format(PORTAL_DATE)

private val Portal.kb: JsonObject get() = data.getAsJsonObject("knowledgeBase")
private val Portal.kbItems: List<JsonObject> get() = kb.getAsJsonArray("items").map { it.asJsonObject }
private fun Portal.kbItem(id: String?): JsonObject? = kbItems.find { it["id"].asString == id }
private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** The user's own part of the knowledge base: recent materials, bookmarks, feedback. */
private fun Portal.kbUser(call: Call): JsonObject = kb.getAsJsonObject("users").run {
    val id = call.user["id"].asString
    getAsJsonObject(id) ?: JsonObject().also { add(id, it) }
}.apply {
    if (!has("recent")) add("recent", JsonArray())
    if (!has("bookmarks")) add("bookmarks", JsonArray())
    if (!has("feedback")) add("feedback", JsonObject())
}

/** The workspace an item lies in, by its root folder. */
private fun Portal.workspaceOf(item: JsonObject): JsonObject? {
    var current: JsonObject? = item
    while (current?.str("parent") != null) current = kbItem(current.str("parent"))
    return kb.getAsJsonArray("workspaces").map { it.asJsonObject }.find { it["rootFolderId"].asString == current?.str("id") }
}

private fun isMember(workspace: JsonObject, call: Call) = workspace.getAsJsonArray("members").any { it.asLong == call.user["id"].asLong }

/** The item the user may see: 404 when the portal has none, 403 when its workspace is closed to the user. */
private fun Portal.visibleItem(call: Call, id: String?): JsonObject {
    val item = kbItem(id) ?: throw Refusal(Reply(404))
    val workspace = workspaceOf(item) ?: throw Refusal(Reply(404))
    if (!isMember(workspace, call)) throw Refusal(Reply(403))
    return item
}

/** The folders from the workspace's root down to the item's parent. */
private fun Portal.pathOf(item: JsonObject): JsonArray = JsonArray().apply {
    val path = mutableListOf<JsonObject>()
    var parent = kbItem(item.str("parent"))
    while (parent != null) {
        path.add(0, parent)
        parent = kbItem(parent.str("parent"))
    }
    path.forEach { folder -> add(JsonObject().apply { add("id", folder["id"]); add("name", folder["name"]) }) }
}

private fun contentData(item: JsonObject) = JsonObject().apply {
    addProperty("content_type", item["type"].asString)
    item.str("link")?.let { addProperty("link", it) }
    item.str("mime")?.let { addProperty("document_type", it) }
}

private fun size(item: JsonObject): Long = item.str("fileText")?.length?.toLong() ?: 0

private fun Portal.materialsUnder(folderId: String): Int = kbItems.filter { it.str("parent") == folderId }
    .sumOf { if (it["type"].asString == "FOLDER") materialsUnder(it["id"].asString) else 1 }

private fun Portal.workspaceJson(workspace: JsonObject) = JsonObject().apply {
    listOf("id", "title", "description").forEach { add(it, workspace[it]) }
    addProperty("materials_count", materialsUnder(workspace["rootFolderId"].asString))
    add("root_folder_id", workspace["rootFolderId"])
    workspace.getAsJsonObject("design")?.let { add("design_settings", it) }
    workspace.str("thumbnail")?.let { addProperty("thumbnail_url", it) }
}

private fun materialJson(item: JsonObject) = JsonObject().apply {
    listOf("id", "name").forEach { add(it, item[it]) }
    addProperty("description", item.str("description").orEmpty())
    addProperty("updated_at", item.str("updated"))
    addProperty("size", size(item))
    add("content_data", contentData(item))
}

private fun folderJson(item: JsonObject) = JsonObject().apply {
    listOf("id", "name").forEach { add(it, item[it]) }
    addProperty("description", item.str("description").orEmpty())
    addProperty("updated_at", item.str("updated"))
    item.getAsJsonObject("icon")?.let { add("icon", it) }
}

/** Where a search word stands in a text, marked as the portal marks it. */
private fun highlight(text: String?, query: String): String? {
    val at = text?.indexOf(query, ignoreCase = true)?.takeIf { it >= 0 } ?: return null
    return text.substring(0, at) + "<search-token>" + text.substring(at, at + query.length) + "</search-token>" + text.substring(at + query.length)
}

private fun searchedEntries(query: String, vararg fields: Pair<String, String?>) = JsonArray().apply {
    fields.forEach { (field, text) ->
        highlight(text, query)?.let { add(JsonObject().apply { addProperty("field", field); addProperty("highlight", it) }) }
    }
}

private fun Portal.knowledgeBaseV2() {
    fun workspacesOf(call: Call) = kb.getAsJsonArray("workspaces").map { it.asJsonObject }.filter { isMember(it, call) }

    get(KB + "workspaces/list") { call ->
        JsonObject().apply { add("workspaces", JsonArray().apply { workspacesOf(call).forEach { add(workspaceJson(it)) } }) }
    }

    get(KB + "knowledgebase/settings/design") { call ->
        call.user
        JsonObject().apply { add("settings", kb["settings"]) }
    }

    // The folder icon collection lies on the account's address, fetched without the account headers; the
    // same manifest gives the award images' (AchievementsEndpoints).
    get("app/api/v1/mobile-resources") {
        JsonObject().apply {
            add("manifest_url", kb["iconsManifest"])
            addProperty("awardImages", AWARD_IMAGES_MANIFEST)
        }
    }
    get(kb["iconsManifest"].asString.trim('/')) { kb["icons"] }

    get(KB + "content/recent") { call ->
        val recent = kbUser(call).getAsJsonArray("recent").map { it.asJsonObject }.sortedByDescending { it["time"].asString }
        JsonArray().apply {
            recent.mapNotNull { entry -> kbItem(entry.str("id"))?.let { it to entry } }
                .filter { (item, _) -> workspaceOf(item)?.let { isMember(it, call) } == true }
                .forEach { (item, entry) ->
                    add(JsonObject().apply {
                        listOf("id", "name").forEach { add(it, item[it]) }
                        add("last_access_time", entry["time"])
                        addProperty("file_size", size(item))
                        add("content_data", contentData(item))
                    })
                }
        }
    }

    get(KB + "tree/{id}/children") { call ->
        val folder = visibleItem(call, call.params["id"])
        val children = kbItems.filter { it.str("parent") == folder["id"].asString }
        val custom = kb.getAsJsonArray("customOrder").any { it.asString == folder["id"].asString }
        JsonObject().apply {
            folder.getAsJsonObject("icon")?.let { add("icon", it) }
            addProperty("sort_type", if (custom) "CUSTOM" else "NAME")
            add("folders", JsonArray().apply { children.filter { it["type"].asString == "FOLDER" }.forEach { add(folderJson(it)) } })
            add("materials", JsonArray().apply { children.filter { it["type"].asString != "FOLDER" }.forEach { add(materialJson(it)) } })
        }
    }

    get(KB + "tree/bookmarks") { call ->
        val bookmarks = kbUser(call).getAsJsonArray("bookmarks").map { it.asString }
        val items = bookmarks.mapIndexedNotNull { index, id -> kbItem(id)?.let { it to index } }
            .filter { (item, _) -> workspaceOf(item)?.let { isMember(it, call) } == true }
        JsonObject().apply {
            add("folders", JsonArray().apply {
                items.filter { it.first["type"].asString == "FOLDER" }.forEach { (item, index) ->
                    add(folderJson(item).apply { addProperty("parent_id", item.str("parent").orEmpty()); addProperty("index", index) })
                }
            })
            add("materials", JsonArray().apply {
                items.filter { it.first["type"].asString != "FOLDER" }.forEach { (item, index) -> add(materialJson(item).apply { addProperty("index", index) }) }
            })
        }
    }

    post(KB + "tree/bookmark/{id}/add") { call ->
        val item = visibleItem(call, call.params["id"])
        val bookmarks = kbUser(call).getAsJsonArray("bookmarks")
        if (bookmarks.none { it.asString == item["id"].asString }) bookmarks.add(item["id"])
        JsonObject()
    }

    post(KB + "tree/bookmark/{id}/remove") { call ->
        kbUser(call).getAsJsonArray("bookmarks").removeAll { it.asString == call.params["id"] }
        JsonObject()
    }

    post(KB + "tree/search") { call ->
        val query = call.json.str("search_string").orEmpty().trim()
        val found = if (query.isEmpty()) emptyList() else kbItems.filter { item ->
            workspaceOf(item)?.let { isMember(it, call) } == true && item.str("parent") != null &&
                listOf("name", "description", "text").any { item.str(it)?.contains(query, ignoreCase = true) == true }
        }
        JsonObject().apply {
            add("contents", JsonArray().apply {
                found.filter { it["type"].asString != "FOLDER" }.forEach { item ->
                    add(materialJson(item).apply {
                        add("path", pathOf(item))
                        add("searched_entries", searchedEntries(query, "TITLE" to item.str("name"), "DESCRIPTION" to item.str("description"), "CONTENT" to item.str("text")))
                    })
                }
            })
            add("folders", JsonArray().apply {
                found.filter { it["type"].asString == "FOLDER" }.forEach { item ->
                    add(folderJson(item).apply {
                        add("path", pathOf(item))
                        add("searched_entries", searchedEntries(query, "TITLE" to item.str("name"), "DESCRIPTION" to item.str("description")))
                    })
                }
            })
            add("workspaces", JsonArray().apply {
                if (query.isNotEmpty()) workspacesOf(call).filter { it["title"].asString.contains(query, ignoreCase = true) }.forEach {
                    add(workspaceJson(it).apply { add("searched_entries", searchedEntries(query, "TITLE" to it.str("title"))) })
                }
            })
        }
    }

    get(MAPI + "knowledgebase/content/{id}/info") { call ->
        val item = visibleItem(call, call.params["id"])
        JsonObject().apply {
            addProperty("content_type", item["type"].asString)
            add("name", item["name"])
            addProperty("description", item.str("description").orEmpty())
            addProperty("share_link", "https://${call.header("Host")}/kb/share/${item["id"].asString}")
            add("path", pathOf(item))
            if (item["type"].asString != "FOLDER") {
                add("content_data", contentData(item))
                addProperty("size", size(item))
                kbUser(call).getAsJsonObject("feedback").get(item["id"].asString)?.let {
                    add("feedback", JsonObject().apply { add("feedback_type", it) })
                }
            }
        }
    }

    // A material's view address: where it opens from. The portal counts it as the user's view.
    get(MAPI + "knowledgebase/content/{id}/view") { call ->
        val item = visibleItem(call, call.params["id"])
        val recent = kbUser(call).getAsJsonArray("recent")
        recent.removeAll { it.asJsonObject["id"].asString == item["id"].asString }
        recent.add(JsonObject().apply { add("id", item["id"]); addProperty("time", now()) })
        val host = "https://${call.header("Host")}"
        JsonObject().apply {
            addProperty("content_type", item["type"].asString)
            when (item["type"].asString) {
                "ARTICLE" -> addProperty("article_view_url", "$host/kb/articles/${item["id"].asString}")
                "LINK" -> add("link", item["link"])
                "DOCUMENT" -> addProperty("document_download_url", "$host/files/kb/${item["id"].asString}/${item["fileName"].asString}")
            }
        }
    }

    // An article's page, and a document's file, fetched by their addresses as a browser would.
    get("kb/articles/{id}") { call ->
        val item = kbItem(call.params["id"]) ?: return@get Reply(404)
        val html = "<html><head><script>var material = '${item["id"].asString}';</script></head>" +
            "<body><h1>${item["name"].asString}</h1><p>${item.str("text").orEmpty()}</p>" +
            "<button onclick=\"kbArticleApp.onOpenMenu()\">Menu</button> " +
            "<button onclick=\"kbArticleApp.openComments('list')\">Comments</button></body></html>"
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), html.toByteArray())
    }

    get("files/kb/{id}/{name}") { call ->
        val item = kbItem(call.params["id"]) ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), item["fileText"].asString.toByteArray())
    }

    post(KB + "content/{id}/feedback") { call ->
        val item = visibleItem(call, call.params["id"])
        val feedback = kbUser(call).getAsJsonObject("feedback")
        when (val type = call.json.getAsJsonObject("feedback")?.str("feedback_type")) {
            null -> feedback.remove(item["id"].asString)
            else -> feedback.addProperty(item["id"].asString, type)
        }
        JsonObject()
    }

    kbComments()
}

private fun Portal.kbComments() {
    val comments = { kb.getAsJsonArray("comments").map { it.asJsonObject } }
    fun author(userId: Long) = JsonObject().apply {
        val user = user(userId)!!
        val name = user.getAsJsonObject("profile")["name"].asString.split(" ")
        addProperty("author_id", user.getAsJsonObject("profile")["userUid"].asString)
        addProperty("first_name", name.first())
        addProperty("last_name", name.drop(1).joinToString(" "))
        add("login", user["login"])
    }
    fun authors(list: List<JsonObject>) = JsonArray().apply { list.map { it["author"].asLong }.distinct().forEach { add(author(it)) } }
    fun base(comment: JsonObject) = JsonObject().apply {
        add("author_id", author(comment["author"].asLong)["author_id"])
        addProperty("text", if (comment["deleted"]?.asBoolean == true) null else comment["text"].asString)
        addProperty("is_deleted", comment["deleted"]?.asBoolean == true)
        addProperty("is_edited", comment["edited"]?.asBoolean == true)
        add("addition_date", comment["date"])
    }
    fun add(call: Call, material: String, replyTo: JsonObject?): JsonObject {
        val id = "c" + (comments().size + 1)
        kb.getAsJsonArray("comments").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("material", material)
            addProperty("author", call.user["id"].asLong)
            addProperty("text", call.json["text"].asString)
            addProperty("date", now())
            replyTo?.let {
                addProperty("root", it.str("root") ?: it["id"].asString)
                add("replyTo", it["id"])
            }
        })
        return JsonObject().apply { addProperty("id", id) }
    }
    fun own(call: Call): JsonObject {
        val comment = comments().find { it["id"].asString == call.params["cid"] && it["material"].asString == call.params["id"] }
            ?: throw Refusal(Reply(404))
        if (comment["author"].asLong != call.user["id"].asLong) throw Refusal(Reply(403))
        return comment
    }

    get(KB + "content/{id}/comments") { call ->
        visibleItem(call, call.params["id"])
        val threads = comments().filter { it["material"].asString == call.params["id"] && !it.has("root") }
        JsonObject().apply {
            add("comments", JsonArray().apply {
                threads.forEach { thread ->
                    add(base(thread).apply {
                        add("comment_id", thread["id"])
                        addProperty("reply_count", comments().count { it.str("root") == thread["id"].asString })
                    })
                }
            })
            add("authors", authors(comments().filter { it["material"].asString == call.params["id"] }))
        }
    }

    post(KB + "content/{id}/comments") { call ->
        visibleItem(call, call.params["id"])
        add(call, call.params["id"]!!, null)
    }

    get(KB + "content/{id}/comments/{cid}/replies") { call ->
        visibleItem(call, call.params["id"])
        val replies = comments().filter { it.str("root") == call.params["cid"] }
        JsonObject().apply {
            add("comments", JsonArray().apply {
                replies.forEach { reply ->
                    val to = comments().find { it["id"].asString == reply["replyTo"].asString }!!
                    add(base(reply).apply {
                        add("id", reply["id"])
                        add("reply_to_comment_id", reply["replyTo"])
                        add("reply_to_author_id", author(to["author"].asLong)["author_id"])
                        add("root_comment_id", reply["root"])
                    })
                }
            })
            add("authors", authors(replies + comments().filter { it["id"].asString == call.params["cid"] }))
        }
    }

    post(KB + "content/{id}/comments/{cid}/replies") { call ->
        visibleItem(call, call.params["id"])
        val to = comments().find { it["id"].asString == call.params["cid"] } ?: throw Refusal(Reply(404))
        add(call, call.params["id"]!!, to)
    }

    post(KB + "content/{id}/comments/{cid}/edit") { call ->
        own(call).apply { addProperty("text", call.json["text"].asString); addProperty("edited", true) }
        JsonObject()
    }

    post(KB + "content/{id}/comments/{cid}/delete") { call ->
        own(call).addProperty("deleted", true)
        JsonObject()
    }
}
