// Part of the stand-in portal server (see PortalServer): the people part of the portal. Pulse surveys
// (the dashboard and survey pages, the answers users send and whether a user has a survey to answer);
// remark tests (a user's enrollments, the test page, whose opening starts the test and whose form
// finishes it); the company's services (external links); questions and answers
// (QuestionsAnswersEndpoints.kt); the org chart (OrgChartEndpoints.kt). Seed: data/people.json.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLDecoder

fun peopleEndpoints(portal: Portal) = with(portal) {
    pulseEndpoints()
    remarkEndpoints()
    questionsAnswersEndpoints()
    orgChartEndpoints()
    get(MAPI + "account/external_links") { call ->
        call.user
        JsonObject().apply { add("links", peoplePart.getAsJsonArray("services").deepCopy()) }
    }
}

private val Portal.peoplePart: JsonObject get() = data.getAsJsonObject("people")

/** A page for the app's WebView. */
internal fun page(title: String, body: String) = Reply(
    200, null, mapOf("Content-Type" to "text/html; charset=utf-8"),
    "<html><head><title>$title</title><script>var page = '$title';</script></head><body><h1>$title</h1>$body</body></html>".toByteArray()
)

/** The fields of a form the page posts. */
internal fun Call.form(): Map<String, String> = body.split("&").filter { it.contains("=") }
    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

private fun Portal.pulseEndpoints() {
    val surveys = { peoplePart.getAsJsonObject("pulse").getAsJsonArray("surveys").map { it.asJsonObject } }
    val answeredBy = { survey: JsonObject, userId: Long -> survey.getAsJsonArray("answers").any { it.asJsonObject["user"].asLong == userId } }
    val openSurvey = { userId: Long -> surveys().firstOrNull { !answeredBy(it, userId) } }

    get(MAPI + "pulse") { call ->
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/pulse/${call.user["id"].asLong}/dashboard") }
    }
    get(MAPI + "pulse/survey") { call ->
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/pulse/${call.user["id"].asLong}/survey") }
    }
    get(MAPI + "pulse/survey/new") { call ->
        JsonObject().apply { addProperty("has_new", openSurvey(call.user["id"].asLong) != null) }
    }

    get("pulse/{userId}/dashboard") { call ->
        val userId = call.params["userId"]!!.toLong()
        val rows = surveys().joinToString("") { survey ->
            val status = if (answeredBy(survey, userId)) "Answered" else "Waiting for your answers"
            "<section><h3>${survey["title"].asString}</h3><p>$status</p><p>${survey.getAsJsonArray("answers").size()} answers</p></section>"
        }
        val button = if (openSurvey(userId) != null) "<button onclick=\"PulseConnector.openSurvey()\">Take the survey</button>" else ""
        page("Pulse", rows + button)
    }
    get("pulse/{userId}/survey") { call ->
        val userId = call.params["userId"]!!
        val survey = openSurvey(userId.toLong()) ?: return@get page("Pulse survey", "<p>You have answered every survey.</p>")
        val questions = survey.getAsJsonArray("questions").mapIndexed { i, question ->
            "<p>${question.asString}</p><input type=\"range\" name=\"q$i\" min=\"1\" max=\"5\">"
        }.joinToString("")
        page(
            survey["title"].asString,
            "<form method=\"post\" action=\"/pulse/$userId/survey/${survey["id"].asInt}/answer/submit\">$questions" +
                "<button type=\"submit\">Send</button></form><button onclick=\"PulseConnector.back()\">Close</button>"
        )
    }
    post("pulse/{userId}/survey/{surveyId}/answer/submit") { call ->
        val userId = call.params["userId"]!!.toLong()
        val survey = surveys().find { it["id"].asString == call.params["surveyId"] } ?: return@post Reply(404)
        val form = call.form()
        val questions = survey.getAsJsonArray("questions").size()
        if ((0 until questions).any { form["q$it"]?.toIntOrNull() !in 1..5 }) return@post Reply(400, null)
        if (!answeredBy(survey, userId)) {
            survey.getAsJsonArray("answers").add(JsonObject().apply {
                addProperty("user", userId)
                add("values", JsonArray().apply { (0 until questions).forEach { add(form["q$it"]!!.toInt()) } })
            })
        }
        page("Pulse survey", "<p>Thank you, your answers are sent.</p><button onclick=\"PulseConnector.back()\">Close</button>")
    }
}

private fun Portal.remarkEndpoints() {
    val enrollments = { peoplePart.getAsJsonObject("remark").getAsJsonArray("enrollments").map { it.asJsonObject } }
    val enrollment = { call: Call -> enrollments().find { it["id"].asString == call.params["id"] } }

    get(MAPI + "remark/enrollments/active") { call ->
        val userId = call.user["id"].asLong
        JsonObject().apply {
            add("enrollments", JsonArray().apply {
                enrollments().filter { it["user"].asLong == userId }.forEach { add(it.deepCopy().apply { remove("user"); remove("questions") }) }
            })
        }
    }
    get(MAPI + "remark/enrollment/{id}/url") { call ->
        val test = enrollment(call)?.takeIf { it["user"].asLong == call.user["id"].asLong } ?: return@get Reply(404)
        JsonObject().apply { addProperty("url", "https://${call.header("Host")}/remark/${test["id"].asString}/test") }
    }

    get("remark/{id}/test") { call ->
        val test = enrollment(call) ?: return@get Reply(404)
        if (test["status"].asString !in listOf("not_started", "in_progress")) return@get page("Test", "<p>This test is closed.</p>")
        test.addProperty("status", "in_progress")
        val questions = test.getAsJsonArray("questions").mapIndexed { i, question ->
            "<p>${question.asString}</p><label><input type=\"radio\" name=\"q$i\" value=\"yes\">Yes</label>" +
                "<label><input type=\"radio\" name=\"q$i\" value=\"no\">No</label>"
        }.joinToString("")
        page(
            "Test",
            "<form method=\"post\" action=\"/remark/${test["id"].asString}/test/finish\">$questions<button type=\"submit\">Finish</button></form>" +
                "<button onclick=\"RemarkConnector.back()\">Close</button>"
        )
    }
    post("remark/{id}/test/finish") { call ->
        val test = enrollment(call) ?: return@post Reply(404)
        val form = call.form()
        if (test["status"].asString != "in_progress" || test.getAsJsonArray("questions").size() != form.size) return@post Reply(400, null)
        test.addProperty("status", "finished")
        page("Test", "<p>The test is finished.</p><button onclick=\"RemarkConnector.back()\">Close</button>")
    }
}
