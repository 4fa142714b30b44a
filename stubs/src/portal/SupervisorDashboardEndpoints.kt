// Part of the stand-in portal server (see PortalServer): the supervisor's my-team dashboard. It
// counts, from the portal's enrolments, how far each member of the supervisor's team got in the
// asked period (an enrolment counts once it began by the period's end; a completed one only when it
// was completed within the period), and gives a learner's card, learning track, training enrolment
// and course report. Dates of the seed (data/supervisor.json) are days before the server's start.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal fun Portal.supervisorDashboardEndpoints() {
    datesFromDaysAgo()

    post(MAPI + "supervisor/dashboard") { call ->
        val supervisor = supervisorOf(call)
        val team = teamOf(supervisor)
        val body = call.json
        val period = Period(
            start = body.date("start_date") ?: OffsetDateTime.MIN,
            end = body.date("end_date") ?: OffsetDateTime.MAX,
            types = body.getAsJsonArray("enrollment_types")?.map { it.asString }?.filter { it != "all" }.orEmpty(),
        )
        val contentType = body.string("content_type")
        val contentId = body.string("content_id")
        JsonObject().apply {
            add("departments", JsonArray().apply { departmentsOf(team).forEach { add(departmentJson(it, supervisor)) } })
            add("learners", JsonArray().apply {
                team.forEach { person ->
                    add(dashboardLearnerJson(person, supervisor, period).apply {
                        when (contentType) {
                            "training" -> trainingEnrolmentsOf(person).find { it["trainingId"].asString == contentId }
                                ?.let { add("training", trainingEnrolmentJson(it)) }
                            null -> Unit
                            else -> courseEnrolmentsOf(person).find { it.item["uuid"].asString == contentId }
                                ?.let { add("course", courseJson(it.item, it.enrolment)) }
                                ?: trackEnrolmentsOf(person).find { it["trackUuid"].asString == contentId }
                                    ?.let { add("course", trackSummaryJson(person, it)) }
                        }
                    })
                }
            })
            add("supervisors", JsonArray().apply { supervisorsOf(team).forEach { add(supervisorJson(it)) } })
            add("global_grouping", supervision["globalGrouping"])
        }
    }

    get(MAPI + "supervisor/dashboard/learning_filter") { call ->
        val team = teamOf(supervisorOf(call))
        JsonObject().apply {
            add("courses", JsonArray().apply {
                team.flatMap { courseEnrolmentsOf(it) }.map { it.item }.distinctBy { it["uuid"].asString }.forEach { item ->
                    add(JsonObject().apply {
                        add("id", item["uuid"])
                        add("title", item["title"])
                        add("type", item["type"])
                    })
                }
                team.flatMap { trackEnrolmentsOf(it) }.map { track(it["trackUuid"].asString) }.distinct().forEach { track ->
                    add(JsonObject().apply {
                        add("id", track["uuid"])
                        add("title", track["title"])
                        addProperty("type", "learning_track")
                    })
                }
            })
            add("trainings", JsonArray().apply {
                team.flatMap { trainingEnrolmentsOf(it) }.map { it["trainingId"].asString }.distinct().forEach { id ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        add("title", trainings.single { it["id"].asString == id }["title"])
                    })
                }
            })
        }
    }

    get(MAPI + "supervisor/learner/{uid}") { call ->
        val person = person(call.params["uid"]!!, supervisorOf(call))
        JsonObject().apply {
            add("last_login_date", person.appDateOf("lastLogin"))
            add("department_name", department(person["departmentId"].asString)["name"])
            add("user_fields", JsonArray().apply {
                person.getAsJsonArray("fields")?.map { it.asJsonObject }?.forEach { field ->
                    add(JsonObject().apply {
                        add("name", field["name"])
                        add("value", field["value"])
                        addProperty("type", field["type"]?.asString ?: "custom")
                    })
                }
            })
            add("courses", JsonArray().apply {
                courseEnrolmentsOf(person).forEach { add(courseJson(it.item, it.enrolment)) }
                trackEnrolmentsOf(person).forEach { add(trackSummaryJson(person, it)) }
            })
            add("trainings", JsonArray().apply { trainingEnrolmentsOf(person).forEach { add(trainingEnrolmentJson(it)) } })
            add("supervisor", person["supervisorUserId"]?.let { personOf(it.asLong)?.let(::supervisorJson) } ?: JsonNull.INSTANCE)
            add("co_supervisor", person["coSupervisorUserId"]?.let { personOf(it.asLong)?.let(::supervisorJson) } ?: JsonNull.INSTANCE)
            addProperty("has_awards", hasAwards(person["uid"].asString))
        }
    }

    get(MAPI + "supervisor/learner/{uid}/learning_track/{trackId}") { call ->
        val person = person(call.params["uid"]!!, supervisorOf(call))
        val enrolment = trackEnrolmentsOf(person).find { it["trackUuid"].asString == call.params["trackId"] }
            ?: throw Refusal(Reply(404))
        val track = track(enrolment["trackUuid"].asString)
        val courses = courseEnrolmentsOf(person).associateBy { it.item["uuid"].asString }
        trackSummaryJson(person, enrolment).apply {
            var overdue = 0
            add("stages", JsonArray().apply {
                track.getAsJsonArray("stages").map { it.asJsonObject }.forEach { stage ->
                    add(JsonObject().apply {
                        add("title", stage["title"])
                        add("built_in", stage["builtIn"])
                        add("courses", JsonArray().apply {
                            stage.getAsJsonArray("courses").map { it.asString }.forEach { uuid ->
                                val taken = courses[uuid]
                                if (taken != null && taken.enrolment.isOverdue()) overdue++
                                add(courseJson(contentItems.single { it["uuid"].asString == uuid }, taken?.enrolment))
                            }
                        })
                    })
                }
            })
            addProperty("overdue_course_count", overdue)
        }
    }

    get(MAPI + "supervisor/training/{trainingId}/enrollment/{enrollmentId}") { call ->
        val team = teamOf(supervisorOf(call))
        val enrolment = team.flatMap { trainingEnrolmentsOf(it) }
            .find { it["trainingId"].asString == call.params["trainingId"] && enrolmentId(it) == call.params["enrollmentId"] }
            ?: throw Refusal(Reply(404))
        trainingEnrolmentJson(enrolment)
    }

    get(MAPI + "supervisor/learner/{uid}/course/{courseId}/report") { call ->
        val person = person(call.params["uid"]!!, supervisorOf(call))
        courseEnrolmentsOf(person).find { it.item["uuid"].asString == call.params["courseId"] } ?: throw Refusal(Reply(404))
        JsonObject().apply {
            addProperty("url", "https://${call.header("Host")}/files/reports/${person["uid"].asString}/${call.params["courseId"]}.pdf")
        }
    }

    get("files/reports/{uid}/{name}") { call ->
        val person = people.find { it["uid"].asString == call.params["uid"] } ?: throw Refusal(Reply(404))
        val taken = courseEnrolmentsOf(person).find { "${it.item["uuid"].asString}.pdf" == call.params["name"] }
            ?: throw Refusal(Reply(404))
        val text = "%PDF-1.4 Report: ${person["name"].asString}, ${taken.item["title"].asString}, ${taken.enrolment["status"].asString}"
        Reply(200, null, mapOf("Content-Type" to "application/pdf"), text.toByteArray())
    }
}

