// Part of the stand-in portal server (see PortalServer): the users' profiles beyond their reading
// (AccountEndpoints' user/profile_info): the fields a user edits, the leave status's visibility and
// the avatar, uploaded as an image within the account's avatar limits and served back, or removed;
// and what colleagues see: the public card, the org chart's employee cards, departments and employee
// lists. Seed: data/profile.json, whose cards also give each user's fields and leave status.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayInputStream
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap
import javax.imageio.ImageIO

/** The avatars' images, by file name. */
private val avatarFiles = WeakHashMap<Portal, MutableMap<String, ByteArray>>()
private val Portal.avatars get() = synchronized(avatarFiles) { avatarFiles.getOrPut(this) { mutableMapOf() } }

/** Codes of the avatar replies' "error_code". */
private const val FILE_TOO_LARGE = "2"
private const val INVALID_SIZE = "3"

fun profileEndpoints(portal: Portal) = with(portal) {
    users.forEach { user -> card(user)?.let { user.getAsJsonObject("profile").seedFrom(it) } }

    post(MAPI + "user/profile_fields/update") { call ->
        val user = call.user
        val fields = call.json.getAsJsonArray("fields")?.map { it.asJsonObject } ?: return@post Reply(400, errorCode(USER_FIELD_NOT_EXIST))
        val own = user.getAsJsonObject("profile").getAsJsonArray("userFields").map { it.asJsonObject }
        fields.forEach { field ->
            val userField = own.find { it["id"].asString == field["key"]?.asString }
                ?: return@post Reply(400, errorCode(USER_FIELD_NOT_EXIST))
            if (!userField.getAsJsonObject("settings")["isEditable"].asBoolean) return@post Reply(400, errorCode(NOT_EDITABLE))
            if (userField["id"].asString == "phone" && !field["value"].asString.matches(PHONE)) {
                return@post Reply(400, errorCode(INCORRECT_PHONE_FORMAT))
            }
        }
        fields.forEach { field ->
            val id = field["key"].asString
            own.first { it["id"].asString == id }.add("value", field["value"])
            card(user)?.getAsJsonArray("fields")?.map { it.asJsonObject }?.find { it["id"].asString == id }?.add("value", field["value"])
        }
        Unit
    }

    post(MAPI + "user/work_leave_status/visibility/update") { call ->
        val status = call.user.getAsJsonObject("profile").getAsJsonObject("leaveStatus") ?: return@post Reply(400, JsonObject())
        status.add("is_visible", call.json["visible"])
        Unit
    }

    get(MAPI + "usercard/{uid}") { call ->
        call.user
        val user = userByUid(call.params["uid"]) ?: return@get Reply(404)
        val card = card(user) ?: return@get Reply(404)
        JsonObject().apply {
            addProperty("id", card["uid"].asString)
            addProperty("status", if (user["active"].asBoolean && !user["deleted"].asBoolean) 0 else 1)
            add("first_name", card["firstName"])
            add("last_name", card["lastName"])
            add("login", user["login"])
            add("job_title", card["jobTitle"])
            add("avatar_url", avatar(user))
            add("original_avatar_url", avatar(user))
            add("supervisor", person(card["supervisor"]))
            add("co_supervisor", person(card["coSupervisor"]))
            add("department", department(card["department"].asStringOrNull)?.let { dep ->
                JsonObject().apply { add("id", dep["id"]); add("name", dep["name"]) }
            })
            add("groups", JsonArray().apply {
                listOf("contacts", "personal", "other").forEach { group ->
                    val fields = fields(card).filter { it["group"].asString == group }
                    if (fields.isNotEmpty()) add(JsonObject().apply {
                        addProperty("id", group)
                        add("fields", JsonArray().apply {
                            fields.forEach { add(JsonObject().apply { listOf("id", "name", "value", "icon").forEach { key -> add(key, it[key]) } }) }
                        })
                    })
                }
            })
            add("work_leave_status", visibleLeaveStatus(user))
            add("awards", JsonArray().apply {
                card.getAsJsonArray("awards").map { it.asJsonObject }.forEach { award ->
                    add(JsonObject().apply {
                        add("id", award["id"])
                        add("award_title", award["title"])
                        add("award_image", JsonObject().apply { addProperty("image_type", "cup"); add("image_url", JsonNull.INSTANCE) })
                    })
                }
            })
        }
    }

    get(MAPI + "orgchart/employee/{uid}") { call ->
        call.user
        val user = userByUid(call.params["uid"]) ?: return@get Reply(404)
        val card = card(user) ?: return@get Reply(404)
        JsonObject().apply {
            add("id", card["uid"])
            add("name", user.getAsJsonObject("profile")["name"])
            add("avatar_url", avatar(user))
            add("original_avatar_url", avatar(user))
            add("department", department(card["department"].asStringOrNull)?.let { dep ->
                JsonObject().apply { add("id", dep["id"]); add("name", dep["name"]); add("color", dep["color"]) }
            })
            add("user_fields", JsonArray().apply {
                fields(card).forEach { add(JsonObject().apply { listOf("id", "name", "value", "icon", "group").forEach { key -> add(key, it[key]) } }) }
                add(JsonObject().apply { addProperty("id", "job_title"); addProperty("name", "Job title"); add("value", card["jobTitle"]); addProperty("group", "other") })
            })
            add("supervisor", supervisor(card["supervisor"]))
            add("co_supervisor", supervisor(card["coSupervisor"]))
            add("work_leave_status", visibleLeaveStatus(user))
        }
    }

    get(MAPI + "orgchart/department/{id}") { call ->
        call.user
        val department = department(call.params["id"]) ?: return@get Reply(404)
        val members = cards.filter { it["department"].asStringOrNull in departmentTree(department["id"].asString) }
        JsonObject().apply {
            add("name", department["name"])
            add("color", department["color"])
            add("description", department["description"])
            add("supervisor", supervisor(department["supervisor"]))
            add("co_supervisor", JsonNull.INSTANCE)
            addProperty("employee_count", members.size)
            addProperty("current_department_employee_count", members.count { it["department"].asStringOrNull == department["id"].asString })
        }
    }

    post(MAPI + "orgchart/department/list") { call ->
        call.user
        val query = call.json["search_string"]?.asString.orEmpty()
        JsonObject().apply {
            add("departments", JsonArray().apply {
                departments.filter { it["name"].asString.contains(query, ignoreCase = true) }.forEach { add(departmentJson(it)) }
            })
        }
    }

    post(MAPI + "orgchart/employee/list") { call ->
        call.user
        val filter = call.json
        val departmentIds = filter.getAsJsonArray("department_ids")?.map { it.asString }
        val include = (filter["include_child_departments"] ?: filter["has_sub_departments"])?.asBoolean ?: true
        val allowed = departmentIds?.flatMap { if (include) departmentTree(it) else listOf(it) }?.toSet()
        val query = (filter["search_string"] ?: filter["query"])?.asString.orEmpty()
        val matching = cards.filter { card ->
            (allowed == null || card["department"].asStringOrNull in allowed) && orgChartFilterMatches(card, filter) &&
                "${card["firstName"].asString} ${card["lastName"].asString}".contains(query, ignoreCase = true)
        }
        val start = filter["page_token"]?.takeUnless { it.isJsonNull }?.asString?.toInt() ?: 0
        val size = filter["page_size"]?.asInt ?: matching.size
        val page = matching.drop(start).take(size)
        JsonObject().apply {
            add("employees", JsonArray().apply {
                page.forEach { card ->
                    val user = userByUid(card["uid"].asString)!!
                    add(JsonObject().apply {
                        add("id", card["uid"])
                        add("name", user.getAsJsonObject("profile")["name"])
                        add("avatar_url", avatar(user))
                        add("department_id", card["department"])
                        add("supervisor_id", card["supervisor"])
                        add("co_supervisor_id", card["coSupervisor"])
                        add("profile_fields", JsonArray().apply {
                            fields(card).forEach { add(JsonObject().apply { listOf("id", "value", "icon", "group").forEach { key -> add(key, it[key]) } }) }
                        })
                    })
                }
            })
            add("departments", JsonArray().apply { departments.forEach { add(departmentJson(it)) } })
            add("supervisors", JsonArray().apply {
                page.flatMap { listOf(it["supervisor"], it["coSupervisor"]) }.mapNotNull(::supervisor).distinctBy { it["id"].asString }.forEach(::add)
            })
            add("user_fields", JsonArray().apply {
                cards.flatMap(::fields).distinctBy { it["id"].asString }.forEach { add(JsonObject().apply { add("id", it["id"]); add("name", it["name"]) }) }
            })
            addProperty("page_token", if (start + size < matching.size) (start + size).toString() else null)
        }
    }
    post(MAPI + "user/avatar") { call ->
        val user = call.user
        val limits = account.getAsJsonObject("features").getAsJsonObject("settings").getAsJsonObject("avatar")
        val image = ImageIO.read(ByteArrayInputStream(call.bytes)) ?: return@post Reply(400, errorCode(INVALID_SIZE))
        val side = minOf(image.width, image.height)
        when {
            call.bytes.size > limits["maxFileSize"].asInt -> Reply(400, errorCode(FILE_TOO_LARGE))
            side < limits["minSideSize"].asInt || maxOf(image.width, image.height) > limits["maxSideSize"].asInt ->
                Reply(400, errorCode(INVALID_SIZE))
            else -> {
                val name = "${user["id"].asLong}-${avatars.size + 1}.png"
                avatars[name] = call.bytes
                val url = "https://${call.header("Host")}/avatars/$name"
                user.getAsJsonObject("profile").addProperty("userAvatarUrl", url)
                JsonObject().apply { addProperty("avatarUrl", url) }
            }
        }
    }

    delete(MAPI + "user/avatar") { call ->
        call.user.getAsJsonObject("profile").addProperty("userAvatarUrl", "")
        Unit
    }

    get("avatars/{name}") { call ->
        val image = avatars[call.params["name"]] ?: return@get Reply(404)
        Reply(200, null, mapOf("Content-Type" to "image/png"), image)
    }
}

