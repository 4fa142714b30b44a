// Part of the stand-in portal server (see PortalServer): the media files of the portal's data
// (data/media/: a video, an audio and images), served whole or by the byte range a player asks for.
// A video or audio item's player page (/view/{id}, PlayEndpoints) is its media file. Each file
// request is kept in "downloads" (name, range, headers) for what fetched it.
// Seed: data/media.json, whose items join the content's (no one is enrolled in them).
package portal

import com.google.gson.JsonObject

fun mediaEndpoints(portal: Portal) = with(portal) {
    val media = data.getAsJsonObject("media")
    data.getAsJsonObject("content").getAsJsonArray("items").addAll(media.getAsJsonArray("items"))

    get("files/media/{name}") { call -> mediaFile(call, call.params["name"]!!) }
}

/** The media file [name] of the portal's data, or the part of it that the Range header asks. */
fun Portal.mediaFile(call: Call, name: String): Reply {
    val media = data.getAsJsonObject("media")
    if (media.getAsJsonArray("files").none { it.asString == name }) return Reply(404)
    val bytes = Portal::class.java.getResource("data/media/$name")!!.readBytes()
    val range = call.header("Range")
    media.getAsJsonArray("downloads").add(JsonObject().apply {
        addProperty("name", name)
        addProperty("range", range)
        addProperty("cookie", call.header("Cookie"))
    })
    val type = when (name.substringAfterLast('.')) {
        "mp4" -> "video/mp4"
        "mp3" -> "audio/mpeg"
        "png" -> "image/png"
        else -> "application/octet-stream"
    }
    val headers = mapOf("Content-Type" to type, "Accept-Ranges" to "bytes")
    val (from, to) = Regex("bytes=(\\d+)-(\\d*)").matchEntire(range.orEmpty())?.destructured ?: return Reply(200, null, headers, bytes)
    val start = from.toInt()
    val end = minOf(to.toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
    if (start > end) return Reply(416, null, headers + ("Content-Range" to "bytes */${bytes.size}"))
    return Reply(206, null, headers + ("Content-Range" to "bytes $start-$end/${bytes.size}"), bytes.copyOfRange(start, end + 1))
}
