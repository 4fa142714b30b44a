// Part of the stand-in portal server (see PortalServer): competency appraisal. Appraisal sessions in
// which reviewers score employees' competencies. A reviewer gets the running sessions with the
// reviews to do, the count of those not done, and each review's form (a page that hands the app the
// scores), whose sent scores complete the review. An employee's completed sessions are the ended
// ones with a completed review of the employee, and their reports (the radar of one session, the
// detailed report, two sessions compared) are pages computed from the reviews' scores. Seed:
// data/appraisal.json, whose people are the supervisor part's.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset

fun appraisalEndpoints(portal: Portal) = with(portal) {
    datesOfSessions()
    // The profile tells the app who reviews in a running session.
    users.forEach { user ->
        user.getAsJsonObject("profile").addProperty("participatesInAppraisalSessions", reviewsBy(user["id"].asLong).isNotEmpty())
    }

    get(MAPI + "appraisal/employee/{uid}/completed_sessions") { call ->
        val person = person(call.params["uid"]!!, supervisorOf(call))
        JsonObject().apply {
            add("sessions", JsonArray().apply {
                completedSessionsOf(person).forEach { session ->
                    add(JsonObject().apply {
                        add("id", session["id"])
                        add("name", session["name"])
                        add("start_date", session["start"])
                        add("end_date", session["end"])
                    })
                }
            })
        }
    }

    get(MAPI + "appraisal/session/{sessionId}/employee/{uid}/report/radar/url") { call ->
        val (session, person) = completed(call, call.params["sessionId"]!!)
        url(call, "appraisal/radar/${session["id"].asString}/${person["uid"].asString}")
    }

    get(MAPI + "appraisal/session/{sessionId}/employee/{uid}/report/url") { call ->
        val (session, person) = completed(call, call.params["sessionId"]!!)
        url(call, "appraisal/report/${session["id"].asString}/${person["uid"].asString}")
    }

    post(MAPI + "appraisal/employee/{uid}/session_comparison/report/url") { call ->
        val (first, person) = completed(call, call.json["first_session_id"].asString)
        val (second, _) = completed(call, call.json["second_session_id"].asString)
        url(call, "appraisal/comparison/${person["uid"].asString}/${first["id"].asString}/${second["id"].asString}")
    }

    get("appraisal/radar/{sessionId}/{uid}") { call ->
        val scores = scoresOf(call.params["sessionId"]!!, call.params["uid"]!!)
        page("Competency radar", competencies.joinToString("") { "<p>${it["name"].asString}: ${scores[it["id"].asString]}</p>" })
    }

    get("appraisal/report/{sessionId}/{uid}") { call ->
        val sessionId = call.params["sessionId"]!!
        val uid = call.params["uid"]!!
        val scores = scoresOf(sessionId, uid)
        val rows = competencies.joinToString("") { "<tr><td>${it["name"].asString}</td><td>${scores[it["id"].asString]}</td></tr>" }
        page("${session(sessionId)["name"].asString}: ${personByUid(uid)["name"].asString}",
            "<table>$rows</table><a href=\"/files/appraisal/$sessionId/$uid.pdf\">Download</a>")
    }

    get("appraisal/comparison/{uid}/{first}/{second}") { call ->
        val uid = call.params["uid"]!!
        val first = scoresOf(call.params["first"]!!, uid)
        val second = scoresOf(call.params["second"]!!, uid)
        val rows = competencies.joinToString("") {
            val id = it["id"].asString
            "<tr><td>${it["name"].asString}</td><td>${first[id]}</td><td>${second[id]}</td></tr>"
        }
        page("${session(call.params["first"]!!)["name"].asString} / ${session(call.params["second"]!!)["name"].asString}", "<table>$rows</table>")
    }

    get("files/appraisal/{sessionId}/{name}") { call ->
        val uid = call.params["name"]!!.removeSuffix(".pdf")
        val scores = scoresOf(call.params["sessionId"]!!, uid)
        val text = "%PDF-1.4 Appraisal: ${personByUid(uid)["name"].asString}, ${session(call.params["sessionId"]!!)["name"].asString}, " +
            competencies.joinToString { "${it["name"].asString} ${scores[it["id"].asString]}" }
        Reply(200, null, mapOf("Content-Type" to "application/pdf"), text.toByteArray())
    }

    get(MAPI + "appraisal/reviewer/sessions") { call ->
        val user = call.user
        JsonObject().apply {
            addProperty("reviewer_id", user.getAsJsonObject("profile")["userUid"].asString)
            add("sessions", JsonArray().apply {
                appraisalSessions.filter { it.isRunning() }.forEach { session ->
                    val reviews = reviewsBy(user["id"].asLong).filter { it["sessionId"] == session["id"] }
                    if (reviews.isEmpty()) return@forEach
                    add(JsonObject().apply {
                        add("title", session["name"])
                        add("start_date", session["start"])
                        add("end_date", session["end"])
                        add("manager", personOf(session["managerUserId"].asLong)?.let(::personJson))
                        add("reviews", JsonArray().apply {
                            reviews.forEach { review ->
                                add(JsonObject().apply {
                                    add("id", review["id"])
                                    addProperty("progress", if (review.isDone()) 100 else null)
                                    add("employee", personJson(personOf(review["employeeUserId"].asLong)!!))
                                })
                            }
                        })
                    })
                }
            })
        }
    }

    get(MAPI + "appraisal/reviewer/reviews/count") { call ->
        JsonObject().apply { addProperty("count", reviewsBy(call.user["id"].asLong).count { !it.isDone() }) }
    }

    get(MAPI + "appraisal/review/{reviewId}/url") { call ->
        val review = reviewToDo(call)
        url(call, "appraisal/review/${review["id"].asString}/form")
    }

    get("appraisal/review/{reviewId}/form") { call ->
        val review = appraisalReviews.find { it["id"].asString == call.params["reviewId"] } ?: throw Refusal(Reply(404))
        val employee = personOf(review["employeeUserId"].asLong)!!
        val fields = competencies.joinToString("") {
            "<label>${it["name"].asString}<input type=\"range\" name=\"${it["id"].asString}\" min=\"1\" max=\"5\"></label>"
        }
        val submit = "appraisalReview.submit(JSON.stringify({scores: Object.fromEntries([...document.forms[0].elements]" +
            ".filter(e => e.name).map(e => [e.name, Number(e.value)])) }))"
        page("${employee["name"].asString}: ${session(review["sessionId"].asString)["name"].asString}",
            "<form>$fields</form><button onclick=\"$submit\">Send</button><button onclick=\"appraisalReview.close()\">Close</button>")
    }

    post(MAPI + "appraisal/review/{reviewId}/submit") { call ->
        val review = reviewToDo(call)
        val scores = call.json.getAsJsonObject("scores") ?: throw Refusal(Reply(400))
        if (competencies.any { scores[it["id"].asString]?.asInt?.takeIf { score -> score in 1..5 } == null }) throw Refusal(Reply(400))
        review.add("scores", JsonObject().apply { competencies.forEach { add(it["id"].asString, scores[it["id"].asString]) } })
        JsonObject()
    }
}

