// Part of the stand-in portal server (see PortalServer): the analytics events the app sends.
// Seed: data/analytics.json.
package portal

fun analyticsEndpoints(portal: Portal) = with(portal) {
    post(MAPI + "analytics/send") { call ->
        val userId = call.user["id"].asLong
        call.json.getAsJsonArray("events")?.forEach { event ->
            data.getAsJsonArray("analyticsEvents").add(event.asJsonObject.deepCopy().apply { addProperty("userId", userId) })
        }
        Unit
    }
}
