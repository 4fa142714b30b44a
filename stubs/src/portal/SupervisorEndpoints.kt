// Part of the stand-in portal server (see PortalServer): what a supervisor sees of the team. The
// team's departments and people, the requests a supervisor makes for the team (course, or training
// of the events' data and its catalog, EventsEndpoints), which the portal approves at once unless
// the content needs confirmation, and then enrols the learner in. Seed: data/supervisor.json, whose
// content enrolments of the team join those of data/content.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset

fun supervisorEndpoints(portal: Portal) = with(portal) {
    supervision.getAsJsonArray("contentEnrollments")?.forEach { content.getAsJsonArray("enrollments").add(it) }
    supervision.getAsJsonArray("confirmationRequired")?.forEach { uuid ->
        contentItems.find { it["uuid"].asString == uuid.asString }?.addProperty("needConfirmation", true)
    }
    supervisorDashboardEndpoints()

    get(MAPI + "supervisor/list/subordinate") { call ->
        val team = teamOf(supervisorOf(call))
        JsonObject().apply {
            add("departments", JsonArray().apply {
                team.groupBy { it["departmentId"].asString }.forEach { (departmentId, people) ->
                    add(JsonObject().apply {
                        addProperty("id", departmentId)
                        addProperty("name", department(departmentId)["name"].asString)
                        add("learners", JsonArray().apply { people.forEach { add(learnerJson(it)) } })
                    })
                }
            })
        }
    }

    post(MAPI + "supervisor/course/check_requests") { call ->
        val supervisor = supervisorOf(call)
        rejected(call.json) { request -> courseRequested(supervisor, request) }
    }

    post(MAPI + "supervisor/training/check_requests") { call ->
        val supervisor = supervisorOf(call)
        rejected(call.json) { request -> trainingRequested(supervisor, request) }
    }

    post(MAPI + "supervisor/course/request") { call ->
        val supervisor = supervisorOf(call)
        val requests = call.json.getAsJsonArray("requests").map { it.asJsonObject }
        requests.forEach { request ->
            val item = contentItems.find { it["uuid"].asString == request["course_id"].asString } ?: throw Refusal(Reply(404))
            person(request["learner_id"].asString, supervisor)
            addRequest(supervisor, request, "course", item["title"].asString, item["needConfirmation"]?.asBoolean == true).apply {
                addProperty("contentId", item["id"].asLong)
                add("contentType", item["type"])
            }
        }
        requests.forEach { approveAtOnce(it) }
        rejected(call.json) { false }
    }

    post(MAPI + "supervisor/training/request") { call ->
        val supervisor = supervisorOf(call)
        val requests = call.json.getAsJsonArray("requests").map { it.asJsonObject }
        requests.forEach { request ->
            val training = trainings.find { it["id"].asString == request["training_id"].asString } ?: throw Refusal(Reply(404))
            val session = training.getAsJsonArray("sessions").map { it.asJsonObject }
                .find { it["id"].asString == request["session_id"].asString } ?: throw Refusal(Reply(404))
            person(request["learner_id"].asString, supervisor)
            if (freePlaces(session) <= 0) throw Refusal(Reply(409, JsonObject().apply { addProperty("error", "no free places") }))
            addRequest(supervisor, request, "training", training["title"].asString, training["byRequest"].asBoolean).apply {
                add("trainingId", training["id"])
                add("sessionId", session["id"])
            }
        }
        requests.forEach { approveAtOnce(it) }
        call.json
    }

    get(MAPI + "supervisor/requests") { call ->
        val supervisor = supervisorOf(call)
        JsonObject().apply {
            add("requests", JsonArray().apply {
                requests.filter { it["supervisorUserId"].asLong == supervisor && it["status"].asString != "cancelled" }.forEach { request ->
                    add(requestJson(request))
                }
            })
        }
    }

    post(MAPI + "supervisor/request/cancel") { call ->
        val supervisor = supervisorOf(call)
        val ids = call.json.getAsJsonArray("request_ids").map { it.asString }
        val cancelled = requests.filter { it["id"].asString in ids && it["supervisorUserId"].asLong == supervisor }
        if (cancelled.size != ids.size || cancelled.any { it["status"].asString != "requested" }) throw Refusal(Reply(409))
        cancelled.forEach { it.addProperty("status", "cancelled") }
        Unit
    }
}

