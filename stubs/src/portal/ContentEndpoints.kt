// Part of the stand-in portal server (see PortalServer): the learning content. The learner's content
// list (with what changed since a timestamp), the catalog and enrolment in it, unenrolment, content
// files and their download preparation, the URLs the players open, view statistics and scores,
// external content, assignment attempts and the questions bank. Seed: data/content.json.
//
// Timestamps: every change moves the content clock on and stamps the items and enrolments it
// touches; a list asked for since a timestamp gives each item changed after it in full, and the
// others as their ids (with their structure), which the app keeps as stored.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Download preparation statuses: finished, with the packed file's URL. */
private const val TASK_DONE = 2

fun contentEndpoints(portal: Portal) = with(portal) {
    get(MAPI + "content/0/since/{timestamp}") { call -> contentList(call, call.params["timestamp"]!!) }

    get(MAPI + "courses/since/0") { call ->
        val ids = call.query.filterKeys { it.startsWith("course_ids") }.values.map { it.toLong() }.toSet()
        JsonObject().apply {
            add("items", JsonArray().apply {
                enrollmentsOf(call).filter { it["contentId"].asLong in ids }.forEach { add(itemJson(call, it, 0)) }
            })
        }
    }

    get(MAPI + "catalog/{timestamp}") { call ->
        call.user
        JsonObject().apply {
            addProperty("timeStamp", content["clock"].asString)
            add("items", JsonArray().apply {
                content.getAsJsonArray("catalog").forEach { category ->
                    add(category.asJsonObject.deepCopy().apply {
                        add("items", JsonArray().apply {
                            category.asJsonObject.getAsJsonArray("items").forEach { id -> add(catalogItemJson(call, id.asLong)) }
                        })
                    })
                }
            })
        }
    }

    get(MAPI + "catalog/assign/{contentId}") { call ->
        val contentId = call.params["contentId"]!!.toLong()
        if (!inCatalog(contentId)) return@get assignResult(0, "non_catalog_content")
        if (enrollmentsOf(call).any { it["contentId"].asLong == contentId }) return@get assignResult(0, "already_assigned")
        // A learning track brings the courses of its stages that the learner does not have yet.
        val enrolled = enrollmentsOf(call).map { it["contentId"].asLong }
        (listOf(contentId) + trackCourseIds(item(contentId)!!).filter { it !in enrolled }).forEach { id ->
            content.getAsJsonArray("enrollments").add(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                add("userId", call.user["id"])
                addProperty("contentId", id)
                addProperty("type", "catalog")
                addProperty("status", "not_started")
                add("materials", JsonObject())
                addProperty("updated", tick())
            })
        }
        assignResult(1, "access_granted")
    }

    get(MAPI + "catalog/assignment/cancel/{contentId}") { call ->
        val contentId = call.params["contentId"]!!.toLong()
        val removed = removeEnrollments { it["userId"].asLong == call.user["id"].asLong && it["contentId"].asLong == contentId && it["type"].asString == "catalog" }
        if (removed) assignResult(1, "access_request_canceled") else assignResult(0, "request_failed")
    }

    post(MAPI + "enrollment/self_enrollment/remove") { call ->
        val id = call.json["enrollment_id"]?.asString
        val enrollment = enrollmentsOf(call).find { it["id"].asString == id }
        when {
            enrollment == null -> Reply(404, JsonObject())
            enrollment["type"].asString != "catalog" -> Reply(403, JsonObject())
            else -> JsonArray().also { removeEnrollments { it["id"].asString == id } }
        }
    }

    // Content files are fetched as they are linked, without the account headers.
    get("files/content/{contentId}/{name}") { call ->
        val item = item(call.params["contentId"]!!.toLong()) ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), fileBytes(item))
    }

    get(MAPI + "download/prepare/{contentId}") { call -> prepareDownload(call, call.params["contentId"]!!.toLong()) }
    get(MAPI + "download/prepare/{lpId}/learning_path_content/{contentId}") { call ->
        prepareDownload(call, call.params["contentId"]!!.toLong())
    }

    get(MAPI + "download/status/{taskId}") { call ->
        call.user
        val task = task(call.params["taskId"]!!) ?: return@get Reply(404)
        JsonObject().apply {
            add("taskId", task["id"])
            addProperty("status", TASK_DONE)
            addProperty("downloadUrl", "https://${call.header("Host")}/files/packed/${task["id"].asLong}.zip")
        }
    }

    get("files/packed/{name}") { call ->
        val task = task(call.params["name"]!!.removeSuffix(".zip")) ?: return@get Reply(404)
        val item = item(task["contentId"].asLong)!!
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { out ->
                out.putNextEntry(ZipEntry("index.html"))
                out.write(fileBytes(item))
                out.closeEntry()
            }
        }
        Reply(200, null, mapOf("Content-Type" to "application/zip"), zip.toByteArray())
    }

    // Answers 202 when a preparing task is cancelled, 404 when there is none.
    get(MAPI + "download/cancel/{taskId}") { call ->
        call.user
        val tasks = content.getAsJsonArray("downloadTasks")
        val task = task(call.params["taskId"]!!) ?: return@get Reply(404)
        tasks.remove(task)
        Reply(202)
    }

    for (prefix in listOf("", "learning_path/{lpId}/")) {
        get(MAPI + prefix + "content/{contentId}/view_url") { call -> viewable(call)?.let { JsonObject().apply { addProperty("url", it.first) } } ?: Reply(404) }

        get(MAPI + prefix + "content/{contentId}/storage/access") { call ->
            val (url, _) = viewable(call) ?: return@get Reply(404)
            val token = UUID.randomUUID().toString()
            content.getAsJsonObject("accessTokens").addProperty(token, call.params["contentId"])
            JsonObject().apply {
                addProperty("url", "$url?access_token=$token")
                addProperty("accessToken", token)
                add("ttl", content["accessTokenTtl"])
            }
        }

        get(MAPI + prefix + "content/{contentId}/view_state") { call ->
            val (_, enrollment) = viewable(call) ?: return@get Reply(404)
            viewState(enrollment, call.params["contentId"]!!)
        }

        post(MAPI + prefix + "content/{contentId}/view_key") { call ->
            val (_, enrollment) = viewable(call) ?: return@post Reply(404)
            val views = enrollment.getAsJsonObject("views") ?: JsonObject().also { enrollment.add("views", it) }
            val view = JsonObject().apply {
                addProperty("contentItemViewId", tick())
                addProperty("keyAccess", UUID.randomUUID().toString())
            }
            views.add(call.params["contentId"], view)
            viewState(enrollment, call.params["contentId"]!!)
        }
    }

    put(MAPI + "content/{contentId}/storage/access_token/{accessToken}/prolong") { call ->
        call.user
        val tokens = content.getAsJsonObject("accessTokens")
        if (tokens[call.params["accessToken"]]?.asString != call.params["contentId"]) return@put Reply(404)
        JsonObject().apply { add("ttl", content["accessTokenTtl"]) }
    }

    get(MAPI + "content/{contentId}/score") { call ->
        val contentId = call.params["contentId"]!!.toLong()
        val enrollment = enrollmentOf(call, contentId) ?: return@get Reply(404)
        val item = item(contentId)!!
        progressJson(statusOf(enrollment, contentId)).apply {
            addProperty("description", "")
            item.getAsJsonArray("chapters")?.let { chapters ->
                add("chapters", JsonArray().apply {
                    chapters.forEach { chapter ->
                        add(JsonObject().apply {
                            add("id", chapter.asJsonObject["id"])
                            addProperty("status", statusOf(enrollment, contentId))
                            add("items", JsonArray().apply {
                                chapter.asJsonObject.getAsJsonArray("items").forEach { id ->
                                    add(progressJson(statusOf(enrollment, id.asLong)).apply { add("id", id) })
                                }
                            })
                        })
                    }
                })
            }
        }
    }

    // A view of an item counts as completing it; each posted view is kept with its user.
    for (kind in listOf("view", "media", "scorm")) {
        post(MAPI + "statistics/$kind") { call ->
            val userId = call.user["id"].asLong
            call.json.getAsJsonArray("items")?.forEach { element ->
                val view = element.asJsonObject
                val contentId = view["id"].asLong
                content.getAsJsonArray("statistics").add(view.deepCopy().apply {
                    addProperty("kind", kind)
                    addProperty("userId", userId)
                })
                enrollmentOf(call, contentId)?.let { enrollment ->
                    if (enrollment["contentId"].asLong == contentId) {
                        enrollment.addProperty("status", "complete")
                    } else {
                        enrollment.getAsJsonObject("materials").addProperty(contentId.toString(), "complete")
                    }
                    enrollment.addProperty("updated", tick())
                }
            }
            JsonObject().apply { addProperty("isSuccess", true) }
        }
    }

    // The app names the item by its uid, and the learning path it is opened in by the path's.
    get(MAPI + "external_content/{contentId}/url") { call ->
        val item = contentItems.find { it["uuid"].asString == call.params["contentId"] } ?: return@get Reply(404)
        val path = call.query["learning_path_id"].orEmpty().ifEmpty { null }?.let { uid -> contentItems.find { it["uuid"].asString == uid } ?: return@get Reply(404) }
        val enrolled = if (path == null) enrollmentOf(call, item["id"].asLong) != null
            else item["id"].asLong in materialIds(path) && enrollmentsOf(call).any { it["contentId"].asLong == path["id"].asLong }
        if (!enrolled) return@get Reply(404)
        if (!content["externalIntegration"].asBoolean) {
            return@get Reply(400, JsonObject().apply { addProperty("error_code", "1") })
        }
        JsonObject().apply { add("url", item["externalUrl"]) }
    }

    post(MAPI + "assignments/attempts") { call ->
        call.user
        JsonArray().apply {
            JsonParser.parseString(call.body).asJsonArray.forEach { id ->
                    val contentId = id.asJsonObject["contentId"].asLong
                add(JsonObject().apply {
                    addProperty("contentId", contentId)
                    add("courseId", id.asJsonObject["courseId"])
                    add("attemptsList", JsonObject().apply { add("attempts", attemptsOf(call, contentId)) })
                })
            }
        }
    }

    for (suffix in listOf("", "/{lpId}")) {
        post(MAPI + "assignment/{contentId}/attempt/add$suffix") { call ->
            val contentId = call.params["contentId"]!!.toLong()
            val enrollment = enrollmentOf(call, contentId) ?: return@post Reply(404)
            val attachments = call.json.getAsJsonArray("attachments") ?: JsonArray()
            val stored = content.getAsJsonArray("attachments").map { it.asJsonObject }
            if (attachments.any { id -> stored.none { it["id"].asLong == id.asLong && it.has("size") } }) {
                return@post JsonObject().apply { addProperty("code", "attachment_not_uploaded") }
            }
            val attempt = JsonObject().apply {
                addProperty("id", tick())
                addProperty("contentId", contentId)
                add("userId", call.user["id"])
                add("comment", call.json["comment"])
                addProperty("status", "pending")
                addProperty("creationDate", java.time.OffsetDateTime.now().format(PORTAL_DATE))
                add("attachments", JsonArray().apply {
                    attachments.forEach { id -> add(attachmentJson(call, stored.first { it["id"].asLong == id.asLong })) }
                })
            }
            content.getAsJsonArray("attempts").add(attempt)
            // The assignment waits for its review.
            if (enrollment["contentId"].asLong == contentId) {
                enrollment.addProperty("status", "pending")
            } else {
                enrollment.getAsJsonObject("materials").addProperty(contentId.toString(), "pending")
            }
            enrollment.addProperty("updated", tick())
            JsonObject().apply {
                addProperty("code", "success")
                add("attempt", attemptJson(attempt))
            }
        }

        post(MAPI + "assignment/{contentId}/attempt/attachment/create$suffix") { call ->
            val contentId = call.params["contentId"]!!.toLong()
            enrollmentOf(call, contentId) ?: return@post Reply(404)
            if (call.json["fileSize"].asLong > content["maxAttachmentSize"].asLong) {
                return@post JsonObject().apply {
                    addProperty("code", "max_size")
                    addProperty("id", 0)
                    addProperty("url", "")
                }
            }
            val id = tick()
            content.getAsJsonArray("attachments").add(JsonObject().apply {
                addProperty("id", id)
                add("title", call.json["title"])
            })
            JsonObject().apply {
                addProperty("code", "success")
                addProperty("id", id)
                addProperty("url", "https://${call.header("Host")}/files/attachments/$id")
            }
        }
    }

    // The upload URL handed out above takes the file as the body of a PUT.
    put("files/attachments/{id}") { call ->
        val attachment = content.getAsJsonArray("attachments").map { it.asJsonObject }
            .find { it["id"].asString == call.params["id"] } ?: return@put Reply(404)
        attachment.addProperty("size", call.body.toByteArray().size)
        attachment.addProperty("text", call.body)
        Unit
    }

    // The questions bank: the address of the learner's page, and the page, which lists the bank's
    // questions with their answers as they stand.
    get(MAPI + "questions_bank/url") { call ->
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/questions-bank/${call.user["id"].asLong}") }
    }
    get("questions-bank/{userId}") {
        val rows = content.getAsJsonArray("questionsBank").joinToString("") { entry ->
            val question = entry.asJsonObject
            "<section><h3>${question["category"].asString}</h3><p>${question["question"].asString}</p><p>${question["answer"].asString}</p></section>"
        }
        val html = "<html><body><h1>Questions bank</h1>$rows</body></html>"
        Reply(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), html.toByteArray())
    }
}

