// Part of the stand-in portal server (see PortalServer): the curators' assessment of assignment
// attempts. The attempts and files are the content part's (data/content.json: the attempts learners
// send, the files they upload); data/assignments.json names each assignment's curator, the percent
// that accepts an attempt and its task. A curator lists the attempts waiting for a grade (those of
// their own assignments and of other curators'), reads an assignment and a learner's attempts, and
// grades an attempt with a score, a comment and files: the attempt is accepted from the required
// percent on, else returned, and the learner's assignment takes that status. Until then the learner
// may change the attempt.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime

private const val ASSESSMENT = MAPI + "assignment_assessment/"

fun assignmentEndpoints(portal: Portal) = with(portal) {
    get(ASSESSMENT + "attempts") { call ->
        curatorOf(call)
        JsonArray().apply {
            attempts().filter { it["status"].asString == "pending" && curated(it["contentId"].asLong) != null }
                .forEach { attempt -> add(summaryJson(call, attempt)) }
        }
    }

    get(ASSESSMENT + "enrollments/{enrollmentId}/assignments/{assignmentId}") { call ->
        curatorOf(call)
        val (enrollment, contentId) = enrollmentAndAssignment(call) ?: return@get Reply(404)
        val curated = curated(contentId)!!
        val item = contentItem(contentId)!!
        JsonObject().apply {
            addProperty("id", contentId.toString())
            add("enrollmentId", enrollment["id"])
            add("name", item["title"])
            add("description", curated["description"])
            courseOf(enrollment, contentId)?.let { add("course", it) }
            add("curator", employeeJson(user(curated["curatorId"].asLong)!!))
            add("user", employeeJson(user(enrollment["userId"].asLong)!!))
            add("requiredPercent", curated["requiredPercent"])
            add("attachments", JsonArray())
        }
    }

    get(ASSESSMENT + "enrollments/{enrollmentId}/assignments/{assignmentId}/attempts") { call ->
        curatorOf(call)
        val (enrollment, contentId) = enrollmentAndAssignment(call) ?: return@get Reply(404)
        JsonArray().apply {
            learnerAttempts(enrollment["userId"].asLong, contentId).forEachIndexed { index, attempt ->
                add(JsonObject().apply {
                    addProperty("id", attempt["id"].asString)
                    add("enrollmentId", enrollment["id"])
                    addProperty("number", index + 1)
                    add("text", attempt["comment"])
                    add("creationDate", attempt["creationDate"])
                    add("user", employeeJson(user(attempt["userId"].asLong)!!))
                    add("attachments", attempt["attachments"].deepCopy().apply { asJsonArray.forEach { it.asJsonObject.addUrl(call) } })
                    gradeJson(attempt)?.let { add("grade", it) }
                })
            }
        }
    }

    // A file the curator attaches to a grade: announced here, then uploaded by a PUT to its address.
    post(ASSESSMENT + "enrollments/{enrollmentId}/assignments/{assignmentId}/attachments") { call ->
        curatorOf(call)
        enrollmentAndAssignment(call) ?: return@post Reply(404)
        if (call.json["size"].asLong > content["maxAttachmentSize"].asLong) return@post Reply(400, JsonObject().apply { addProperty("code", "max_size") })
        val id = content["clock"].asLong + 1
        content.addProperty("clock", id)
        content.getAsJsonArray("attachments").add(JsonObject().apply {
            addProperty("id", id)
            add("title", call.json["name"])
        })
        JsonObject().apply {
            addProperty("id", id)
            addProperty("uploadUrl", "https://${call.header("Host")}/files/attachments/$id")
        }
    }

    post(ASSESSMENT + "attempts/{attemptId}/grade") { call ->
        val curator = curatorOf(call)
        val attempt = attempts().find { it["id"].asString == call.params["attemptId"] } ?: return@post Reply(404)
        val curated = curated(attempt["contentId"].asLong) ?: return@post Reply(403)
        val score = call.json["score"]?.asInt?.takeIf { it in 0..100 } ?: return@post Reply(400)
        val files = call.json.getAsJsonArray("attachments")?.map { id ->
            content.getAsJsonArray("attachments").map { it.asJsonObject }.find { it["id"].asLong == id.asLong && it.has("size") }
                ?: return@post Reply(400, JsonObject().apply { addProperty("code", "attachment_not_uploaded") })
        }.orEmpty()
        val status = if (score >= curated["requiredPercent"].asInt) "accepted" else "declined"
        attempt.addProperty("status", status)
        attempt.addProperty("score", score)
        attempt.addProperty("statusDescription", "$score%")
        attempt.add("reviewerId", curator["id"])
        attempt.add("reviewerName", curator.getAsJsonObject("profile")["name"])
        attempt.add("reviewerAvatarUrl", curator.getAsJsonObject("profile")["userAvatarUrl"])
        attempt.add("reviewerComment", call.json["text"])
        attempt.addProperty("reviewCreationDate", OffsetDateTime.now().format(PORTAL_DATE))
        attempt.add("reviewAttachments", JsonArray().apply {
            files.forEach { file ->
                add(JsonObject().apply {
                    add("id", file["id"])
                    add("fileName", file["title"])
                    add("fileSize", file["size"])
                    addUrl(call)
                })
            }
        })
        // The learner's assignment takes the grade's status.
        content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .find { it["userId"].asLong == attempt["userId"].asLong && enrolls(it, attempt["contentId"].asLong) }
            ?.let { enrollment ->
                if (enrollment["contentId"].asLong == attempt["contentId"].asLong) {
                    enrollment.addProperty("status", status)
                } else {
                    enrollment.getAsJsonObject("materials").addProperty(attempt["contentId"].asString, status)
                }
                val clock = content["clock"].asLong + 1
                content.addProperty("clock", clock)
                enrollment.addProperty("updated", clock)
            }
        Unit
    }

    // A learner changes an attempt of theirs while it waits for its grade: its comment and files.
    for (suffix in listOf("", "/{lpId}")) {
        post(MAPI + "assignment/attempt/{attemptId}/save$suffix") { call ->
            val attempt = attempts().find { it["id"].asString == call.params["attemptId"] && it["userId"].asLong == call.user["id"].asLong }
                ?: return@post Reply(404)
            when (attempt["status"].asString) {
                "accepted" -> return@post JsonObject().apply { addProperty("code", "already_accepted") }
                "declined" -> return@post JsonObject().apply { addProperty("code", "already_rated") }
            }
            val stored = content.getAsJsonArray("attachments").map { it.asJsonObject }
            val files = (call.json.getAsJsonArray("attachments") ?: JsonArray()).map { id ->
                stored.find { it["id"].asLong == id.asLong && it.has("size") }
                    ?: return@post JsonObject().apply { addProperty("code", "attachment_not_uploaded") }
            }
            attempt.add("comment", call.json["comment"])
            attempt.add("attachments", JsonArray().apply {
                files.forEach { file ->
                    add(JsonObject().apply {
                        add("id", file["id"])
                        add("fileName", file["title"])
                        add("fileSize", file["size"])
                        addUrl(call)
                    })
                }
            })
            JsonObject().apply {
                addProperty("code", "success")
                add("attempt", JsonObject().apply {
                    listOf("id", "comment", "status", "attachments", "creationDate").forEach { add(it, attempt[it]) }
                })
            }
        }
    }

    // The files of assignments, attempts and grades, by the address the portal gives them.
    get("files/attachments/{id}") { call ->
        val file = content.getAsJsonArray("attachments").map { it.asJsonObject }
            .find { it["id"].asString == call.params["id"] && it.has("text") } ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), file["text"].asString.toByteArray())
    }
}

