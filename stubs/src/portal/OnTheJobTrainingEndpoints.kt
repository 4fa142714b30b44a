// Part of the stand-in portal server (see PortalServer): on-the-job training. The checklists, and
// the sessions in which an observer reviews an employee of the supervisor's team against one:
// planned, in progress (its page opened, answers kept) and finished, whose result is the share of
// the checklist's criteria met. A session's page (what the observer conducts it on) and a finished
// session's report are pages for the app's WebView. The my-team dashboard's tab counts each team
// member's finished sessions in a period and their average result. Seed:
// data/on_the_job_training.json, whose people are those of data/supervisor.json; its "...DaysAgo"
// and "...InDays" are days from the server's start.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlin.math.roundToInt

fun onTheJobTrainingEndpoints(portal: Portal) = with(portal) {
    val now = OffsetDateTime.now(ZoneOffset.UTC).withHour(10).withMinute(0).withSecond(0).withNano(0)
    otjSessions.forEach { session ->
        val start = session["startDaysAgo"]?.let { now.minusDays(it.asLong) } ?: now.plusDays(session["startInDays"]?.asLong ?: 0)
        session.setTimes(start, session["durationMinutes"].asLong)
        if (session["status"].asString == "finished") session.addProperty("result", resultOf(session))
    }
    // Observers conduct sessions; whoever is in a session has sessions to see.
    users.forEach { user ->
        val id = user["id"].asLong
        user.getAsJsonObject("profile").addProperty("isJobTrainingObserver", isObserver(id))
        user.getAsJsonObject("profile").addProperty("hasJobTrainingSessions", otjSessions.any { it.has(id) })
    }
    val base = "${MAPI}on_the_job_training"

    get("$base/sessions") { call ->
        val userId = call.user["id"].asLong
        JsonObject().apply { add("sessions", JsonArray().apply { otjSessions.filter { it.has(userId) }.forEach { add(sessionJson(it)) } }) }
    }
    get("$base/sessions/count") { call ->
        val userId = call.user["id"].asLong
        JsonObject().apply { addProperty("count", otjSessions.count { it["reviewerUserId"].asLong == userId && it["status"].asString != "finished" }) }
    }
    get("$base/session/{id}") { call ->
        val session = visibleSession(call)
        sessionJson(session).apply {
            remove("id")
            add("checklist", checklist(session["checklistId"].asString).deepCopy())
        }
    }
    get("$base/sessions/finished") { call ->
        call.user
        val employee = personByUid(call.query["employee_id"].orEmpty()) ?: return@get Reply(404)
        JsonObject().apply {
            add("sessions", JsonArray().apply {
                otjSessions.filter {
                    it["status"].asString == "finished" && it["checklistId"].asString == call.query["checklist_id"] &&
                        it["employeeUserId"].asLong == employee["userId"].asLong
                }.forEach { session ->
                    add(JsonObject().apply {
                        add("id", session["id"])
                        addProperty("start_date", session.otjDate("start"))
                        add("reviewer_name", personOf(session["reviewerUserId"].asLong)!!["name"])
                        addProperty("result", session["result"].asDouble.toString())
                        val feedback = session.getAsJsonObject("feedback") ?: JsonObject()
                        add("reviewer_feedback", JsonObject().apply {
                            add("strong_points", feedback["strongPoints"] ?: JsonNull.INSTANCE)
                            add("development_zones", feedback["developmentZones"] ?: JsonNull.INSTANCE)
                            add("comment", feedback["comment"] ?: JsonNull.INSTANCE)
                        })
                    })
                }
            })
        }
    }
    delete("$base/session/{id}") { call ->
        val session = reviewedSession(call)
        if (session["status"].asString == "finished") return@delete Reply(409)
        otj.getAsJsonArray("sessions").remove(session)
        JsonObject()
    }
    get("$base/session/{id}/view_url") { call ->
        val session = reviewedSession(call)
        if (session["status"].asString == "finished") return@get Reply(404)
        if (otj.getAsJsonArray("blockedUserIds").any { it.asLong == session["employeeUserId"].asLong }) return@get Reply(403)
        JsonObject().apply { addProperty("url", pageUrl(call, "session", session)) }
    }
    get("$base/session/{id}/report_url") { call ->
        val session = visibleSession(call)
        if (session["status"].asString != "finished") return@get Reply(404)
        JsonObject().apply { addProperty("url", pageUrl(call, "report", session)) }
    }
    get("$base/onboarding") { call ->
        call.user
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/otj/onboarding") }
    }
    get("$base/creation/employees") { call ->
        val team = teamOf(supervisorOf(call))
        JsonObject().apply { add("employees", JsonArray().apply { team.forEach { add(personJson(it)) } }) }
    }
    get("$base/creation/reviewers") { call ->
        call.user
        JsonObject().apply {
            add("reviewers", JsonArray().apply { otj.getAsJsonArray("observers").mapNotNull { personOf(it.asLong) }.forEach { add(personJson(it)) } })
        }
    }
    get("$base/creation/checklists") { call ->
        call.user
        JsonObject().apply {
            add("checklists", JsonArray().apply {
                otjChecklists.forEach { checklist -> add(JsonObject().apply { add("id", checklist["id"]); add("name", checklist["name"]) }) }
            })
        }
    }
    post("$base/check_reviewer") { call ->
        call.user
        val reviewer = personByUid(call.json["reviewer_id"]?.asString.orEmpty())
        if (reviewer == null || !isObserver(reviewer["userId"].asLong)) Reply(422) else JsonObject()
    }
    post("$base/session") { call ->
        val supervisor = supervisorOf(call)
        val session = JsonObject().apply {
            addProperty("id", "otj-${otj["nextSessionId"].asInt}")
            addProperty("status", "not_started")
        }
        session.fillFrom(call, supervisor) ?: return@post Reply(422)
        otj.addProperty("nextSessionId", otj["nextSessionId"].asInt + 1)
        otj.getAsJsonArray("sessions").add(session)
        JsonObject().apply {
            add("id", session["id"])
            // A session held now starts at once: its page comes with it.
            if (call.json["start_date"]?.isJsonNull != false) addProperty("url", pageUrl(call, "session", session))
        }
    }
    post("$base/session/{id}/edit") { call ->
        val session = reviewedSession(call)
        if (session["status"].asString != "not_started") return@post Reply(409)
        session.fillFrom(call, supervisorOf(call)) ?: return@post Reply(422)
        JsonObject()
    }
    // What a session's page sends: the answers so far and, once the review is done, the feedback.
    post("$base/session/result") { call ->
        val body = call.json
        val session = otjSessions.find { it["id"].asString == body["session_id"]?.asString } ?: return@post Reply(404)
        if (session["reviewerUserId"].asLong != call.user["id"].asLong) return@post Reply(403)
        if (session["status"].asString == "finished") return@post Reply(409)
        val criteria = criteriaOf(session).toSet()
        val answers = body.getAsJsonObject("answers") ?: JsonObject()
        if (!criteria.containsAll(answers.keySet())) return@post Reply(400)
        session.add("answers", answers)
        if (body["finished"]?.asBoolean == true) {
            if (answers.keySet() != criteria) return@post Reply(400)
            session.addProperty("status", "finished")
            session.addProperty("result", resultOf(session))
            session.add("feedback", JsonObject().apply {
                add("strongPoints", body["strong_points"] ?: JsonNull.INSTANCE)
                add("developmentZones", body["development_zones"] ?: JsonNull.INSTANCE)
                add("comment", body["comment"] ?: JsonNull.INSTANCE)
            })
        } else {
            session.addProperty("status", "in_progress")
        }
        JsonObject()
    }

    otjDashboardEndpoints(base)

    get("otj/session/{id}") { call ->
        val session = pageSession(call, "session") ?: return@get Reply(404)
        if (session["status"].asString == "not_started") session.addProperty("status", "in_progress")
        val answers = session.getAsJsonObject("answers") ?: JsonObject()
        val checklist = checklist(session["checklistId"].asString)
        val sections = checklist.getAsJsonArray("sections").joinToString("") { section ->
            val s = section.asJsonObject
            "<h2>${s["name"].asString}</h2>" + s.getAsJsonArray("criteria").joinToString("") { criterion ->
                val c = criterion.asJsonObject
                val id = c["id"].asString
                "<label><input type=\"checkbox\" name=\"$id\"${if (answers[id]?.asBoolean == true) " checked" else ""}>${c["description"].asString}</label>"
            }
        }
        page(
            checklist["name"].asString,
            "<p>Employee: ${personOf(session["employeeUserId"].asLong)!!["name"].asString}</p>" +
                "<form id=\"review\" data-session=\"${session["id"].asString}\">$sections" +
                "<textarea name=\"strong_points\"></textarea><textarea name=\"development_zones\"></textarea><textarea name=\"comment\"></textarea>" +
                "</form><button onclick=\"SessionConnector.saveResult(review(true)); SessionConnector.close()\">Finish</button>" +
                "<button onclick=\"SessionConnector.saveResult(review(false)); SessionConnector.close()\">Close</button>" +
                "<script>function review(finished) { var f = document.getElementById('review'); var a = {};" +
                " f.querySelectorAll('input').forEach(function (i) { a[i.name] = i.checked; });" +
                " return { session_id: f.dataset.session, finished: finished, answers: a, strong_points: f.strong_points.value," +
                " development_zones: f.development_zones.value, comment: f.comment.value }; }</script>"
        )
    }
    get("otj/report/{id}") { call ->
        val session = pageSession(call, "report") ?: return@get Reply(404)
        val answers = session.getAsJsonObject("answers") ?: JsonObject()
        val checklist = checklist(session["checklistId"].asString)
        val rows = checklist.getAsJsonArray("sections").flatMap { it.asJsonObject.getAsJsonArray("criteria") }.joinToString("") {
            val c = it.asJsonObject
            "<li>${c["description"].asString}: ${if (answers[c["id"].asString]?.asBoolean == true) "met" else "not met"}</li>"
        }
        page(
            checklist["name"].asString,
            "<p>Employee: ${personOf(session["employeeUserId"].asLong)!!["name"].asString}</p>" +
                "<p>Result: ${session["result"].asDouble.roundToInt()}%</p><ul>$rows</ul>"
        )
    }
    get("otj/onboarding") { _ -> page("On-the-job training", "<p>How sessions are conducted.</p>") }
}