/** Codes of the profile fields replies' "error_code". */
private const val USER_FIELD_NOT_EXIST = "0"
private const val INCORRECT_PHONE_FORMAT = "2"
private const val NOT_EDITABLE = "3"
private val PHONE = Regex("\\+?[0-9][0-9 ()-]{4,}")

private val Portal.cards: List<JsonObject> get() = data.getAsJsonArray("cards").map { it.asJsonObject }
private val Portal.departments: List<JsonObject> get() = data.getAsJsonArray("departments").map { it.asJsonObject }

private fun Portal.card(user: JsonObject): JsonObject? =
    cards.find { it["uid"].asString == user.getAsJsonObject("profile")["userUid"].asString }

private fun Portal.userByUid(uid: String?): JsonObject? = users.find { it.getAsJsonObject("profile")["userUid"].asString == uid }

private fun fields(card: JsonObject): List<JsonObject> = card.getAsJsonArray("fields").map { it.asJsonObject }

private val JsonElement?.asStringOrNull: String? get() = this?.takeUnless { it.isJsonNull }?.asString

private fun Portal.department(id: String?): JsonObject? = departments.find { it["id"].asString == id }

/** [id] and the departments under it. */
private fun Portal.departmentTree(id: String): List<String> =
    listOf(id) + departments.filter { it["parentId"].asStringOrNull == id }.flatMap { departmentTree(it["id"].asString) }