private val Portal.content: JsonObject get() = data.getAsJsonObject("content")
private val Portal.assessment: JsonObject get() = data.getAsJsonObject("assignments")

private fun Portal.attempts() = content.getAsJsonArray("attempts").map { it.asJsonObject }

private fun Portal.contentItem(id: Long) = content.getAsJsonArray("items").map { it.asJsonObject }.find { it["id"].asLong == id }

private fun Portal.curated(contentId: Long): JsonObject? =
    assessment.getAsJsonArray("curated").map { it.asJsonObject }.find { it["contentId"].asLong == contentId }

/** The signed-in curator; anyone who curates no assignment is refused. */
private fun Portal.curatorOf(call: Call): JsonObject {
    val user = call.user
    if (assessment.getAsJsonArray("curated").none { it.asJsonObject["curatorId"].asLong == user["id"].asLong }) {
        throw Refusal(Reply(403))
    }
    return user
}

/** Whether [enrollment] holds [contentId]: as its own item, or as a material of its course. */
private fun Portal.enrolls(enrollment: JsonObject, contentId: Long): Boolean {
    if (enrollment["contentId"].asLong == contentId) return true
    return contentItem(enrollment["contentId"].asLong)?.getAsJsonArray("chapters")
        ?.any { chapter -> chapter.asJsonObject.getAsJsonArray("items").any { it.asLong == contentId } } == true
}

