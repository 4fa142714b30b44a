// Part of the stand-in portal server (see PortalServer), registered by peopleEndpoints: the questions
// and answers of a course or learning path, asked and answered by the portal's users, with their
// attachments (an upload address handed out first, the file then put there). Seed: data/people.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime

internal fun Portal.questionsAnswersEndpoints() {
    val qa = { data.getAsJsonObject("people").getAsJsonObject("questionsAnswers") }
    val questions = { qa().getAsJsonArray("questions").map { it.asJsonObject } }
    val attachments = { qa().getAsJsonArray("attachments").map { it.asJsonObject } }
    val nextId = { qa()["nextId"].asLong.also { qa().addProperty("nextId", it + 1) } }
    val reply = { key: String, value: JsonObject -> JsonObject().apply { addProperty("code", "0"); add(key, value) } }

    fun attachmentsOf(ids: JsonArray?): JsonArray? = JsonArray().apply {
        ids?.forEach { id ->
            val attachment = attachments().find { it["id"].asLong == id.asLong && it.has("size") } ?: return null
            add(id)
            attachment.addProperty("attached", true)
        }
    }

    fun authored(user: JsonObject, text: String, attachmentIds: JsonArray) = JsonObject().apply {
        addProperty("id", "qa-${nextId()}")
        addProperty("author", user["id"].asLong)
        addProperty("date", OffsetDateTime.now().format(PORTAL_DATE))
        addProperty("text", text)
        add("attachments", attachmentIds)
    }

    fun entryJson(entry: JsonObject) = JsonObject().apply {
        val author = user(entry["author"].asLong)!!
        addProperty("id", entry["id"].asString)
        addProperty("author_id", author["id"].asLong)
        addProperty("author_uid", author.getAsJsonObject("profile")["userUid"].asString)
        addProperty("author_name", author.getAsJsonObject("profile")["name"].asString)
        addProperty("author_avatar_url", author.getAsJsonObject("profile")["userAvatarUrl"].asString)
        addProperty("is_author_deleted", author["deleted"].asBoolean)
        addProperty("creation_date", entry["date"].asString)
        addProperty("text", entry["text"].asString)
        add("attachments", JsonArray().apply {
            entry.getAsJsonArray("attachments").forEach { id ->
                val attachment = attachments().first { it["id"].asLong == id.asLong }
                add(JsonObject().apply { addProperty("id", id.asLong); add("name", attachment["name"]) })
            }
        })
    }

    fun questionJson(question: JsonObject) = entryJson(question).apply {
        question["moduleId"]?.let { id -> add("module", JsonObject().apply { add("id", id); addProperty("is_deleted", false) }) }
        question["trainingId"]?.let { id -> add("training", JsonObject().apply { add("id", id); addProperty("is_deleted", false) }) }
        add("answers", JsonArray().apply {
            question.getAsJsonArray("answers").forEach { answer ->
                add(entryJson(answer.asJsonObject).apply { addProperty("is_consultant", answer.asJsonObject["consultant"]?.asBoolean == true) })
            }
        })
    }

    get(MAPI + "qa/list/{COURSE_ID}") { call ->
        call.user
        val contentId = call.params["COURSE_ID"]!!.toLong()
        JsonObject().apply {
            addProperty("code", "0")
            add("questions_info", JsonObject().apply {
                add("questions", JsonArray().apply { questions().filter { it["contentId"].asLong == contentId }.forEach { add(questionJson(it)) } })
            })
        }
    }
    post(MAPI + "qa/question/create/{COURSE_ID}") { call ->
        val draft = call.json
        val ids = attachmentsOf(draft.getAsJsonArray("attachments_ids")) ?: return@post JsonObject().apply { addProperty("code", "1") }
        if (draft["text"].asString.isBlank() && ids.isEmpty) return@post JsonObject().apply { addProperty("code", "1") }
        val question = authored(call.user, draft["text"].asString.trim(), ids).apply {
            addProperty("contentId", call.params["COURSE_ID"]!!.toLong())
            draft["module_id"]?.takeUnless { it.isJsonNull }?.let { add("moduleId", it) }
            draft["training_id"]?.takeUnless { it.isJsonNull }?.let { add("trainingId", it) }
            add("answers", JsonArray())
        }
        qa().getAsJsonArray("questions").add(question)
        reply("question", questionJson(question))
    }
    post(MAPI + "qa/answer/create/{QUESTION_ID}") { call ->
        val question = questions().find { it["id"].asString == call.params["QUESTION_ID"] } ?: return@post JsonObject().apply { addProperty("code", "1") }
        val ids = attachmentsOf(call.json.getAsJsonArray("attachments_ids")) ?: return@post JsonObject().apply { addProperty("code", "1") }
        val answer = authored(call.user, call.json["text"].asString.trim(), ids)
        question.getAsJsonArray("answers").add(answer)
        reply("answer", entryJson(answer).apply { addProperty("is_consultant", false) })
    }
    post(MAPI + "qa/course/{COURSE_ID}/attachment") { call ->
        call.user
        if (call.json["size"].asLong > qa()["maxAttachmentSize"].asLong) return@post JsonObject().apply { addProperty("error_code", "1") }
        val id = nextId()
        qa().getAsJsonArray("attachments").add(JsonObject().apply {
            addProperty("id", id)
            add("name", call.json["name"])
        })
        JsonObject().apply {
            addProperty("error_code", "0")
            addProperty("url", "https://${call.header("Host")}/qa/files/$id")
            addProperty("attachment_id", id)
        }
    }
    put("qa/files/{id}") { call ->
        val attachment = attachments().find { it["id"].asString == call.params["id"] } ?: return@put Reply(404)
        attachment.addProperty("size", call.bytes.size)
        attachment.addProperty("text", String(call.bytes))
        Unit
    }
    get("qa/files/{id}") { call ->
        val attachment = attachments().find { it["id"].asString == call.params["id"] && it.has("size") } ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "application/octet-stream"), attachment["text"].asString.toByteArray())
    }
    get(MAPI + "content/attachment/{attachmentId}/download_url") { call ->
        call.user
        val attachment = attachments().find { it["id"].asString == call.params["attachmentId"] && it.has("size") } ?: return@get Reply(404)
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/qa/files/${attachment["id"].asLong}") }
    }
}
