package com.torleno.islearn.feature_video_player_impl

import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.feature_video_player_impl.navigation.VideoPlayerScreen
import com.torleno.islearn.feature_video_player_impl.ui.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PLAY-11: the video player opened from its screen plays the portal's video.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val app = MediaPortal()

    @After
    fun stop() = app.stop()

    private fun screen() = VideoPlayerScreen(
        MediaPortal.VIDEO_ID, null, "Fire drill", "", "", "", MediaType.VIDEO, ContentItemType.MP4, false
    )

    @Test
    fun `the video screen prepares the portal's video, and the speed chosen in its settings plays it faster`() {
        val activity = app.open<VideoPlayerActivity>(screen())
        val player = activity.findViewById<PlayerView>(R.id.videoPlayerView).player!!
        app.waitFor("the video ready") { player.playbackState == Player.STATE_READY }
        assertEquals(4000.0, player.duration.toDouble(), 300.0)
        assertTrue(app.media.getAsJsonArray("downloads").any { it.asJsonObject["name"].asString == "fire-drill.mp4" })
        assertEquals("Fire drill", activity.findViewById<android.widget.TextView>(R.id.videoTitle).text)

        activity.findViewById<View>(R.id.settings).performClick()
        lateinit var list: RecyclerView
        app.waitFor("the speed list") {
            activity.findViewById<RecyclerView?>(R.id.playbackSpeedList)?.also { list = it }?.childCount == 7
        }
        // Rows run from the fastest: 2x, 1.75x, 1.5x, ...
        list.getChildAt(2).performClick()
        app.waitFor("the speed applied") { player.playbackParameters.speed == 1.5f }
        app.waitFor("the settings closed") { activity.findViewById<View?>(R.id.playbackSpeedList) == null }
    }
}
