// Part of the stand-in portal server (see PortalServer): events and trainings. Trainings with
// their sessions and meetings, the user's registrations (enrolment in a session, requests,
// confirmation of participation), the trainings catalog; the meetings and webinars of the older
// events API with their participants and catalog; the calendar sync link, its calendar feed and
// the calendars' tutorials. Seed: data/events.json.
//
// Times: a meeting or event starts "startIn" minutes after the portal started, so that its status
// (created, running, ended) follows the clock. Timestamps: every change moves the events clock
// on and stamps what it touches; a list asked for since a timestamp gives what changed after it
// in full and the rest as ids.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** The "errorCode" of the trainings' and catalog's replies. */
private const val OK = 0
private const val CATALOG_DISABLED = 1
private const val CANNOT_SELF_UNENROLL = 3
private const val MEETING_NOT_FOUND = 4
private const val CAPACITY_EXCEEDED = 5
private const val SESSION_NOT_FOUND = 6
private const val TRAINING_NOT_FOUND = 7

private val CALENDARS = setOf("google", "outlook", "yandex")

/** The trainings of the events' data, which the supervisor's requests and dashboard read too. */
internal val Portal.trainings: List<JsonObject>
    get() = data.getAsJsonObject("events").getAsJsonArray("trainings").map { it.asJsonObject }

/** When a training's meeting starts and ends (ISO), "startIn" minutes after the portal started. */
internal fun Portal.meetingTimes(meeting: JsonObject): Pair<String, String> {
    val start = data.getAsJsonObject("events")["started"].asLong + meeting["startIn"].asLong * 60_000
    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
    val iso = { millis: Long -> OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(format) }
    return iso(start) to iso(start + meeting["duration"].asLong * 60_000)
}