private fun Portal.enrollmentAndAssignment(call: Call): Pair<JsonObject, Long>? {
    val contentId = call.params["assignmentId"]!!.toLongOrNull() ?: return null
    curated(contentId) ?: return null
    val enrollment = content.getAsJsonArray("enrollments").map { it.asJsonObject }
        .find { it["id"].asString == call.params["enrollmentId"] } ?: return null
    return if (enrolls(enrollment, contentId)) enrollment to contentId else null
}

/** The learning path an assignment is taken in, when it is not enrolled in on its own. */
private fun Portal.courseOf(enrollment: JsonObject, contentId: Long): JsonObject? {
    val courseId = enrollment["contentId"].asLong
    if (courseId == contentId) return null
    return JsonObject().apply {
        addProperty("id", courseId.toString())
        add("name", contentItem(courseId)!!["title"])
    }
}

private fun Portal.learnerAttempts(userId: Long, contentId: Long) =
    attempts().filter { it["userId"].asLong == userId && it["contentId"].asLong == contentId }.sortedBy { it["id"].asLong }

private fun Portal.summaryJson(call: Call, attempt: JsonObject): JsonObject {
    val contentId = attempt["contentId"].asLong
    val userId = attempt["userId"].asLong
    val enrollment = content.getAsJsonArray("enrollments").map { it.asJsonObject }.first { it["userId"].asLong == userId && enrolls(it, contentId) }
    return JsonObject().apply {
        addProperty("id", attempt["id"].asString)
        addProperty("number", learnerAttempts(userId, contentId).indexOf(attempt) + 1)
        add("creationDate", attempt["creationDate"])
        add("assignment", JsonObject().apply {
            addProperty("id", contentId.toString())
            add("name", contentItem(contentId)!!["title"])
        })
        courseOf(enrollment, contentId)?.let { add("course", it) }
        add("enrollmentId", enrollment["id"])
        add("user", employeeJson(user(userId)!!))
        add("curator", employeeJson(user(curated(contentId)!!["curatorId"].asLong)!!))
    }
}

private fun Portal.gradeJson(attempt: JsonObject): JsonObject? {
    val reviewerId = attempt["reviewerId"]?.takeIf { !it.isJsonNull }?.asLong ?: return null
    return JsonObject().apply {
        add("evaluator", employeeJson(user(reviewerId)!!))
        add("text", attempt["reviewerComment"])
        add("creationDate", attempt["reviewCreationDate"])
        add("percent", attempt["score"])
        add("status", attempt["status"])
        add("attachments", attempt["reviewAttachments"])
    }
}

/** A portal user as the assessment shows people: the name split into first and last. */
private fun employeeJson(user: JsonObject) = JsonObject().apply {
    val profile = user.getAsJsonObject("profile")
    val name = profile["name"].asString
    add("id", profile["userUid"])
    addProperty("firstName", name.substringBefore(" "))
    addProperty("lastName", name.substringAfter(" ", ""))
    add("login", user["login"])
    add("avatarUrl", profile["userAvatarUrl"])
}

private fun JsonObject.addUrl(call: Call) {
    addProperty("url", "https://${call.header("Host")}/files/attachments/${this["id"].asLong}")
}
