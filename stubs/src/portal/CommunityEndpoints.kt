// Part of the stand-in portal server (see PortalServer): the company's community. Colleagues'
// birthdays (the list around the caller's today in the caller's UTC offset, the birthdays each user
// has seen, the unseen count, the birthday person's greeting card page and the thanks it sends); new
// employees (those hired in the last month, and a new employee's profile form, whose text becomes
// the "about" field of the employee's profile). Seed: data/community.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun communityEndpoints(portal: Portal) = with(portal) {
    birthdayEndpoints()
    newEmployeeEndpoints()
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