/**
 * The my-team dashboard's on-the-job tab: the supervisor's team in its departments with each
 * member's finished sessions in the period (on one checklist or all) and their average result,
 * the checklists to filter by, and a member's sessions.
 */
private fun Portal.otjDashboardEndpoints(base: String) {
    post("$base/dashboard") { call ->
        val supervisor = supervisorOf(call)
        val team = teamOf(supervisor)
        val body = call.json
        val start = body["start_date"]?.let { OffsetDateTime.parse(it.asString, PORTAL_DATE) } ?: OffsetDateTime.MIN
        // The app's period ends at the start of its last day, which it includes.
        val end = body["end_date"]?.let { OffsetDateTime.parse(it.asString, PORTAL_DATE).plusDays(1) } ?: OffsetDateTime.MAX
        val checklistId = body["checklist_id"]?.takeIf { !it.isJsonNull }?.asString
        val departments = otjDepartmentsOf(team)
        JsonObject().apply {
            add("root_department", departments.first { it["parentId"]?.isJsonNull != false }.let { otjTreeJson(it, departments, supervisor) })
            add("employees", JsonArray().apply {
                team.forEach { person ->
                    val results = otjSessions.filter {
                        it["employeeUserId"].asLong == person["userId"].asLong && it["status"].asString == "finished" &&
                            (checklistId == null || it["checklistId"].asString == checklistId) &&
                            OffsetDateTime.parse(it["start"].asString).let { date -> !date.isBefore(start) && date.isBefore(end) }
                    }.map { it["result"].asDouble }
                    add(JsonObject().apply {
                        add("uid", person["uid"])
                        add("name", person["name"])
                        add("position", person["position"])
                        addProperty("avatar_url", "")
                        add("supervisor_id", otjUidOf(person["supervisorUserId"]))
                        add("co_supervisor_id", otjUidOf(person["coSupervisorUserId"]))
                        add("department_uid", person["departmentId"])
                        val linear = person["supervisorUserId"]?.takeIf { !it.isJsonNull }?.asLong == supervisor
                        val functional = person["coSupervisorUserId"]?.takeIf { !it.isJsonNull }?.asLong == supervisor
                        addProperty("subordination_type", if (linear && functional) "linear_and_functional" else if (functional) "functional" else "linear")
                        addProperty("session_count", results.size)
                        addProperty("session_average_result", results.takeIf { it.isNotEmpty() }?.average())
                    })
                }
            })
            add("supervisors", JsonArray().apply {
                team.flatMap { listOf(it["supervisorUserId"], it["coSupervisorUserId"]) }.filter { it != null && !it.isJsonNull }
                    .map { it.asLong }.distinct().mapNotNull { personOf(it) }.forEach { person ->
                        add(JsonObject().apply {
                            add("id", person["uid"])
                            add("name", person["name"])
                            addProperty("avatar_url", "")
                            addProperty("is_messaging_available", true)
                        })
                    }
            })
            add("group_filter_enabled", supervision["globalGrouping"])
        }
    }
    get("$base/dashboard/checklists") { call ->
        val team = teamOf(supervisorOf(call)).map { it["userId"].asLong }
        JsonObject().apply {
            add("checklists", JsonArray().apply {
                otjSessions.filter { it["employeeUserId"].asLong in team }.map { it["checklistId"].asString }.distinct().forEach { id ->
                    add(JsonObject().apply { addProperty("id", id); add("name", checklist(id)["name"]) })
                }
            })
        }
    }
    get("$base/dashboard/learner/{uid}/sessions") { call ->
        val person = person(call.params["uid"].orEmpty(), supervisorOf(call))
        JsonObject().apply {
            add("sessions", JsonArray().apply {
                otjSessions.filter { it["employeeUserId"].asLong == person["userId"].asLong }.forEach { session ->
                    add(JsonObject().apply {
                        add("session_id", session["id"])
                        addProperty("start_date", session.otjDate("start"))
                        add("status", session["status"])
                        add("result", session["result"] ?: JsonNull.INSTANCE)
                        val checklist = checklist(session["checklistId"].asString)
                        add("checklist", JsonObject().apply { add("checklist_id", checklist["id"]); add("name", checklist["name"]) })
                    })
                }
            })
        }
    }
}

