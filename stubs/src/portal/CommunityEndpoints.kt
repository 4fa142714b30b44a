// Part of the stand-in portal server (see PortalServer): the company's community. Colleagues'
// birthdays (the list around the caller's today in the caller's UTC offset, the birthdays each user
// has seen, the unseen count, the birthday person's greeting card page and the thanks it sends); new
// employees (those hired in the last month, and a new employee's profile form, whose text becomes
// the "about" field of the employee's profile); news (the feed's pages, newest first, and its banners;
// whether a user has news newer than they had; a news item's page, whose form likes it; its comments
// with their reactions). Seed: data/community.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun communityEndpoints(portal: Portal) = with(portal) {
    birthdayEndpoints()
    newEmployeeEndpoints()
    newsEndpoints()
}

private val Portal.community: JsonObject get() = data.getAsJsonObject("community")

private fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name).map { it.asJsonObject }

/** The caller's today, by the UTC offset the app sends. */
private fun Call.offset(): ZoneOffset = ZoneOffset.ofTotalSeconds((json["utc_offset_milli"]?.asLong ?: 0L).toInt() / 1000)

private fun Portal.birthdayEndpoints() {
    val birthdays = { community.getAsJsonObject("birthdays") }
    /** A person's birth date: the seed gives it as days from the portal's start today, in a birth year. */
    val started = LocalDate.now()
    val birthdate = { person: JsonObject ->
        started.plusDays(person["daysFromNow"].asLong).withYear(person["year"].asInt)
    }
    /** The birthday this year, last year or next year that is nearest to [today]. */
    val nearest = { date: LocalDate, today: LocalDate ->
        (-1..1).map { date.withYear(today.year + it) }.minBy { Math.abs(it.toEpochDay() - today.toEpochDay()) }
    }
    val format = { date: LocalDate, offset: ZoneOffset ->
        date.atStartOfDay().atOffset(offset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))
    }
    /** Seen is kept per birthday, by its date. */
    val isViewed = { viewer: String, uid: String, date: LocalDate ->
        birthdays().list("viewed").any { it["viewer"].asString == viewer && it["uid"].asString == uid && it["date"].asString == date.toString() }
    }
    /** The colleagues whose birthday is within a week before or two weeks after the caller's today. */
    val around = { call: Call ->
        val offset = call.offset()
        val today = LocalDate.now(offset)
        val viewer = call.user.getAsJsonObject("profile")["userUid"].asString
        birthdays().list("people").filter { it["uid"].asString != viewer }.mapNotNull { person ->
            val nearestDate = nearest(birthdate(person), today)
            if (nearestDate.toEpochDay() - today.toEpochDay() !in -7..14) return@mapNotNull null
            JsonObject().apply {
                addProperty("user_id", person["uid"].asString)
                addProperty("user_name", person["name"].asString)
                addProperty("department_name", person["department"].asString)
                add("avatar_url", person["avatar"])
                addProperty("birthdate", format(birthdate(person), offset))
                addProperty("nearest_birthdate", format(nearestDate, offset))
                addProperty("viewed", isViewed(viewer, person["uid"].asString, nearestDate))
            }
        }
    }

    post(MAPI + "birthday/list") { call ->
        JsonObject().apply { add("users", JsonArray().apply { around(call).forEach(::add) }) }
    }
    post(MAPI + "birthday/unviewed_count") { call ->
        JsonObject().apply { addProperty("count", around(call).count { !it["viewed"].asBoolean }) }
    }
    post(MAPI + "birthday/mark_as_viewed") { call ->
        val viewer = call.user.getAsJsonObject("profile")["userUid"].asString
        val ids = call.json.getAsJsonArray("user_ids").map { it.asString }.toSet()
        // The birthday seen is the one nearest to the portal's today.
        val today = LocalDate.now()
        birthdays().list("people").filter { it["uid"].asString in ids }.forEach { person ->
            val date = nearest(birthdate(person), today).toString()
            birthdays().getAsJsonArray("viewed").add(JsonObject().apply {
                addProperty("viewer", viewer)
                addProperty("uid", person["uid"].asString)
                addProperty("date", date)
            })
        }
        Unit
    }
    get(MAPI + "birthday/greeting_card/url") { call ->
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/birthday/${call.user["id"].asLong}/greeting_card") }
    }

    get("birthday/{userId}/greeting_card") { call ->
        val user = user(call.params["userId"]!!.toLong()) ?: return@get Reply(404)
        val wishes = birthdays().list("wishes").joinToString("") { "<p>${it["from"].asString}: ${it["text"].asString}</p>" }
        page(
            "Happy birthday, ${user.getAsJsonObject("profile")["name"].asString}!",
            wishes + "<form method=\"post\" action=\"/birthday/${call.params["userId"]}/greeting_card/thanks\">" +
                "<textarea name=\"message\"></textarea><button type=\"submit\">Say thanks</button></form>" +
                "<button onclick=\"GreetingCardConnector.close()\">Close</button>"
        )
    }
    post("birthday/{userId}/greeting_card/thanks") { call ->
        val message = call.form()["message"].orEmpty()
        if (message.isBlank()) return@post Reply(400, null)
        birthdays().getAsJsonArray("thanks").add(JsonObject().apply {
            addProperty("user", call.params["userId"]!!.toLong())
            addProperty("message", message)
        })
        page("Thank you", "<p>Your thanks are sent to your colleagues.</p><button onclick=\"GreetingCardConnector.close()\">Close</button>")
    }
}