private class Period(val start: OffsetDateTime, val end: OffsetDateTime, val types: List<String>)

private class Taken(val item: JsonObject, val enrolment: JsonObject)

/** Turns the seed's "...DaysAgo" and "...InDays" fields into dates from now. */
private fun Portal.datesFromDaysAgo() {
    val now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)
    val records = people + supervision.getAsJsonArray("trainingEnrollments").map { it.asJsonObject } +
        supervision.getAsJsonArray("contentEnrollments").map { it.asJsonObject } +
        supervision.getAsJsonArray("trackEnrollments").map { it.asJsonObject }
    records.forEach { record ->
        record.entrySet().toList().forEach { (key, value) ->
            when {
                key.endsWith("DaysAgo") -> record.addProperty(key.removeSuffix("DaysAgo"), now.minusDays(value.asLong).toString())
                key.endsWith("InDays") -> record.addProperty(key.removeSuffix("InDays"), now.plusDays(value.asLong).toString())
            }
        }
    }
}

private fun JsonObject.date(key: String): OffsetDateTime? = string(key)?.let { OffsetDateTime.parse(it) }

private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

private fun appDate(iso: String): String = OffsetDateTime.parse(iso).format(PORTAL_DATE)

private fun JsonObject.appDateOf(key: String): JsonElement =
    string(key)?.let { com.google.gson.JsonPrimitive(appDate(it)) } ?: JsonNull.INSTANCE