/** The departments of [team], with the departments above them. */
private fun Portal.otjDepartmentsOf(team: List<JsonObject>): List<JsonObject> {
    val ids = mutableSetOf<String>()
    team.forEach { person ->
        var id: String? = person["departmentId"].asString
        while (id != null && ids.add(id)) id = department(id)["parentId"]?.takeIf { !it.isJsonNull }?.asString
    }
    return supervision.getAsJsonArray("departments").map { it.asJsonObject }.filter { it["id"].asString in ids }
}

private fun Portal.otjTreeJson(department: JsonObject, departments: List<JsonObject>, supervisor: Long): JsonObject = JsonObject().apply {
    add("id", department["id"])
    add("name", department["name"])
    add("child_departments", JsonArray().apply {
        departments.filter { it["parentId"]?.takeIf { p -> !p.isJsonNull }?.asString == department["id"].asString }
            .forEach { add(otjTreeJson(it, departments, supervisor)) }
    })
    add("supervisor_id", otjUidOf(department["supervisorUserId"]))
    add("co_supervisor_id", otjUidOf(department["coSupervisorUserId"]))
    addProperty("my", department["supervisorUserId"]?.asLong == supervisor || department["coSupervisorUserId"]?.asLong == supervisor)
}

private fun Portal.otjUidOf(userId: JsonElement?): JsonElement =
    userId?.takeIf { !it.isJsonNull }?.let { personOf(it.asLong)?.get("uid") } ?: JsonNull.INSTANCE