private fun Portal.newEmployeeEndpoints() {
    val newEmployees = { community.getAsJsonObject("newEmployees") }
    /** The profile card (ProfileEndpoints' data) of the user [uid], whose "about" field the form fills. */
    val aboutField = { uid: String ->
        data.getAsJsonArray("cards")?.map { it.asJsonObject }?.find { it["uid"].asString == uid }
            ?.getAsJsonArray("fields")?.map { it.asJsonObject }?.find { it["id"].asString == "about" }
    }
    val about = { employee: JsonObject -> aboutField(employee["uid"].asString)?.get("value")?.asString ?: employee["about"].asString }
    val field = { id: String, name: String, value: String ->
        JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("value", value)
        }
    }

    get(MAPI + "new_employees") { call ->
        call.user
        JsonObject().apply {
            add("employees", JsonArray().apply {
                newEmployees().list("employees").filter { it["hiredDaysAgo"].asInt <= 30 }.sortedBy { it["hiredDaysAgo"].asInt }.forEach { employee ->
                    add(JsonObject().apply {
                        addProperty("id", employee["uid"].asString)
                        addProperty("name", employee["name"].asString)
                        add("avatar_url", employee["avatar"])
                        add("original_avatar_url", employee["avatar"])
                        add("supervisor", employee["supervisor"].deepCopy())
                        add("department", employee["department"].deepCopy())
                        add("fields", JsonArray().apply {
                            add(field("job_title", "Job title", employee["jobTitle"].asString))
                            add(field("about", "About", about(employee)))
                        })
                    })
                }
            })
            add("gallery_colors", newEmployees()["galleryColors"].deepCopy())
        }
    }
    get(MAPI + "new_employees/profile_form") { call ->
        val uid = call.user.getAsJsonObject("profile")["userUid"].asString
        val employee = newEmployees().list("employees").find { it["uid"].asString == uid } ?: return@get Reply(404)
        JsonObject().apply {
            add("greetings", newEmployees()["greetings"].deepCopy())
            addProperty("about", about(employee))
        }
    }
    post(MAPI + "new_employees/profile_form") { call ->
        val uid = call.user.getAsJsonObject("profile")["userUid"].asString
        val employee = newEmployees().list("employees").find { it["uid"].asString == uid } ?: return@post Reply(404)
        val text = call.json["about"]?.asString.orEmpty().trim()
        if (text.isEmpty()) return@post Reply(400)
        employee.addProperty("about", text)
        aboutField(uid)?.addProperty("value", text)
        JsonArray()
    }
}

private val Portal.news: JsonObject get() = community.getAsJsonObject("news")

private val newsStart: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)

private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

/** When a news item came out: the seed gives it as minutes before the portal's start. */
private fun published(item: JsonObject): OffsetDateTime = newsStart.minusMinutes(item["minutesAgo"].asLong)

private fun Portal.newsItems(): List<JsonObject> = news.list("items").sortedByDescending { published(it) }