private fun departmentJson(department: JsonObject) = JsonObject().apply {
    add("id", department["id"])
    add("name", department["name"])
    add("color", department["color"])
    add("parent_id", department["parentId"])
}

private fun Portal.avatar(user: JsonObject): JsonElement =
    user.getAsJsonObject("profile")["userAvatarUrl"]?.asString?.takeIf { it.isNotEmpty() }?.let(::JsonPrimitive) ?: JsonNull.INSTANCE

/** A person as the public card names a supervisor. */
private fun Portal.person(uid: JsonElement?): JsonElement {
    val user = userByUid(uid.asStringOrNull) ?: return JsonNull.INSTANCE
    val card = card(user)!!
    return JsonObject().apply {
        add("id", card["uid"])
        add("first_name", card["firstName"])
        add("last_name", card["lastName"])
        add("login", user["login"])
        add("avatar_url", avatar(user))
    }
}

/** A supervisor as the org chart gives one. */
private fun Portal.supervisor(uid: JsonElement?): JsonObject? {
    val user = userByUid(uid.asStringOrNull) ?: return null
    val card = card(user)!!
    return JsonObject().apply {
        add("id", card["uid"])
        add("name", user.getAsJsonObject("profile")["name"])
        add("avatar_url", avatar(user))
        add("job_title", card["jobTitle"])
        addProperty("is_hidden", false)
    }
}

/** The leave status as others see it: only while its owner shows it. */
private fun visibleLeaveStatus(user: JsonObject): JsonElement =
    user.getAsJsonObject("profile").getAsJsonObject("leaveStatus")?.takeIf { it["is_visible"].asBoolean } ?: JsonNull.INSTANCE

/** A user's own fields (profile_info's userFields) and leave status, from the user's card. */
private fun JsonObject.seedFrom(card: JsonObject) {
    add("userFields", JsonArray().apply {
        fields(card).forEach { field ->
            add(JsonObject().apply {
                add("id", field["id"])
                add("type", field["id"])
                add("value", field["value"])
                add("settings", JsonObject().apply { add("isEditable", field["editable"]); addProperty("maxSize", 500) })
            })
        }
    })
    card.getAsJsonObject("leaveStatus")?.let { status ->
        val date = { days: String -> OffsetDateTime.now(ZoneOffset.ofHours(3)).plusDays(status[days].asLong).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")) }
        add("leaveStatus", JsonObject().apply {
            add("reason", status["reason"])
            addProperty("start_date", date("startDaysFromNow"))
            addProperty("end_date", date("endDaysFromNow"))
            add("is_visible", status["is_visible"])
        })
    }
}

private fun errorCode(code: String) = JsonObject().apply { addProperty("error_code", code) }