private val Portal.content: JsonObject get() = data.getAsJsonObject("content")

/** Moves the content clock on and gives its new value. */
private fun Portal.tick(): Long {
    val next = content["clock"].asLong + 1
    content.addProperty("clock", next)
    return next
}

private fun Portal.item(id: Long): JsonObject? =
    content.getAsJsonArray("items").map { it.asJsonObject }.find { it["id"].asLong == id }

private fun Portal.inCatalog(id: Long) =
    content.getAsJsonArray("catalog").any { category -> category.asJsonObject.getAsJsonArray("items").any { it.asLong == id } }

private fun Portal.enrollmentsOf(call: Call): List<JsonObject> {
    val userId = call.user["id"].asLong
    return content.getAsJsonArray("enrollments").map { it.asJsonObject }.filter { it["userId"].asLong == userId }
}

/** The user's enrolment that holds [contentId]: its own, or that of the course it is a material of. */
private fun Portal.enrollmentOf(call: Call, contentId: Long): JsonObject? = enrollmentsOf(call).find { enrollment ->
    val id = enrollment["contentId"].asLong
    id == contentId || materialIds(item(id)!!).contains(contentId)
}

private fun Portal.removeEnrollments(filter: (JsonObject) -> Boolean): Boolean {
    val enrollments = content.getAsJsonArray("enrollments")
    val removed = enrollments.filter { filter(it.asJsonObject) }
    removed.forEach { enrollments.remove(it) }
    if (removed.isNotEmpty()) tick()
    return removed.isNotEmpty()
}