fun eventsEndpoints(portal: Portal) = with(portal) {
    val events = { data.getAsJsonObject("events") }
    val started = System.currentTimeMillis().also { events().addProperty("started", it) }
    fun tick(): Long = (events()["clock"].asLong + 1).also { events().addProperty("clock", it) }
    fun array(name: String) = events().getAsJsonArray(name).map { it.asJsonObject }
    fun startMillis(item: JsonObject) = started + item["startIn"].asLong * 60_000
    fun endMillis(item: JsonObject) = startMillis(item) + item["duration"].asLong * 60_000
    fun iso(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    fun status(item: JsonObject): String {
        val now = System.currentTimeMillis()
        return when {
            now < startMillis(item) -> "created"
            now < endMillis(item) -> "running"
            else -> "ended"
        }
    }
    fun catalogEnabled() = account.getAsJsonObject("features")["isMeetingCatalogEnabled"].asBoolean
    fun result(code: Int) = JsonObject().apply { addProperty("errorCode", code) }
    fun host(call: Call) = "https://${call.header("Host")}/$MAPI"

    // Trainings
    fun training(id: String?) = array("trainings").find { it["id"].asString == id }
    fun sessions(training: JsonObject) = training.getAsJsonArray("sessions").map { it.asJsonObject }
    fun sessionOf(sessionId: String?) = array("trainings").firstNotNullOfOrNull { t ->
        sessions(t).find { it["id"].asString == sessionId }?.let { t to it }
    }
    fun registrations(userId: Long) = array("registrations").filter { it["userId"].asLong == userId }
    fun enrolledIn(session: JsonObject) = array("registrations").count {
        it["sessionId"]?.takeUnless(JsonElement::isJsonNull)?.asString == session["id"].asString && it["status"].asString == "enrolled"
    }
    fun touch(training: JsonObject) = training.addProperty("updated", tick())

    fun sessionJson(session: JsonObject, userId: Long) = JsonObject().apply {
        val own = registrations(userId).find { it["sessionId"]?.takeUnless(JsonElement::isJsonNull)?.asString == session["id"].asString }
        val registered = own?.get("status")?.asString == "enrolled"
        addProperty("id", session["id"].asString)
        add("title", session["title"])
        add("instructor", JsonObject().apply { add("name", session["instructor"]) })
        addProperty("confirmation", if (own?.get("confirmed")?.asBoolean == true) "confirmed" else "not_confirmed")
        addProperty("requestStatus", if (own?.get("status")?.asString == "requested") "requested" else "not_requested")
        addProperty("result", "no_result")
        session["capacity"]?.let { total ->
            addProperty("capacity", total.asInt)
            addProperty("available_places", (total.asInt - enrolledIn(session)).coerceAtLeast(0))
        }
        add("meetings", JsonArray().apply {
            session.getAsJsonArray("meetings").map { it.asJsonObject }.forEach { meeting ->
                add(JsonObject().apply {
                    add("id", meeting["id"])
                    addProperty("start_date", iso(startMillis(meeting)))
                    addProperty("end_date", iso(endMillis(meeting)))
                    add("location", meeting["location"])
                    addProperty("status", status(meeting))
                    addProperty("canJoin", registered && meeting.has("joinUrl") && status(meeting) == "running")
                })
            }
        })
    }

    fun trainingJson(training: JsonObject, userId: Long, since: Long): JsonObject {
        if (training["updated"].asLong <= since) return JsonObject().apply { add("id", training["id"]) }
        return training.deepCopy().apply {
            listOf("sessions", "inCatalog", "updated").forEach { remove(it) }
            add("by_request", remove("byRequest"))
            add("sessions", JsonArray().apply { sessions(training).forEach { add(sessionJson(it, userId)) } })
        }
    }

    fun enrollmentJson(registration: JsonObject) = JsonObject().apply {
        listOf("id", "trainingId", "sessionId", "courseId", "parentCourseTitle", "locked").forEach { add(it, registration[it]) }
        addProperty("canChangeSession", registration["canUnenroll"]?.asBoolean != false)
        addProperty("canUnenroll", registration["canUnenroll"]?.asBoolean != false)
        addProperty("createdAt", iso(registration["created"].asLong))
    }

    fun trainingList(call: Call, trainings: List<JsonObject>, withCategories: Boolean): JsonObject {
        val userId = call.user["id"].asLong
        val since = call.params["timestamp"]!!.toLong()
        val ids = trainings.map { it["id"].asString }.toSet()
        return JsonObject().apply {
            add("trainings", JsonArray().apply { trainings.forEach { add(trainingJson(it, userId, since)) } })
            add("enrollments", JsonArray().apply {
                registrations(userId).filter { it["trainingId"].asString in ids && it["status"].asString == "enrolled" }.forEach { add(enrollmentJson(it)) }
            })
            val typeIds = trainings.map { it["typeId"].asString }.toSet()
            add("types", JsonArray().apply { array("trainingTypes").filter { it["id"].asString in typeIds }.forEach { add(it) } })
            if (withCategories) add("categories", events().getAsJsonArray("categories"))
            addProperty("timestamp", events()["clock"].asString)
            addProperty("errorCode", OK)
        }
    }

    get(MAPI + "trainings/{timestamp}") { call ->
        val userId = call.user["id"].asLong
        val asked = call.query["training_id"]
        if (asked != null) return@get training(asked)?.let { trainingList(call, listOf(it), false) } ?: result(TRAINING_NOT_FOUND)
        val own = registrations(userId).map { it["trainingId"].asString }.toSet()
        trainingList(call, array("trainings").filter { it["id"].asString in own }, false)
    }

    get(MAPI + "catalog/trainings/{timestamp}") { call ->
        call.user
        if (!catalogEnabled()) return@get result(CATALOG_DISABLED)
        val asked = call.query["training_id"]
        val trainings = array("trainings").filter { it["inCatalog"].asBoolean && (asked == null || it["id"].asString == asked) }
        if (asked != null && trainings.isEmpty()) return@get result(TRAINING_NOT_FOUND)
        trainingList(call, trainings, true)
    }

    // Enrols the user in a session: a registration waiting for a session takes it, a training by
    // request takes a request, and a full session refuses.
    post(MAPI + "training/{training_id}/enroll") { call ->
        val userId = call.user["id"].asLong
        val training = training(call.params["training_id"]) ?: return@post result(TRAINING_NOT_FOUND)
        val session = sessions(training).find { it["id"].asString == call.json["session_id"]?.asString } ?: return@post result(SESSION_NOT_FOUND)
        val byRequest = training["byRequest"].asBoolean
        if (!byRequest && session.has("capacity") && enrolledIn(session) >= session["capacity"].asInt) return@post result(CAPACITY_EXCEEDED)
        val waiting = registrations(userId).find { it["trainingId"] == training["id"] && it["sessionId"].isJsonNull }
        val registration = waiting ?: JsonObject().apply {
            addProperty("id", "r-" + UUID.randomUUID())
            addProperty("userId", userId)
            add("trainingId", training["id"])
            add("courseId", null)
            addProperty("created", System.currentTimeMillis())
            events().getAsJsonArray("registrations").add(this)
        }
        registration.add("sessionId", session["id"])
        registration.addProperty("status", if (byRequest) "requested" else "enrolled")
        registration.addProperty("confirmed", false)
        touch(training)
        result(OK)
    }

    fun unenroll(training: JsonObject, which: (JsonObject) -> Boolean): JsonObject {
        val removable = array("registrations").filter(which)
        if (removable.isEmpty()) return result(SESSION_NOT_FOUND)
        if (removable.any { it["canUnenroll"]?.asBoolean == false }) return result(CANNOT_SELF_UNENROLL)
        events().getAsJsonArray("registrations").removeAll { it.asJsonObject in removable }
        touch(training)
        return result(OK)
    }

    post(MAPI + "training/{training_id}/unenroll") { call ->
        val userId = call.user["id"].asLong
        val training = training(call.params["training_id"]) ?: return@post result(TRAINING_NOT_FOUND)
        unenroll(training) { it["userId"].asLong == userId && it["trainingId"] == training["id"] && !it["sessionId"].isJsonNull }
    }

    post(MAPI + "training/{training_id}/session/participation/refuse") { call ->
        val userId = call.user["id"].asLong
        val training = training(call.params["training_id"]) ?: return@post result(TRAINING_NOT_FOUND)
        val id = call.json["registration_id"]?.asString
        unenroll(training) { it["userId"].asLong == userId && it["id"].asString == id }
    }

    post(MAPI + "training/session/{session_id}/participation/confirm") { call ->
        val userId = call.user["id"].asLong
        val (training, session) = sessionOf(call.params["session_id"]) ?: return@post result(SESSION_NOT_FOUND)
        val registration = registrations(userId).find { it["sessionId"] == session["id"] && it["status"].asString == "enrolled" }
            ?: return@post result(SESSION_NOT_FOUND)
        registration.addProperty("confirmed", true)
        touch(training)
        result(OK)
    }

    // Moves a registration to another session of its training.
    post(MAPI + "training/session/{session_id}/enroll") { call ->
        val userId = call.user["id"].asLong
        val (training, session) = sessionOf(call.params["session_id"]) ?: return@post result(SESSION_NOT_FOUND)
        val registration = registrations(userId).find { it["id"].asString == call.json["registration_id"]?.asString && it["trainingId"] == training["id"] }
            ?: return@post result(SESSION_NOT_FOUND)
        if (session.has("capacity") && enrolledIn(session) >= session["capacity"].asInt) return@post result(CAPACITY_EXCEEDED)
        registration.add("sessionId", session["id"])
        registration.addProperty("status", "enrolled")
        registration.addProperty("confirmed", false)
        touch(training)
        result(OK)
    }

    get(MAPI + "training/meeting/{meeting_id}/join_url") { call ->
        val userId = call.user["id"].asLong
        val meetingId = call.params["meeting_id"]
        val (session, meeting) = array("trainings").flatMap { sessions(it) }.firstNotNullOfOrNull { s ->
            s.getAsJsonArray("meetings").map { it.asJsonObject }.find { it["id"].asString == meetingId }?.let { s to it }
        } ?: return@get result(MEETING_NOT_FOUND)
        val registered = registrations(userId).any { it["sessionId"] == session["id"] && it["status"].asString == "enrolled" }
        if (!registered || !meeting.has("joinUrl")) return@get result(MEETING_NOT_FOUND)
        JsonObject().apply {
            add("url", meeting["joinUrl"])
            addProperty("errorCode", OK)
        }
    }

    // Meetings and webinars of the older events API
    fun event(id: String?) = array("meetings").find { it["id"].asString == id }
    fun participant(event: JsonObject, userId: Long) =
        event.getAsJsonArray("participants").map { it.asJsonObject }.find { it["userId"].asLong == userId }

    fun eventJson(event: JsonObject, userId: Long) = JsonObject().apply {
        val own = participant(event, userId)
        add("id", event["id"])
        add("type", event["type"])
        addProperty("start", iso(startMillis(event)))
        listOf("duration", "title", "description", "organizerId", "organizerName", "location", "coachName", "categoryId").forEach { add(it, event[it]) }
        addProperty("status", status(event))
        addProperty("participationConfirmed", own?.get("confirmed")?.asBoolean ?: false)
        event["capacity"]?.let { total ->
            val taken = event.getAsJsonArray("participants").count { it.asJsonObject["status"].asString == "enrolled" }
            add("capacity", JsonObject().apply {
                addProperty("total", total.asInt)
                addProperty("available", (total.asInt - taken).coerceAtLeast(0))
            })
        }
        add("enrollment", JsonObject().apply {
            add("byRequest", event["byRequest"])
            addProperty("status", own?.get("status")?.asString ?: "not_enrolled")
            addProperty("canUnenroll", event["inCatalog"].asBoolean)
        })
    }

    get(MAPI + "events/after/{startDate}/updated/{timestamp}") { call ->
        val userId = call.user["id"].asLong
        val after = call.params["startDate"]!!.toLong() * 1000
        val since = call.params["timestamp"]!!.toLong()
        JsonObject().apply {
            add("events", JsonArray().apply {
                array("meetings").filter { participant(it, userId) != null && endMillis(it) >= after }.forEach {
                    add(if (it["updated"].asLong > since) eventJson(it, userId) else JsonObject().apply { add("id", it["id"]) })
                }
            })
            addProperty("timestamp", events()["clock"].asString)
        }
    }

    get(MAPI + "catalog/meetings/{timestamp}") { call ->
        val userId = call.user["id"].asLong
        if (!catalogEnabled()) return@get result(CATALOG_DISABLED)
        JsonObject().apply {
            add("meetings", JsonArray().apply {
                array("meetings").filter { it["inCatalog"].asBoolean }.forEach { event ->
                    val json = eventJson(event, userId)
                    add(json.apply {
                        add("startTime", remove("start"))
                        add("instructorName", remove("coachName"))
                        add("isParticipationConfirmed", remove("participationConfirmed"))
                    })
                }
            })
            add("categories", events().getAsJsonArray("categories"))
            addProperty("timestamp", events()["clock"].asString)
            addProperty("errorCode", OK)
        }
    }

    fun eventOf(call: Call, type: String): Any {
        val userId = call.user["id"].asLong
        val event = event(call.params["eventId"])?.takeIf { it["type"].asString == type } ?: throw Refusal(Reply(404))
        return eventJson(event, userId)
    }
    get(MAPI + "meeting/offline/{eventId}") { call -> eventOf(call, "offline") }
    get(MAPI + "webinar/{eventId}") { call -> eventOf(call, "online") }

    // The older API confirms meetings and webinars alike.
    post(MAPI + "webinar/{eventId}/confirm") { call ->
        val own = event(call.params["eventId"])?.let { participant(it, call.user["id"].asLong) }
        if (own?.get("status")?.asString != "enrolled") return@post Reply(404)
        own.addProperty("confirmed", true)
        event(call.params["eventId"])!!.addProperty("updated", tick())
        Unit
    }

    get(MAPI + "webinar/{eventId}/join_url") { call ->
        val event = event(call.params["eventId"])?.takeIf { it["type"].asString == "online" } ?: return@get Reply(404)
        if (participant(event, call.user["id"].asLong)?.get("status")?.asString != "enrolled") return@get Reply(403)
        JsonObject().apply { add("url", event["joinUrl"]) }
    }

    post(MAPI + "meeting/{eventId}/enroll") { call ->
        val userId = call.user["id"].asLong
        val event = event(call.params["eventId"])?.takeIf { it["inCatalog"].asBoolean } ?: return@post result(MEETING_NOT_FOUND)
        if (participant(event, userId) == null) {
            val taken = event.getAsJsonArray("participants").count { it.asJsonObject["status"].asString == "enrolled" }
            val byRequest = event["byRequest"].asBoolean
            if (!byRequest && event.has("capacity") && taken >= event["capacity"].asInt) return@post result(CAPACITY_EXCEEDED)
            event.getAsJsonArray("participants").add(JsonObject().apply {
                addProperty("userId", userId)
                addProperty("status", if (byRequest) "requested" else "enrolled")
                addProperty("confirmed", false)
            })
            event.addProperty("updated", tick())
        }
        result(OK)
    }

    post(MAPI + "meeting/{eventId}/unenroll") { call ->
        val userId = call.user["id"].asLong
        val event = event(call.params["eventId"])?.takeIf { it["inCatalog"].asBoolean } ?: return@post result(MEETING_NOT_FOUND)
        if (event.getAsJsonArray("participants").removeAll { it.asJsonObject["userId"].asLong == userId }) event.addProperty("updated", tick())
        result(OK)
    }

    // Calendar sync: the link is the user's own calendar feed.
    fun feedToken(userId: Long) = Portal.md5("calendar:${account["uid"].asString}:$userId")

    get(MAPI + "calendar_sync/link") { call ->
        JsonObject().apply { addProperty("url", host(call) + "calendar_sync/feed/" + feedToken(call.user["id"].asLong)) }
    }

    get(MAPI + "calendar_sync/feed/{token}") { call ->
        val user = users.find { feedToken(it["id"].asLong) == call.params["token"] } ?: return@get Reply(404)
        val userId = user["id"].asLong
        val stamp = { millis: Long -> iso(millis).replace("-", "").replace(":", "").substring(0, 15) + "Z" }
        val entries = registrations(userId).filter { it["status"].asString == "enrolled" }.flatMap { registration ->
            val (training, session) = sessionOf(registration["sessionId"]?.takeUnless(JsonElement::isJsonNull)?.asString) ?: return@flatMap emptyList()
            session.getAsJsonArray("meetings").map { it.asJsonObject }.map { Triple(it["id"].asString, training["title"].asString, it) }
        } + array("meetings").filter { participant(it, userId)?.get("status")?.asString == "enrolled" }
            .map { Triple(it["id"].asString, it["title"].asString, it) }
        val text = (listOf("BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Portal//Events//EN") + entries.flatMap { (id, title, item) ->
            listOf("BEGIN:VEVENT", "UID:$id", "SUMMARY:$title", "DTSTART:${stamp(startMillis(item))}", "DTEND:${stamp(endMillis(item))}", "END:VEVENT")
        } + "END:VCALENDAR").joinToString("\r\n")
        Reply(200, null, mapOf("Content-Type" to "text/calendar; charset=utf-8"), text.toByteArray())
    }

    // One frame of a plain GIF per calendar stands for its tutorial.
    get(MAPI + "calendar_sync/tutorial/{calendar}") { call ->
        val name = call.params["calendar"]!!
        if (name.removeSuffix(".gif") !in CALENDARS) return@get Reply(404)
        if (name.endsWith(".gif")) {
            val gif = byteArrayOf(71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59)
            return@get Reply(200, null, mapOf("Content-Type" to "image/gif"), gif)
        }
        call.user
        JsonObject().apply { addProperty("url", host(call) + "calendar_sync/tutorial/$name.gif") }
    }

    get(MAPI + "calendar_sync/more_info") { call ->
        call.user
        JsonObject().apply { addProperty("url", host(call) + "calendar_sync/help") }
    }

    get(MAPI + "calendar_sync/help") {
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), events()["calendarHelp"].asString.toByteArray())
    }
}