/** The portal's staff approves a pending request: the learner is enrolled. */
fun Portal.approveRequest(id: String) {
    val request = requests.single { it["id"].asString == id && it["status"].asString == "requested" }
    request.addProperty("status", "approved")
    enrol(request)
}

/** The portal's staff declines a pending request. */
fun Portal.declineRequest(id: String) {
    requests.single { it["id"].asString == id && it["status"].asString == "requested" }.addProperty("status", "rejected")
}

internal val Portal.supervision: JsonObject get() = data.getAsJsonObject("supervision")
private val Portal.content: JsonObject get() = data.getAsJsonObject("content")
internal val Portal.contentItems: List<JsonObject> get() = content.getAsJsonArray("items").map { it.asJsonObject }
internal val Portal.people: List<JsonObject> get() = supervision.getAsJsonArray("people").map { it.asJsonObject }
private val Portal.requests: List<JsonObject> get() = supervision.getAsJsonArray("requests").map { it.asJsonObject }

internal fun Portal.department(id: String): JsonObject =
    supervision.getAsJsonArray("departments").map { it.asJsonObject }.single { it["id"].asString == id }

/** The signed-in user's id, when the user is a supervisor; 403 otherwise. */
internal fun supervisorOf(call: Call): Long {
    val user = call.user
    if (user.getAsJsonObject("profile")["isSupervisor"]?.asBoolean != true) throw Refusal(Reply(403))
    return user["id"].asLong
}

/** The people whose linear or functional supervisor [supervisor] is. */
internal fun Portal.teamOf(supervisor: Long): List<JsonObject> = people.filter {
    it["supervisorUserId"]?.asLong == supervisor || it["coSupervisorUserId"]?.asLong == supervisor
}

/** A member of [supervisor]'s team by uid; 404 for anyone else. */
internal fun Portal.person(uid: String, supervisor: Long): JsonObject =
    teamOf(supervisor).find { it["uid"].asString == uid } ?: throw Refusal(Reply(404))

internal fun Portal.personOf(userId: Long): JsonObject? = people.find { it["userId"].asLong == userId }

private fun learnerJson(person: JsonObject) = JsonObject().apply {
    add("id", person["uid"])
    add("name", person["name"])
    add("job_title", person["position"])
    addProperty("avatar_url", "")
}

private fun Portal.trainingEnrollments(): JsonArray = supervision.getAsJsonArray("trainingEnrollments")

/** The session's places less those taken by enrolments and pending requests. */
private fun Portal.freePlaces(session: JsonObject): Int {
    val id = session["id"].asString
    val enrolled = trainingEnrollments().count { it.asJsonObject["sessionId"].asString == id }
    val pending = requests.count { it["sessionId"]?.asString == id && it["status"].asString == "requested" }
    return (session["capacity"]?.asInt ?: return Int.MAX_VALUE) - enrolled - pending
}

/** The posted requests that [isRejected] refuses, in the reply's "rejected_requests". */
private fun rejected(body: JsonObject, isRejected: (JsonObject) -> Boolean) = JsonObject().apply {
    add("rejected_requests", JsonArray().apply {
        body.getAsJsonArray("requests").map { it.asJsonObject }.filter(isRejected).forEach { add(it) }
    })
}