private fun JsonObject.isCompleted() = this["status"].asString in setOf("complete", "passed", "attended")

private fun JsonObject.isOverdue() = !isCompleted() && date("due")?.isBefore(OffsetDateTime.now()) == true

/** The content enrolments of [person] with their items. */
private fun Portal.courseEnrolmentsOf(person: JsonObject): List<Taken> {
    val userId = person["userId"].asLong
    return data.getAsJsonObject("content").getAsJsonArray("enrollments").map { it.asJsonObject }
        .filter { it["userId"].asLong == userId }
        .mapNotNull { enrolment -> contentItems.find { it["id"].asLong == enrolment["contentId"].asLong }?.let { Taken(it, enrolment) } }
}

private fun Portal.trainingEnrolmentsOf(person: JsonObject): List<JsonObject> =
    supervision.getAsJsonArray("trainingEnrollments").map { it.asJsonObject }.filter { it["userId"].asLong == person["userId"].asLong }

private fun Portal.trackEnrolmentsOf(person: JsonObject): List<JsonObject> =
    supervision.getAsJsonArray("trackEnrollments").map { it.asJsonObject }.filter { it["userId"].asLong == person["userId"].asLong }

private fun Portal.track(uuid: String): JsonObject =
    supervision.getAsJsonArray("learningTracks").map { it.asJsonObject }.single { it["uuid"].asString == uuid }

private fun enrolmentId(trainingEnrolment: JsonObject) =
    "te-${trainingEnrolment["userId"].asLong}-${trainingEnrolment["trainingId"].asString}"

/** Whether the enrolment counts in [period]: of an asked enrolment type, begun by the period's end, not completed before it. */
private fun JsonObject.countsIn(period: Period, type: String): Boolean {
    if (period.types.isNotEmpty() && type !in period.types) return false
    if (date("enrolled")?.isAfter(period.end) == true) return false
    val completed = date("completed") ?: return true
    return !isCompleted() || (!completed.isBefore(period.start) && !completed.isAfter(period.end))
}

private fun Portal.dashboardLearnerJson(person: JsonObject, supervisor: Long, period: Period) = JsonObject().apply {
    add("id", person["uid"])
    add("name", person["name"])
    add("job_title", person["position"])
    addProperty("avatar_url", "")
    add("department_id", person["departmentId"])
    add("supervisor_id", person["supervisorUserId"]?.let { uidOf(it.asLong) } ?: JsonNull.INSTANCE)
    add("co_supervisor_id", person["coSupervisorUserId"]?.let { uidOf(it.asLong) } ?: JsonNull.INSTANCE)
    val linear = person["supervisorUserId"]?.asLong == supervisor
    val functional = person["coSupervisorUserId"]?.asLong == supervisor
    addProperty("subordination_type", if (linear && functional) "linear_and_functional" else if (functional) "functional" else "linear")
    val statuses = courseEnrolmentsOf(person).filter { it.enrolment.countsIn(period, it.enrolment["type"].asString) }
        .map { it.enrolment["status"].asString } +
        trainingEnrolmentsOf(person).filter { it.countsIn(period, it["enrollmentType"].asString) }
            .map { if (it["result"].asString == "attended") "complete" else if (it["result"].asString == "not_attended") "failed" else "not_started" }
    val lastLogin = person.date("lastLogin")
    add("statistic", JsonObject().apply {
        addProperty("not_started", statuses.count { it == "not_started" })
        addProperty("not_passed", statuses.count { it == "failed" || it == "incomplete" })
        addProperty("in_progress", statuses.count { it == "in_progress" || it == "pending" })
        addProperty("completed", statuses.count { it == "complete" || it == "passed" })
        addProperty("overdue", courseEnrolmentsOf(person).count { it.enrolment.isOverdue() })
        addProperty("expiring_certificates", 0)
        addProperty("expired_certificates", 0)
        addProperty("not_visit_in_period", lastLogin == null || lastLogin.isBefore(period.start))
    })
}