/** Publishes a news item now, as the portal's staff would. */
fun Portal.publishNews(id: String, title: String) = synchronized(this) {
    news.getAsJsonArray("items").add(JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("text", title)
        addProperty("minutesAgo", -Duration.between(newsStart, OffsetDateTime.now(ZoneOffset.UTC)).toMinutes() - 1)
        add("likes", JsonArray())
    })
    news.addProperty("listVersion", news["listVersion"].asInt + 1)
}

private fun Portal.newsEndpoints() {
    val item = { call: Call -> newsItems().find { it["id"].asString == call.params["id"] } ?: throw Refusal(Reply(404)) }
    val comments = { news.list("comments") }
    fun json(item: JsonObject) = JsonObject().apply {
        add("id", item["id"])
        add("title", item["title"])
        add("description", item["description"])
        add("thumbnail_url", item["thumbnail"])
        addProperty("publication_date", published(item).format(dateFormat))
        addProperty("reactions_count", item.getAsJsonArray("likes").size())
        addProperty("comments_count", comments().count { it["news"].asString == item["id"].asString && it["deleted"]?.asBoolean != true })
    }

    get(MAPI + "news") { call ->
        call.user
        val size = call.query["page_size"]!!.toInt()
        val page = call.query["page"]!!.toInt()
        JsonObject().apply {
            add("news", JsonArray().apply { newsItems().drop(page * size).take(size).forEach { add(json(it)) } })
            addProperty("list_version", news["listVersion"].asString)
        }
    }
    get(MAPI + "news/banners") { call ->
        call.user
        JsonObject().apply { add("banners", news["banners"].deepCopy()) }
    }
    get(MAPI + "news/unread") { call ->
        call.user
        val since = call.query["last_publication_date"]?.let { OffsetDateTime.parse(it, dateFormat) }
        JsonObject().apply { addProperty("exists", newsItems().any { since == null || published(it).isAfter(since) }) }
    }
    get(MAPI + "news/{id}") { call ->
        call.user
        json(item(call))
    }
    get(MAPI + "news/{id}/url") { call ->
        val userId = call.user["id"].asLong
        JsonObject().apply {
            addProperty("url", "https://${call.header("Host")}/news/${item(call)["id"].asString}/page?user=$userId")
            addProperty("expiration_date", OffsetDateTime.now(ZoneOffset.UTC).plusHours(1).format(dateFormat))
        }
    }

    /** The news item's page: its text, its likes with the form that likes it, and its comments' button. */
    fun newsPage(item: JsonObject, userId: String): Reply {
        val likes = item.getAsJsonArray("likes")
        val liked = likes.any { it.asString == userId }
        return page(
            item["title"].asString,
            "<p>${item["text"].asString}</p><p>${likes.size()} likes</p>" +
                "<form method=\"post\" action=\"/news/${item["id"].asString}/like?user=$userId\">" +
                "<button type=\"submit\">${if (liked) "Unlike" else "Like"}</button></form>" +
                "<button onclick=\"NewsConnector.openComments('list')\">Comments</button>" +
                "<button onclick=\"NewsConnector.back()\">Back</button>"
        )
    }
    get("news/{id}/page") { call -> newsPage(item(call), call.query["user"].orEmpty()) }
    post("news/{id}/like") { call ->
        val user = call.query["user"] ?: return@post Reply(400, null)
        val likes = item(call).getAsJsonArray("likes")
        val like = likes.find { it.asString == user }
        if (like != null) likes.remove(like) else likes.add(user)
        newsPage(item(call), user)
    }

    newsComments(item, comments)
}