private fun trackCourseIds(item: JsonObject): List<Long> =
    item.getAsJsonObject("learningTrack")?.getAsJsonArray("stages")
        ?.flatMap { stage -> stage.asJsonObject.getAsJsonArray("courses").map { it.asJsonObject["id"].asLong } }.orEmpty()

private fun materialIds(item: JsonObject): List<Long> =
    item.getAsJsonArray("chapters")?.flatMap { chapter -> chapter.asJsonObject.getAsJsonArray("items").map { it.asLong } }.orEmpty()

private fun statusOf(enrollment: JsonObject, contentId: Long): String =
    if (enrollment["contentId"].asLong == contentId) enrollment["status"].asString
    else enrollment.getAsJsonObject("materials")[contentId.toString()]?.asString ?: "not_started"

private fun progressJson(status: String) = JsonObject().apply {
    addProperty("status", status)
    addProperty("progress", if (status == "complete") "100" else "0")
}

private fun fileBytes(item: JsonObject): ByteArray = item["fileText"]?.asString.orEmpty().toByteArray()

/** The learner's list: every enrolled item, in full when it changed after [since]. */
private fun Portal.contentList(call: Call, since: String): JsonObject {
    val sinceValue = since.toLongOrNull() ?: 0
    content.addProperty("lastSince", since)
    return JsonObject().apply {
        addProperty("timeStamp", content["clock"].asString)
        addProperty("user_profile_changed", false)
        addProperty("sortType", "server")
        addProperty("sortColumn", "")
        addProperty("orderAsc", true)
        add("items", JsonArray().apply { enrollmentsOf(call).forEach { add(itemJson(call, it, sinceValue)) } })
        add("trainingTypes", JsonArray())
    }
}

