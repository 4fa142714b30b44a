package portal

import com.google.gson.JsonObject

/**
 * The app's rating request: the negative feedback a signed-in user sends (`app/feedback`), kept in
 * the portal's `feedback` list with its author. A rating outside 1..5 or an empty text is refused
 * with error code 1.
 */
fun reviewAppEndpoints(portal: Portal) = with(portal) {
    post(MAPI + "app/feedback") { call ->
        val feedback = call.json
        val rating = feedback["rating"]?.asString?.toIntOrNull()
        val accepted = rating in 1..5 && !feedback["review"]?.asString.isNullOrBlank()
        if (accepted) {
            data.getAsJsonArray("feedback").add(feedback.deepCopy().apply { addProperty("from", call.user["id"].asLong) })
        }
        JsonObject().apply { addProperty("error_code", if (accepted) "0" else "1") }
    }
}