private val Portal.otj: JsonObject get() = data.getAsJsonObject("onTheJobTraining")
private val Portal.otjSessions: List<JsonObject> get() = otj.getAsJsonArray("sessions").map { it.asJsonObject }
private val Portal.otjChecklists: List<JsonObject> get() = otj.getAsJsonArray("checklists").map { it.asJsonObject }

private fun Portal.isObserver(userId: Long) = otj.getAsJsonArray("observers").any { it.asLong == userId }

private fun Portal.checklist(id: String): JsonObject = otjChecklists.single { it["id"].asString == id }

private fun Portal.criteriaOf(session: JsonObject): List<String> = checklist(session["checklistId"].asString)
    .getAsJsonArray("sections").flatMap { it.asJsonObject.getAsJsonArray("criteria") }.map { it.asJsonObject["id"].asString }

/** The share of the checklist's criteria that the session's answers meet, out of 100. */
private fun Portal.resultOf(session: JsonObject): Double {
    val criteria = criteriaOf(session)
    val answers = session.getAsJsonObject("answers") ?: JsonObject()
    return (criteria.count { answers[it]?.asBoolean == true } * 1000.0 / criteria.size).roundToInt() / 10.0
}

private fun JsonObject.has(userId: Long) = this["employeeUserId"].asLong == userId || this["reviewerUserId"].asLong == userId