private fun Portal.itemJson(call: Call, enrollment: JsonObject, since: Long): JsonObject {
    val item = item(enrollment["contentId"].asLong)!!
    val changed = since == 0L || maxOf(item["updated"].asLong, enrollment["updated"].asLong) > since
    val json = if (changed) detailsJson(call, item, statusOf(enrollment, item["id"].asLong)) else skeletonJson(item)
    if (changed) {
        json.add("enrollmentId", enrollment["id"])
        json.add("enrollmentType", enrollment["type"])
    }
    item.getAsJsonArray("chapters")?.let { chapters ->
        json.add("chapters", JsonArray().apply {
            chapters.forEach { chapterElement ->
                val chapter = chapterElement.asJsonObject
                add((if (changed) chapter.deepCopy() else JsonObject().apply { add("id", chapter["id"]) }).apply {
                    add("items", JsonArray().apply {
                        chapter.getAsJsonArray("items").forEach { id ->
                            val material = item(id.asLong)!!
                            add(if (changed) detailsJson(call, material, statusOf(enrollment, id.asLong)) else skeletonJson(material))
                        }
                    })
                })
            }
        })
    }
    return json
}

private fun skeletonJson(item: JsonObject) = JsonObject().apply {
    add("id", item["id"])
    add("type", item["type"])
    item["learningTrack"]?.let { add("learningTrack", it.deepCopy()) }
}