internal val Portal.appraisal: JsonObject get() = data.getAsJsonObject("appraisal")
internal val Portal.appraisalSessions: List<JsonObject> get() = appraisal.getAsJsonArray("sessions").map { it.asJsonObject }
internal val Portal.appraisalReviews: List<JsonObject> get() = appraisal.getAsJsonArray("reviews").map { it.asJsonObject }
private val Portal.competencies: List<JsonObject> get() = appraisal.getAsJsonArray("competencies").map { it.asJsonObject }

internal fun Portal.session(id: String): JsonObject = appraisalSessions.find { it["id"].asString == id } ?: throw Refusal(Reply(404))

private fun Portal.personByUid(uid: String): JsonObject = people.find { it["uid"].asString == uid } ?: throw Refusal(Reply(404))

internal fun JsonObject.isDone() = get("scores")?.isJsonObject == true

private fun JsonObject.hasEnded() = OffsetDateTime.parse(this["end"].asString, PORTAL_DATE).isBefore(OffsetDateTime.now())

/** The ended sessions with a completed review of [person], latest first. */
private fun Portal.completedSessionsOf(person: JsonObject): List<JsonObject> = appraisalSessions
    .filter { session -> session.hasEnded() && reviewsOf(session["id"].asString, person["uid"].asString).isNotEmpty() }
    .sortedByDescending { OffsetDateTime.parse(it["end"].asString, PORTAL_DATE) }

private fun Portal.reviewsOf(sessionId: String, uid: String): List<JsonObject> {
    val userId = personByUid(uid)["userId"].asLong
    return appraisalReviews.filter { it["sessionId"].asString == sessionId && it["employeeUserId"].asLong == userId && it.isDone() }
}

/** The session and the supervisor's team member that a report asks for; 404 unless the session is completed for them. */
private fun Portal.completed(call: Call, sessionId: String): Pair<JsonObject, JsonObject> {
    val person = person(call.params["uid"]!!, supervisorOf(call))
    val session = completedSessionsOf(person).find { it["id"].asString == sessionId } ?: throw Refusal(Reply(404))
    return session to person
}

/** Each competency's score in a session: the mean of the completed reviews' scores. */
private fun Portal.scoresOf(sessionId: String, uid: String): Map<String, String> {
    val reviews = reviewsOf(sessionId, uid).ifEmpty { throw Refusal(Reply(404)) }
    return competencies.associate { competency ->
        val id = competency["id"].asString
        id to "%.1f".format(java.util.Locale.ROOT, reviews.map { it.getAsJsonObject("scores")[id].asDouble }.average())
    }
}

private fun JsonObject.isRunning(): Boolean {
    val now = OffsetDateTime.now()
    return !OffsetDateTime.parse(this["start"].asString, PORTAL_DATE).isAfter(now) && !hasEnded()
}

/** The reviews [reviewerUserId] does in running sessions. */
private fun Portal.reviewsBy(reviewerUserId: Long) = appraisalReviews.filter {
    it["reviewerUserId"].asLong == reviewerUserId && session(it["sessionId"].asString).isRunning()
}

/** The signed-in reviewer's review of the request's path in a running session; 404 for any other. */
private fun Portal.reviewToDo(call: Call): JsonObject =
    reviewsBy(call.user["id"].asLong).find { it["id"].asString == call.params["reviewId"] } ?: throw Refusal(Reply(404))

private fun personJson(person: JsonObject) = JsonObject().apply {
    add("id", person["uid"])
    add("name", person["name"])
    add("position", person["position"])
    addProperty("avatar_url", "")
}

private fun url(call: Call, path: String) = JsonObject().apply { addProperty("url", "https://${call.header("Host")}/$path") }

/** Turns the seed's "startDaysAgo" and "endDaysAgo" into dates from now. */
private fun Portal.datesOfSessions() {
    val now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)
    appraisalSessions.forEach { session ->
        session.addProperty("start", now.minusDays(session["startDaysAgo"].asLong).format(PORTAL_DATE))
        session.addProperty("end", now.minusDays(session["endDaysAgo"].asLong).format(PORTAL_DATE))
    }
}
