// Part of the stand-in portal server (see PortalServer): achievements and awards. Each person's points
// history, badges and certificates (files under /files/certificates/), the leaderboards computed from the
// points (the company's from all of them, a course's from the points earned in it, ties sharing a rank);
// the awards pages (/awards/...) that talk to the app through js/AwardsJSInterface*.js, the awards an
// employee got through the mobile API gateway, and the award images' manifest. Seed: data/achievements.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.OffsetDateTime
import javax.imageio.ImageIO

fun achievementsEndpoints(portal: Portal) = with(portal) {
    get(MAPI + "achievements/list") { call ->
        val uid = call.asked()
        val person = person(uid) ?: return@get Reply(404)
        val host = call.header("Host")
        JsonObject().apply {
            addProperty("isGamificationEnabled", true)
            addProperty("userRank", rank(0, uid))
            addProperty("totalPoints", points(uid).sumOf { it["points"].asInt })
            add("points", JsonArray().apply {
                points(uid).forEach { add(JsonObject().apply { copy(it, "date", "courseTitle", "points") }) }
            })
            add("badges", JsonArray().apply {
                awardedBadges(uid).forEach { awarded ->
                    val badge = achievementsPart.getAsJsonArray("badges").map { it.asJsonObject }.first { it["id"] == awarded["badge"] }
                    add(JsonObject().apply {
                        copy(badge, "id", "title", "description")
                        addProperty("iconUrl", "https://$host/files/achievements/badges/${badge["id"].asLong}.png")
                        add("date", awarded["date"])
                    })
                }
            })
            add("certificates", JsonArray().apply {
                certificates().filter { it["user"].asString == person["uid"].asString }.forEach { certificate ->
                    add(JsonObject().apply {
                        copy(certificate, "id", "courseTitle", "completionDate", "dueDate")
                        addProperty("certificateUrl", "https://$host/files/certificates/${certificate["id"].asLong}.pdf")
                    })
                }
            })
        }
    }
    get(MAPI + "user/leaderboards") { call ->
        val uid = call.user.getAsJsonObject("profile")["userUid"].asString
        JsonObject().apply {
            add("leaderboards", JsonArray().apply {
                leaderboards().filter { rank(it["id"].asLong, uid) > 0 }.forEach { add(JsonObject().apply { copy(it, "id", "name") }) }
            })
        }
    }
    get(MAPI + "achievements/leaderboard/{groupId}") { call ->
        val uid = call.asked()
        val groupId = call.params["groupId"]!!.toLong()
        if (leaderboards().none { it["id"].asLong == groupId }) return@get Reply(404)
        JsonObject().apply {
            addProperty("userRank", rank(groupId, uid))
            add("leaderboard", JsonArray().apply {
                standings(groupId).forEach { (person, total) ->
                    add(JsonObject().apply {
                        addProperty("rank", rank(groupId, person["uid"].asString))
                        add("userId", person["userId"])
                        add("userUid", person["uid"])
                        add("avatarUrl", person["avatarUrl"])
                        addProperty("name", name(person))
                        addProperty("totalPoints", total)
                        addProperty("totalBadges", awardedBadges(person["uid"].asString).size)
                    })
                }
            })
        }
    }
    // Files are fetched as they are linked, without the account headers.
    get("files/certificates/{name}") { call ->
        val certificate = certificates().find { "${it["id"].asLong}.pdf" == call.params["name"] } ?: return@get Reply(404)
        val text = "%PDF-1.4 Certificate: ${name(person(certificate["user"].asString)!!)}, ${certificate["courseTitle"].asString}"
        Reply(200, null, mapOf("Content-Type" to "application/pdf"), text.toByteArray())
    }
    get("files/achievements/badges/{name}") { solidPng(Color(0xF9AB00)) }
    awardsEndpoints()
}

private val Portal.achievementsPart: JsonObject get() = data.getAsJsonObject("achievements")
private val Portal.awardsPart: JsonObject get() = data.getAsJsonObject("awards")

private fun Portal.people() = achievementsPart.getAsJsonArray("people").map { it.asJsonObject }
private fun Portal.person(uid: String) = people().find { it["uid"].asString == uid }
private fun name(person: JsonObject) = "${person["firstName"].asString} ${person["lastName"].asString}"
private fun Portal.certificates() = achievementsPart.getAsJsonArray("certificates").map { it.asJsonObject }
private fun Portal.leaderboards() = achievementsPart.getAsJsonArray("leaderboards").map { it.asJsonObject }
private fun Portal.awardedBadges(uid: String) = achievementsPart.getAsJsonArray("awardedBadges").map { it.asJsonObject }
    .filter { it["user"].asString == uid }.sortedByDescending { it["date"].asString }

/** A person's points, the newest first. */
private fun Portal.points(uid: String) = achievementsPart.getAsJsonArray("points").map { it.asJsonObject }
    .filter { it["user"].asString == uid }.sortedByDescending { it["date"].asString }

/** The people on a leaderboard with their points, the most first (then by name). */
private fun Portal.standings(groupId: Long): List<Pair<JsonObject, Int>> {
    val course = leaderboards().first { it["id"].asLong == groupId }["course"]?.asString
    return people().mapNotNull { person ->
        val counted = points(person["uid"].asString).filter { course == null || it["courseTitle"].asString == course }
        if (course != null && counted.isEmpty()) null else person to counted.sumOf { it["points"].asInt }
    }.sortedWith(compareByDescending<Pair<JsonObject, Int>> { it.second }.thenBy { name(it.first) })
}

