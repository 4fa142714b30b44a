package com.torleno.islearn.feature_video_player_impl

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.torleno.islearn.core_navigation.IAppActivityScreen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import portal.PortalServer

/** The stand-in portal's video and audio (stubs/src/portal/data/media.json), which the media tests enrol the learner in. */
internal object MediaPortal {
    const val VIDEO_ID = 4201L
    const val AUDIO_ID = 4202L
}

/** Opens [screen]'s activity as the root navigator does: the screen travels in the intent. */
internal fun <T : AppCompatActivity> openActivity(screen: IAppActivityScreen): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), screen.activityClass).putExtras(Bundle().apply { putSerializable(IAppActivityScreen.EXTRA, screen) })
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(screen.activityClass as Class<T>, intent).setup().get()
}

/** The portal's media: its files and the downloads of them. */
internal val PortalServer.media: JsonObject get() = portal.data.getAsJsonObject("media")
