/*
 * Plays the portal's video in a VideoPlayerActivity under Robolectric. Two tests open the activity
 * directly with openActivity and a VideoPlayerScreen, wait for the Media3 player behind its
 * PlayerView to be READY, and then either choose a speed in the settings list or press back and
 * wait for statistics on the server. The third starts from the My Courses list and launches the
 * video from a course info page. It catches the started intent from the shadow application, builds
 * the activity from it, leaves by back or by the close button, and checks that another course's
 * info page still opens.
 */
package com.torleno.islearn.feature_video_player_impl

import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.enrol
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.feature_video_player_impl.navigation.VideoPlayerScreen
import com.torleno.islearn.feature_video_player_impl.ui.VideoPlayerActivity
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.feature_content_list_impl.R as ContentListR
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.feature_knowledge_base_impl.shownTexts
import com.torleno.islearn.feature_knowledge_base_impl.tap
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The video player opened from its screen plays the portal's video.
 */
internal class VideoPlayerTest : AppTest() {
    /**
     * Offline is false; the download assertion below shows that the file is then fetched from the
     * portal.
     */
    private fun screen() = VideoPlayerScreen(
        MediaPortal.VIDEO_ID, null, "Fire drill", "", "", "", MediaType.VIDEO, ContentItemType.MP4, false
    )

    @Test
    fun `the video screen prepares the portal's video, and the speed chosen in its settings plays it faster`() {
        graph.server.enrol(MediaPortal.VIDEO_ID)
        graph.signIn()
        val activity = openActivity<VideoPlayerActivity>(screen())
        val player = activity.findViewById<PlayerView>(R.id.videoPlayerView).player!!
        // READY means the media is prepared and its duration is known; before that, Media3 reports
        // an unset duration.
        graph.app.idleUntil { player.playbackState == Player.STATE_READY }
        // A delta of 300 accepts any duration from 3,700 to 4,300 ms.
        assertEquals(4000.0, player.duration.toDouble(), 300.0)
        // The server records each download by file name, so this shows the media came from the
        // portal.
        assertTrue(graph.server.media.getAsJsonArray("downloads").any { it.asJsonObject["name"].asString == "fire-drill.mp4" })
        assertEquals("Fire drill", activity.findViewById<android.widget.TextView>(R.id.videoTitle).text)

        activity.findViewById<View>(R.id.settings).performClick()
        lateinit var list: RecyclerView
        graph.app.idleUntil {
            // The panel counts as ready once its speed list has laid out all seven rows; the same
            // call keeps the list for the click.
            activity.findViewById<RecyclerView?>(R.id.playbackSpeedList)?.also { list = it }?.childCount == 7
        }
        // Rows run from the fastest: 2x, 1.75x, 1.5x, ...
        list.getChildAt(2).performClick()
        // Choosing a speed applies it to the player and then closes the panel, which removes the
        // list from the layout.
        graph.app.idleUntil { player.playbackParameters.speed == 1.5f }
        graph.app.idleUntil { activity.findViewById<View?>(R.id.playbackSpeedList) == null }
    }

    @Test
    fun `back on the video player sends what was watched, as its close button does`() {
        graph.server.enrol(MediaPortal.VIDEO_ID)
        graph.signIn()
        val activity = openActivity<VideoPlayerActivity>(screen())
        val player = activity.findViewById<PlayerView>(R.id.videoPlayerView).player!!
        graph.app.idleUntil { player.playbackState == Player.STATE_READY }
        // It plays from its start: a second of it is watched.
        graph.app.idleUntil { player.currentPosition >= 1000 }

        // Back goes through the dispatcher, so the activity's own callback runs and sends the
        // statistics before the activity finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        graph.app.idleUntil {
            // Read under the portal's monitor; the statistics entry is found by the video's id.
            synchronized(graph.server.portal) { graph.server.content.getAsJsonArray("statistics").any { it.asJsonObject["id"].asLong == MediaPortal.VIDEO_ID } }
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `left by back or by its close button, the video launched from a course's info lets another course's info open after back`() {
        graph.server.enrol(MediaPortal.VIDEO_ID)
        // Signs in through the UI and returns the main menu fragment, whose child tabs are used
        // below.
        val menu = graph.app.signIn(graph.server.domain, "learner", "learner-pass")
        // The tab's list is looked up on each call, since the view can be rebuilt after returning
        // from other screens.
        val courses = { menu.childFragmentManager.findFragmentByTag("main_menu_tab_MY_COURSES")!!.requireView().findViewById<RecyclerView>(ContentListR.id.contentListRecyclerView) }
        // Back is sent to whichever activity is current at the time of the call.
        val back = { graph.app.current!!.onBackPressedDispatcher.onBackPressed() }
        graph.app.idleUntil { courses().shownTexts().containsAll(listOf("Fire drill", "Induction slides", "Partner course")) }
        // The two ways out of the player, each paired below with a different next course.
        val leaves = listOf<(VideoPlayerActivity) -> Unit>({ it.onBackPressedDispatcher.onBackPressed() }, { it.findViewById<View>(R.id.close).performClick() })
        // Each pair is a course title and the contentId its info page must carry: Induction slides
        // with 3002 after back, then Partner course with 3001 after close.
        leaves.zip(listOf("Induction slides" to 3002, "Partner course" to 3001)).forEach { (leave, next) ->
            courses().tap("Fire drill")
            val launch = { (graph.app.shown() as? CourseInfoFragment)?.view?.findViewById<View>(CoreContentUiR.id.btnLaunch) }
            graph.app.idleUntil { launch()?.isShown == true }
            launch()!!.performClick()
            // Robolectric does not start activities itself; the intent is taken from the
            // application's started-activity queue, and intents for other activities are consumed
            // until the player's one appears.
            var started: android.content.Intent? = null
            graph.app.idleUntil {
                started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                started?.component?.className == VideoPlayerActivity::class.java.name
            }
            // Built from the caught intent, so the player receives the same screen extras the
            // course info sent.
            val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
            leave(player)
            assertTrue(player.isFinishing)
            back()
            // The first back returns from the course info to the main menu.
            graph.app.await<MainMenuFragment>()
            courses().tap(next.first)
            // The arguments as text must name the tapped course's id; the trailing comma stops
            // "contentId=3001" from matching a longer id such as 30010.
            assertTrue(graph.app.await<CourseInfoFragment>().arguments.toString().contains("contentId=${next.second},"))
            back()
            graph.app.await<MainMenuFragment>()
        }
    }
}