/** A person's place on a leaderboard: one more than the number of people with more points; 0 off the board. */
private fun Portal.rank(groupId: Long, uid: String): Int {
    val standings = standings(groupId)
    val total = standings.find { it.first["uid"].asString == uid }?.second ?: return 0
    return standings.count { it.second > total } + 1
}

/** The employee a request asks about (user_id): the signed-in user's own, or anyone's for a supervisor. */
private fun Call.asked(): String {
    val own = user.getAsJsonObject("profile")["userUid"].asString
    val asked = query["user_id"] ?: return own
    if (asked != own && user.getAsJsonObject("profile")["isSupervisor"]?.asBoolean != true) throw Refusal(Reply(403))
    return asked
}

private fun JsonObject.copy(from: JsonObject, vararg names: String) = names.forEach { add(it, from[it]) }

/** Points the portal gives a person for a course, dated now. */
fun Portal.givePoints(uid: String, courseTitle: String, points: Int) {
    achievementsPart.getAsJsonArray("points").add(JsonObject().apply {
        addProperty("user", uid)
        addProperty("date", OffsetDateTime.now().format(PORTAL_DATE))
        addProperty("courseTitle", courseTitle)
        addProperty("points", points)
    })
}

/** Where the award images' manifest lies, as the portal's resources manifest (app/api/v1/mobile-resources) gives it. */
const val AWARD_IMAGES_MANIFEST = "/app/api/v1/mobile-resources/award-images"

/** Whether the person got any award (the learner's card shows its awards tab then). */
fun Portal.hasAwards(uid: String) = awards().any { award -> award.awarded().any { it["user"].asString == uid } }

private fun Portal.awards() = awardsPart.getAsJsonArray("list").map { it.asJsonObject }
private fun JsonObject.awarded() = getAsJsonArray("awarded").map { it.asJsonObject }

private fun Portal.awardsEndpoints() {
    get(MAPI + "awards/list/url") { call ->
        call.user
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/awards/list") }
    }
    get(MAPI + "awards/{awardId}/list/url") { call ->
        call.user
        if (awards().none { it["id"].asString == call.params["awardId"] }) return@get Reply(404)
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/awards/${call.params["awardId"]}") }
    }
    val back = "<button id=\"back\" onclick=\"AwardsConnector.back()\">Back</button>" +
        "<script>document.getElementById('back').hidden = !AwardsConnector.hasBackButton;</script>"
    get("awards/list") {
        page("Awards", back + awards().joinToString("") { award ->
            "<p><a onclick=\"AwardsConnector.openAward('${award["id"].asString}')\">${award["title"].asString}</a>" +
                " (${award.awarded().size} awarded)</p>"
        })
    }
    get("awards/{awardId}") { call ->
        val award = awards().find { it["id"].asString == call.params["awardId"] } ?: return@get Reply(404)
        page(award["title"].asString, back + "<p>${award["description"].asString}</p>" + award.awarded().joinToString("") { awarded ->
            val person = person(awarded["user"].asString)!!
            "<p><a onclick=\"AwardsConnector.openEmployee('${person["uid"].asString}', '${award["id"].asString}')\">${name(person)}</a></p>"
        })
    }
    get(GATEWAY + "award/api/v1/award/user/{employeeId}/list") { call ->
        call.user
        val uid = call.params["employeeId"]!!
        JsonObject().apply {
            add("awards", JsonArray().apply {
                awards().forEach { award -> award.awarded().find { it["user"].asString == uid }?.let { add(awardJson(award, it)) } }
            })
        }
    }
    get(GATEWAY + "award/api/v1/award/{awardId}/{employeeId}") { call ->
        call.user
        val award = awards().find { it["id"].asString == call.params["awardId"] } ?: return@get Reply(404)
        val awarded = award.awarded().find { it["user"].asString == call.params["employeeId"] } ?: return@get Reply(404)
        val person = person(awarded["user"].asString)!!
        JsonObject().apply {
            add("user", JsonObject().apply {
                add("id", person["uid"])
                add("first_name", person["firstName"])
                add("last_name", person["lastName"])
                add("login", person["login"])
                add("job_title", person["jobTitle"])
                add("avatar_url", person["avatarUrl"])
            })
            add("award", awardJson(award, awarded))
        }
    }
    get(AWARD_IMAGES_MANIFEST.trim('/')) { awardsPart.getAsJsonObject("images").deepCopy() }
    get("files/awards/images/{name}") { solidPng(Color(0x1A73E8)) }
}

private fun awardJson(award: JsonObject, awarded: JsonObject): JsonElement = JsonObject().apply {
    add("award_id", award["id"])
    add("award_title", award["title"])
    add("award_image", JsonObject().apply {
        add("image_type", award["imageType"])
        add("image_url", award["imageUrl"])
    })
    add("description", award["description"])
    add("personal_congratulation", awarded["congratulation"])
}

/** A small image of one colour, for the badges' and awards' pictures. */
private fun solidPng(color: Color): Reply {
    val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = color; fillRect(0, 0, 48, 48); dispose() }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return Reply(200, null, mapOf("Content-Type" to "image/png"), bytes)
}