private fun JsonObject.setTimes(start: OffsetDateTime, minutes: Long) {
    addProperty("start", start.toString())
    addProperty("end", start.plusMinutes(minutes).toString())
}

private fun JsonObject.otjDate(key: String): String = OffsetDateTime.parse(this[key].asString).format(PORTAL_DATE)

private fun Portal.personByUid(uid: String): JsonObject? = people.find { it["uid"].asString == uid }

private fun Portal.personJson(person: JsonObject) = JsonObject().apply {
    add("id", person["uid"])
    add("name", person["name"])
    addProperty("avatar_url", "")
    add("department_name", department(person["departmentId"].asString)["name"])
}

private fun Portal.sessionJson(session: JsonObject) = JsonObject().apply {
    add("id", session["id"])
    addProperty("start_date", session.otjDate("start"))
    addProperty("end_date", session.otjDate("end"))
    add("status", session["status"])
    add("result", session["result"]?.let { JsonPrimitive(it.asDouble.toString()) } ?: JsonNull.INSTANCE)
    val checklist = checklist(session["checklistId"].asString)
    add("checklist", JsonObject().apply { add("id", checklist["id"]); add("name", checklist["name"]) })
    add("employee", personJson(personOf(session["employeeUserId"].asLong)!!))
    add("reviewer", personJson(personOf(session["reviewerUserId"].asLong)!!))
}

/** A session that the user is in, or whose employee the user supervises; 404 for any other. */
private fun Portal.visibleSession(call: Call): JsonObject {
    val userId = call.user["id"].asLong
    val session = otjSessions.find { it["id"].asString == call.params["id"] } ?: throw Refusal(Reply(404))
    val supervises = teamOf(userId).any { it["userId"].asLong == session["employeeUserId"].asLong }
    return if (session.has(userId) || supervises) session else throw Refusal(Reply(404))
}

/** A session that the user conducts; 404 for any other. */
private fun Portal.reviewedSession(call: Call): JsonObject =
    visibleSession(call).takeIf { it["reviewerUserId"].asLong == call.user["id"].asLong } ?: throw Refusal(Reply(404))

/** The address of a session's page of [kind], signed by a token that only that page takes. */
private fun pageUrl(call: Call, kind: String, session: JsonObject): String {
    val token = UUID.randomUUID().toString()
    session.addProperty("${kind}Token", token)
    return "https://${call.header("Host")}/otj/$kind/${session["id"].asString}?token=$token"
}

private fun Portal.pageSession(call: Call, kind: String): JsonObject? =
    otjSessions.find { it["id"].asString == call.params["id"] && it["${kind}Token"]?.asString == call.query["token"] }

/** Takes the session's checklist, people and time from the request; null when one is not known. */
private fun JsonObject.fillFrom(call: Call, supervisor: Long): Unit? {
    val body = call.json
    val portal = call.portal
    val checklistId = body["checklist_id"]?.asString ?: return null
    if (portal.otjChecklists.none { it["id"].asString == checklistId }) return null
    val employee = portal.teamOf(supervisor).find { it["uid"].asString == body["worker_id"]?.asString } ?: return null
    val reviewer = portal.personByUid(body["reviewer_id"]?.asString.orEmpty())?.takeIf { portal.isObserver(it["userId"].asLong) } ?: return null
    val start = body["start_date"]?.takeIf { !it.isJsonNull }?.let { OffsetDateTime.parse(it.asString, PORTAL_DATE) }
    addProperty("checklistId", checklistId)
    addProperty("employeeUserId", employee["userId"].asLong)
    addProperty("reviewerUserId", reviewer["userId"].asLong)
    setTimes(start ?: OffsetDateTime.now(ZoneOffset.UTC).withNano(0), body["duration"]?.takeIf { !it.isJsonNull }?.asLong ?: 60)
    return Unit
}