/** The course was requested for the learner before, or the learner has it already. */
private fun Portal.courseRequested(supervisor: Long, request: JsonObject): Boolean {
    val item = contentItems.find { it["uuid"].asString == request["course_id"].asString } ?: return true
    val userId = person(request["learner_id"].asString, supervisor)["userId"].asLong
    return content.getAsJsonArray("enrollments").any {
        it.asJsonObject["userId"].asLong == userId && it.asJsonObject["contentId"].asLong == item["id"].asLong
    } || requests.any { it.isPendingFor(request["learner_id"].asString) && it["contentId"]?.asLong == item["id"].asLong }
}

/** The learner is in a session of the training, or was requested for one. */
private fun Portal.trainingRequested(supervisor: Long, request: JsonObject): Boolean {
    val userId = person(request["learner_id"].asString, supervisor)["userId"].asLong
    val trainingId = request["training_id"].asString
    return trainingEnrollments().any {
        it.asJsonObject["userId"].asLong == userId && it.asJsonObject["trainingId"].asString == trainingId
    } || requests.any { it.isPendingFor(request["learner_id"].asString) && it["trainingId"]?.asString == trainingId }
}

private fun JsonObject.isPendingFor(learnerUid: String) = this["learnerUid"].asString == learnerUid && this["status"].asString == "requested"

private fun Portal.addRequest(supervisor: Long, request: JsonObject, type: String, title: String, needsApproval: Boolean): JsonObject {
    val id = supervision["nextRequestId"].asLong
    supervision.addProperty("nextRequestId", id + 1)
    return JsonObject().apply {
        addProperty("id", "r-$id")
        addProperty("supervisorUserId", supervisor)
        add("learnerUid", request["learner_id"])
        addProperty("type", type)
        addProperty("title", title)
        addProperty("status", "requested")
        addProperty("needsApproval", needsApproval)
        addProperty("created", OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString())
        request.addProperty("id", "r-$id")
        supervision.getAsJsonArray("requests").add(this)
    }
}

/** Approves the request just made unless its content needs the portal staff's confirmation. */
private fun Portal.approveAtOnce(request: JsonObject) {
    val stored = requests.single { it["id"].asString == request["id"].asString }
    if (!stored["needsApproval"].asBoolean) approveRequest(stored["id"].asString)
}

private fun Portal.enrol(request: JsonObject) {
    val userId = people.single { it["uid"].asString == request["learnerUid"].asString }["userId"].asLong
    if (request["type"].asString == "course") {
        val clock = content["clock"].asLong + 1
        content.addProperty("clock", clock)
        content.getAsJsonArray("enrollments").add(JsonObject().apply {
            addProperty("id", "e-$userId-${request["contentId"].asLong}")
            addProperty("userId", userId)
            add("contentId", request["contentId"])
            addProperty("type", "required")
            addProperty("status", "not_started")
            add("materials", JsonObject())
            addProperty("updated", clock)
            add("enrolled", request["created"])
        })
    } else {
        trainingEnrollments().add(JsonObject().apply {
            addProperty("userId", userId)
            add("trainingId", request["trainingId"])
            add("sessionId", request["sessionId"])
            addProperty("result", "waiting")
            addProperty("enrollmentType", "required")
            add("enrolled", request["created"])
        })
    }
}

private fun Portal.requestJson(request: JsonObject) = JsonObject().apply {
    val person = people.single { it["uid"].asString == request["learnerUid"].asString }
    add("id", request["id"])
    add("learner", learnerJson(person))
    add("type", request["type"])
    add("title", request["title"])
    add("content_type", request["contentType"])
    add("status", request["status"])
    addProperty("creation_date", OffsetDateTime.parse(request["created"].asString).format(PORTAL_DATE))
    trainings.find { it["id"].asString == request["trainingId"]?.asString }?.getAsJsonArray("sessions")
        ?.map { it.asJsonObject }?.find { it["id"].asString == request["sessionId"].asString }?.let { session ->
            val meetings = session.getAsJsonArray("meetings").map { it.asJsonObject }
            addProperty("start_date", meetingTimes(meetings.first()).first)
            addProperty("end_date", meetingTimes(meetings.last()).second)
        }
}
