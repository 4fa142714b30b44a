// Part of the stand-in portal server (see PortalServer): the signed-in user's profile beyond its
// reading (AccountEndpoints' user/profile_info): the avatar, uploaded as an image within the
// account's avatar limits and served back, or removed. Seed: data/profile.json.
package portal

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.util.WeakHashMap
import javax.imageio.ImageIO

/** The avatars' images, by file name. */
private val avatarFiles = WeakHashMap<Portal, MutableMap<String, ByteArray>>()
private val Portal.avatars get() = synchronized(avatarFiles) { avatarFiles.getOrPut(this) { mutableMapOf() } }

/** Codes of the avatar replies' "error_code". */
private const val FILE_TOO_LARGE = "2"
private const val INVALID_SIZE = "3"

fun profileEndpoints(portal: Portal) = with(portal) {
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

private fun errorCode(code: String) = JsonObject().apply { addProperty("error_code", code) }