/** An item as the app reads it, with a link to its file and the learner's progress. */
private fun detailsJson(call: Call, item: JsonObject, status: String) = item.deepCopy().apply {
    listOf("updated", "fileText", "fileName", "externalUrl", "chapters").forEach { remove(it) }
    item["fileName"]?.let { addProperty("contentUrl", "https://${call.header("Host")}/files/content/${item["id"].asLong}/${it.asString}") }
    item["url"]?.let { add("contentUrl", it) }
    add("progress", progressJson(status))
}

private fun Portal.catalogItemJson(call: Call, id: Long): JsonObject {
    val item = item(id)!!
    val enrollment = enrollmentsOf(call).find { it["contentId"].asLong == id }
    return detailsJson(call, item, enrollment?.let { statusOf(it, id) } ?: "not_started").apply {
        addProperty("isAlreadyAssigned", enrollment != null)
        addProperty("status", enrollment?.let { statusOf(it, id) } ?: "not_started")
        remove("progress")
    }
}

private fun assignResult(success: Int, status: String) = JsonObject().apply {
    addProperty("success", success)
    addProperty("status", status)
}

private fun Portal.task(id: String): JsonObject? =
    content.getAsJsonArray("downloadTasks").map { it.asJsonObject }.find { it["id"].asString == id }

/** Items that need packing (a course's presentations, quizzes, ...) get a task that packs them. */
private fun Portal.prepareDownload(call: Call, contentId: Long): Any {
    item(contentId)?.takeIf { enrollmentOf(call, contentId) != null } ?: return Reply(404)
    val task = JsonObject().apply {
        addProperty("id", tick())
        addProperty("contentId", contentId)
    }
    content.getAsJsonArray("downloadTasks").add(task)
    return JsonObject().apply { add("taskId", task["id"]) }
}

/** The URL a player opens for the item of the call, and the enrolment it is viewed under. */
private fun Portal.viewable(call: Call): Pair<String, JsonObject>? {
    val contentId = call.params["contentId"]!!.toLong()
    val enrollment = enrollmentOf(call, contentId) ?: return null
    return "https://${call.header("Host")}/view/$contentId" to enrollment
}

private fun viewState(enrollment: JsonObject, contentId: String): JsonElement {
    val view = enrollment.getAsJsonObject("views")?.getAsJsonObject(contentId) ?: return JsonObject()
    return view.deepCopy().apply { addProperty("lastState", "") }
}

private fun Portal.attemptsOf(call: Call, contentId: Long) = JsonArray().apply {
    content.getAsJsonArray("attempts").map { it.asJsonObject }
        .filter { it["contentId"].asLong == contentId && it["userId"].asLong == call.user["id"].asLong }
        .forEach { add(attemptJson(it)) }
}

private fun attemptJson(attempt: JsonObject) = JsonObject().apply {
    listOf(
        "id", "comment", "status", "attachments", "creationDate", "score", "statusDescription", "reviewerId", "reviewerName",
        "reviewerAvatarUrl", "reviewerComment", "reviewCreationDate", "reviewAttachments",
    ).forEach { add(it, attempt[it]) }
}

private fun attachmentJson(call: Call, attachment: JsonObject) = JsonObject().apply {
    add("id", attachment["id"])
    add("fileName", attachment["title"])
    add("fileSize", attachment["size"])
    addProperty("url", "https://${call.header("Host")}/files/attachments/${attachment["id"].asLong}")
}