private fun Portal.uidOf(userId: Long): JsonElement = personOf(userId)?.get("uid") ?: JsonNull.INSTANCE

/** The departments of [team], with the departments above them. */
private fun Portal.departmentsOf(team: List<JsonObject>): List<JsonObject> {
    val ids = mutableSetOf<String>()
    team.forEach { person ->
        var id: String? = person["departmentId"].asString
        while (id != null && ids.add(id)) id = department(id)["parentId"]?.takeIf { !it.isJsonNull }?.asString
    }
    return supervision.getAsJsonArray("departments").map { it.asJsonObject }.filter { it["id"].asString in ids }
}

private fun Portal.departmentJson(department: JsonObject, supervisor: Long) = JsonObject().apply {
    add("id", department["id"])
    add("name", department["name"])
    add("parent_id", department["parentId"] ?: JsonNull.INSTANCE)
    add("supervisor_id", department["supervisorUserId"]?.let { uidOf(it.asLong) } ?: JsonNull.INSTANCE)
    add("co_supervisor_id", department["coSupervisorUserId"]?.let { uidOf(it.asLong) } ?: JsonNull.INSTANCE)
    addProperty("is_my", department["supervisorUserId"]?.asLong == supervisor || department["coSupervisorUserId"]?.asLong == supervisor)
}

private fun Portal.supervisorsOf(team: List<JsonObject>): List<JsonObject> =
    team.flatMap { listOfNotNull(it["supervisorUserId"]?.asLong, it["coSupervisorUserId"]?.asLong) }
        .distinct().mapNotNull { personOf(it) }

private fun supervisorJson(person: JsonObject) = JsonObject().apply {
    add("id", person["uid"])
    add("name", person["name"])
    addProperty("avatar_url", "")
    addProperty("is_messaging_available", true)
}

private fun courseJson(item: JsonObject, enrolment: JsonObject?) = JsonObject().apply {
    add("course_id", item["uuid"])
    add("title", item["title"])
    add("type", item["type"])
    addProperty("enrollment_type", enrolment?.get("type")?.asString ?: "required")
    add("enrollment_date", enrolment?.appDateOf("enrolled") ?: JsonNull.INSTANCE)
    add("due_date", enrolment?.appDateOf("due") ?: JsonNull.INSTANCE)
    add("completion_date", enrolment?.appDateOf("completed") ?: JsonNull.INSTANCE)
    val status = enrolment?.get("status")?.asString ?: "not_started"
    addProperty("status", status)
    addProperty("status_description", "")
    addProperty("progress", if (status == "complete" || status == "passed") 100 else if (status == "in_progress") 50 else 0)
    addProperty("lock_after_due_date", false)
}

private fun Portal.trackSummaryJson(person: JsonObject, enrolment: JsonObject) = JsonObject().apply {
    val track = track(enrolment["trackUuid"].asString)
    add("course_id", track["uuid"])
    add("title", track["title"])
    addProperty("type", "learning_track")
    add("enrollment_type", enrolment["type"])
    add("enrollment_date", enrolment.appDateOf("enrolled"))
    add("due_date", enrolment.appDateOf("due"))
    add("completion_date", enrolment.appDateOf("completed"))
    add("status", enrolment["status"])
    add("status_description", track["statusDescription"])
    addProperty("progress", 0)
    addProperty("lock_after_due_date", false)
}

private fun Portal.trainingEnrolmentJson(enrolment: JsonObject) = JsonObject().apply {
    val training = trainings.single { it["id"].asString == enrolment["trainingId"].asString }
    val session = training.getAsJsonArray("sessions").map { it.asJsonObject }.single { it["id"].asString == enrolment["sessionId"].asString }
    val meetings = session.getAsJsonArray("meetings").map { it.asJsonObject }
    add("training_id", training["id"])
    add("title", training["title"])
    addProperty("start_date", appDate(meetingTimes(meetings.first()).first))
    addProperty("end_date", appDate(meetingTimes(meetings.last()).second))
    add("result", enrolment["result"])
    add("enrollment_type", enrolment["enrollmentType"])
    addProperty("enrollment_id", enrolmentId(enrolment))
    add("session_title", session["title"])
}