/** A news item's comments, as the knowledge base's, with each user's reaction to a comment. */
private fun Portal.newsComments(item: (Call) -> JsonObject, comments: () -> List<JsonObject>) {
    fun author(userId: Long) = JsonObject().apply {
        val user = user(userId)!!
        val name = user.getAsJsonObject("profile")["name"].asString.split(" ")
        addProperty("author_id", user.getAsJsonObject("profile")["userUid"].asString)
        addProperty("first_name", name.first())
        addProperty("last_name", name.drop(1).joinToString(" "))
        add("login", user["login"])
    }
    fun authors(list: List<JsonObject>) = JsonArray().apply { list.map { it["author"].asLong }.distinct().forEach { add(author(it)) } }
    fun base(comment: JsonObject, userId: Long) = JsonObject().apply {
        val deleted = comment["deleted"]?.asBoolean == true
        add("author_id", author(comment["author"].asLong)["author_id"])
        addProperty("text", if (deleted) null else comment["text"].asString)
        addProperty("is_deleted", deleted)
        addProperty("is_edited", comment["edited"]?.asBoolean == true)
        addProperty("reply_count", comments().count { it["root"]?.asString == comment["id"].asString })
        add("addition_date", comment["date"])
        val reactions = comment.getAsJsonObject("reactions")
        add("reactions_data", JsonObject().apply {
            add("selected_emoji_type", reactions[userId.toString()])
            add("reaction_stats", JsonArray().apply {
                reactions.entrySet().groupBy { it.value.asString }.forEach { (type, list) ->
                    add(JsonObject().apply { addProperty("type", type); addProperty("count", list.size) })
                }
            })
        })
    }
    fun add(call: Call, replyTo: JsonObject?): JsonObject {
        val text = call.json["text"]?.asString.orEmpty()
        if (text.isBlank()) throw Refusal(Reply(400))
        val id = "nc" + (comments().size + 1)
        news.getAsJsonArray("comments").add(JsonObject().apply {
            addProperty("id", id)
            add("news", item(call)["id"])
            addProperty("author", call.user["id"].asLong)
            addProperty("text", text)
            addProperty("date", OffsetDateTime.now(ZoneOffset.UTC).format(dateFormat))
            add("reactions", JsonObject())
            replyTo?.let {
                addProperty("root", it["root"]?.asString ?: it["id"].asString)
                add("replyTo", it["id"])
            }
        })
        return JsonObject().apply { addProperty("id", id) }
    }
    fun comment(call: Call) = comments().find { it["id"].asString == call.params["cid"] && it["news"].asString == item(call)["id"].asString }
        ?: throw Refusal(Reply(404))
    fun own(call: Call): JsonObject = comment(call).also { if (it["author"].asLong != call.user["id"].asLong) throw Refusal(Reply(403)) }

    get(MAPI + "news/{id}/comments/info") { call ->
        call.user
        JsonObject().apply {
            addProperty("is_reactions_enabled", item(call)["reactionsEnabled"]?.asBoolean != false)
            addProperty("is_comments_enabled", item(call)["commentsEnabled"]?.asBoolean != false)
        }
    }
    get(MAPI + "news/{id}/comments") { call ->
        val userId = call.user["id"].asLong
        val list = comments().filter { it["news"].asString == item(call)["id"].asString }
        JsonObject().apply {
            add("comments", JsonArray().apply {
                list.filter { !it.has("root") }.forEach { add(base(it, userId).apply { add("comment_id", it["id"]) }) }
            })
            add("authors", authors(list))
        }
    }
    post(MAPI + "news/{id}/comments") { call -> add(call, null) }
    get(MAPI + "news/{id}/comments/{cid}/replies") { call ->
        val userId = call.user["id"].asLong
        val replies = comments().filter { it["root"]?.asString == call.params["cid"] }
        JsonObject().apply {
            add("comments", JsonArray().apply {
                replies.forEach { reply ->
                    val to = comments().find { it["id"].asString == reply["replyTo"].asString }!!
                    add(base(reply, userId).apply {
                        add("id", reply["id"])
                        add("reply_to_comment_id", reply["replyTo"])
                        add("reply_to_author_id", author(to["author"].asLong)["author_id"])
                        add("root_comment_id", reply["root"])
                    })
                }
            })
            add("authors", authors(replies + comment(call)))
        }
    }
    post(MAPI + "news/{id}/comments/{cid}/replies") { call -> add(call, comment(call)) }
    post(MAPI + "news/{id}/comments/{cid}/edit") { call ->
        own(call).apply { addProperty("text", call.json["text"].asString); addProperty("edited", true) }
        Unit
    }
    post(MAPI + "news/{id}/comments/{cid}/delete") { call ->
        own(call).addProperty("deleted", true)
        Unit
    }
    post(MAPI + "news/{id}/comments/{cid}/reaction") { call ->
        comment(call).getAsJsonObject("reactions").addProperty(call.user["id"].asString, call.json["type"].asString)
        Unit
    }
    post(MAPI + "news/{id}/comments/{cid}/reaction/delete") { call ->
        comment(call).getAsJsonObject("reactions").remove(call.user["id"].asString)
        Unit
    }
}
