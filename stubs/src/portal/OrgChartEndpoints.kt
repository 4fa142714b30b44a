// Part of the stand-in portal server (see PortalServer), registered by peopleEndpoints: the org chart's
// own parts over the departments and cards that ProfileEndpoints keeps (data/profile.json): the diagram
// page, what the employee list can be filtered by, and the filters' test of an employee (used by the
// employee list there). The user fields one can filter by are named in data/people.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun Portal.orgChartEndpoints() {
    val departments = { data.getAsJsonArray("departments").map { it.asJsonObject } }
    val cards = { data.getAsJsonArray("cards").map { it.asJsonObject } }
    val name = { uid: String -> cards().find { it["uid"].asString == uid }?.let { "${it["firstName"].asString} ${it["lastName"].asString}" } }

    post(MAPI + "orgchart/url") { call ->
        call.user
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/orgchart/diagram") }
    }

    get("orgchart/diagram") {
        fun branch(parent: String?): String = departments().filter { it["parentId"].string == parent }.joinToString("") { department ->
            val id = department["id"].asString
            val supervisor = department["supervisor"].string?.let { uid ->
                "<p onclick=\"OrgChartConnector.onSelectSupervisor('$uid')\">${name(uid)}</p>"
            }.orEmpty()
            "<li id=\"$id\"><b onclick=\"OrgChartConnector.onSelectDepartment('$id')\">${department["name"].asString}</b>$supervisor" +
                "<ul>${branch(id)}</ul></li>"
        }
        page(
            "Org chart",
            "<ul>${branch(null)}</ul><script>window.showDepartment = function (id) { document.getElementById(id).scrollIntoView(); };" +
                "OrgChartConnector.onInit();</script>"
        )
    }

    get(MAPI + "orgchart/filter/list") { call ->
        call.user
        val fields = data.getAsJsonObject("people").getAsJsonObject("orgChart").getAsJsonArray("filterFields").map { it.asString }
        fun supervisors(key: String) = JsonArray().apply {
            cards().mapNotNull { it[key].string }.distinct().forEach { uid ->
                val card = cards().first { it["uid"].asString == uid }
                add(JsonObject().apply {
                    addProperty("id", uid)
                    addProperty("name", name(uid))
                    addProperty("avatar_url", null as String?)
                    add("job_title", card["jobTitle"])
                    addProperty("is_hidden", false)
                })
            }
        }
        JsonObject().apply {
            add("supervisors", supervisors("supervisor"))
            add("co_supervisors", supervisors("coSupervisor"))
            add("departments", JsonArray().apply {
                departments().forEach { add(JsonObject().apply { add("id", it["id"]); add("name", it["name"]); add("color", it["color"]); add("parent_id", it["parentId"]) }) }
            })
            add("user_fields", JsonArray().apply {
                fields.forEach { id ->
                    val values = cards().flatMap { card -> card.getAsJsonArray("fields").map { it.asJsonObject }.filter { it["id"].asString == id } }
                    add(JsonObject().apply {
                        addProperty("id", id)
                        add("name", values.firstOrNull()?.get("name"))
                        add("values", JsonArray().apply { values.map { it["value"].asString }.distinct().sorted().forEach(::add) })
                    })
                }
            })
            add("leave_statuses", JsonArray().apply {
                cards().mapNotNull { it.getAsJsonObject("leaveStatus")?.get("reason")?.asString }.distinct().forEach(::add)
            })
        }
    }
}

private val JsonElement?.string: String? get() = this?.takeUnless { it.isJsonNull }?.asString

/**
 * Whether the employee of [card] passes the org chart's filters in an employee list request: the
 * supervisors, functional supervisors, leave statuses and user field values chosen (a birthdate by
 * its month, 1 to 12).
 */
internal fun orgChartFilterMatches(card: JsonObject, filter: JsonObject): Boolean {
    fun chosen(key: String) = filter.getAsJsonArray(key)?.map { it.asString }?.toSet()
    val supervisors = chosen("supervisor_ids")
    val coSupervisors = chosen("co_supervisor_ids")
    val leaveStatuses = chosen("leave_statuses")
    val fields = card.getAsJsonArray("fields").map { it.asJsonObject }
    val userFields = filter.getAsJsonArray("user_fields")?.map { it.asJsonObject }.orEmpty().all { wanted ->
        val values = wanted.getAsJsonArray("values").map { it.asString }
        fields.filter { it["id"].asString == wanted["key"].asString }.any { field ->
            val value = field["value"].asString
            if (field["id"].asString == "birthdate") value.substring(5, 7).toInt().toString() in values else value in values
        }
    }
    return (supervisors == null || card["supervisor"].string in supervisors) &&
        (coSupervisors == null || card["coSupervisor"].string in coSupervisors) &&
        (leaveStatuses == null || card.getAsJsonObject("leaveStatus")?.get("reason")?.asString in leaveStatuses) &&
        userFields
}
