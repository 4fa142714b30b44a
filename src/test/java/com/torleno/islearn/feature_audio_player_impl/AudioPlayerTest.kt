/*
 * Plays a content item's audio through the real player service under Robolectric. The service is
 * created and its binder registered with the shadow application, so the app's bind request
 * connects to this instance. The test hosts the mini-player itself: it listens to the player's
 * SHOW and HIDE events and adds or removes a fragment tagged "audio". The first test launches
 * audio through the component's launcher, then checks the service, the server's download log, the
 * mini-player and the enrollment status. The second drives the service directly to restart from
 * the end.
 */
package com.torleno.islearn.feature_audio_player_impl

import com.torleno.islearn.corecontent.enrol
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.feature_audio_player.AudioPlayerEvent
import com.torleno.islearn.feature_audio_player_impl.di.AudioPlayerApiModule
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerService
import com.torleno.islearn.feature_audio_player_impl.domain.ShowMediaCommandData
import com.torleno.islearn.feature_video_player_impl.MediaPortal
import com.torleno.islearn.feature_video_player_impl.media
import com.torleno.islearn.play_api.domain.AudioPlayerState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.torleno.islearn.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The audio of a content item plays in the background service, and the mini-player
 * of its info screen shows it until it is stopped.
 */
internal class AudioPlayerTest : AppTest() {
    /** The player service, as the system creates it when the app binds it. */
    private val serviceController = Robolectric.buildService(AudioPlayerService::class.java).create()
    /**
     * Built while the test is constructed, so the binding is in place before any test code asks to
     * bind the service.
     */
    private val service = serviceController.get().also { service ->
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, AudioPlayerService::class.java), service.onBind(Intent(context, AudioPlayerService::class.java))
        )
    }

    /** The service goes with the test, its media session with it. */
    override fun stop() {
        // Runs before the base class's stop.
        serviceController.destroy()
        super.stop()
    }

    /**
     * Apart from its id, the audio item carries only a media type, an item type and a title, and
     * the test does not read the other fields.
     */
    private val audio = MediaViewData(
        MediaPortal.AUDIO_ID, null, null, "", "", "", MediaType.AUDIO, ContentItemType.MP3, false, "Safety briefing"
    )

    @Test
    fun `audio launched from its info screen plays in the service, its mini-player shows its title, and stop ends it`() {
        // The audio's content is enrolled on the server before sign-in, so there is an enrollment
        // for the later view to complete.
        graph.server.enrol(MediaPortal.AUDIO_ID)
        graph.signIn()
        // The info screen of the audio hosts the mini-player while the player's events say so.
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        val container = com.torleno.islearn.core_navigation.R.id.rootAppFragmentContainer
        val api = AudioPlayerApiModule()
        // Collected in the activity's lifecycle scope, so collection ends with the activity.
        api.getAudioPlayerEventProviderFactory().create(MediaPortal.AUDIO_ID, null).events.onEach { event ->
            val shown = activity.supportFragmentManager.findFragmentByTag("audio")
            // Looks the tag up first, so a repeated SHOW adds no second mini-player and a HIDE
            // with none shown does nothing; commitNow makes the change visible to the next tag
            // lookup.
            if (event == AudioPlayerEvent.SHOW && shown == null) {
                activity.supportFragmentManager.beginTransaction().add(container, api.getAudioPlayerFragmentProvider().get(), "audio").commitNow()
            } else if (event == AudioPlayerEvent.HIDE && shown != null) {
                activity.supportFragmentManager.beginTransaction().remove(shown).commitNow()
            }
        }.launchIn(activity.lifecycleScope)

        // As content launching starts an audio item.
        val launcher = IAudioPlayerComponent.get().audioPlayer
        // Runs inside a coroutine of the activity's scope, the same scope that collects the
        // events.
        activity.lifecycleScope.launch { launcher.launch(audio, "Safety briefing", null) }
        graph.app.idleUntil { service.isPlaying }
        // The duration must come out at 6000, give or take 500.
        assertEquals(6000.0, service.duration.toDouble(), 500.0)
        // The server's media log must hold a download named safety-briefing.mp3, so the audio was
        // fetched from the server.
        assertTrue(graph.server.media.getAsJsonArray("downloads").any { it.asJsonObject["name"].asString == "safety-briefing.mp3" })

        lateinit var miniPlayer: View
        graph.app.idleUntil {
            // The view is captured inside the wait, so the same mini-player can be clicked later;
            // the chain stays null until the fragment's view exists.
            activity.supportFragmentManager.findFragmentByTag("audio")?.view?.also { miniPlayer = it }
                ?.findViewById<TextView>(R.id.collapsedTitle)?.text == "Safety briefing"
        }
        graph.app.idleUntil { launcher.audioPlayerState.value?.playbackState == AudioPlayerState.PlaybackState.PLAYING }

        // Clearing leads to the fragment being removed, which happens through the event collector
        // above.
        miniPlayer.findViewById<View>(R.id.clear).performClick()
        graph.app.idleUntil { activity.supportFragmentManager.findFragmentByTag("audio") == null }
        assertFalse(service.isPlaying)
        // What was heard reaches the portal as the view of the audio.
        graph.app.idleUntil {
            // Read under the portal's lock; the audio's enrollment must reach the status
            // "complete".
            synchronized(graph.server.portal) {
                graph.server.portal.data.getAsJsonObject("content").getAsJsonArray("enrollments").map { it.asJsonObject }
                    .first { it["contentId"].asLong == MediaPortal.AUDIO_ID }["status"].asString == "complete"
            }
        }
    }

    @Test
    fun `an audio started at its end plays from its beginning`() {
        // The same file the first test's download log names, fetched from the test server.
        val url = "${graph.server.url}/files/media/safety-briefing.mp3"
        graph.run { service.startMedia(ShowMediaCommandData(url, "Safety briefing", 0)) }
        graph.app.idleUntil { service.isPlaying }
        // The full duration is kept as the start position for the second play.
        val end = service.duration
        service.stop(true)

        // Starts the same file at a position equal to its duration.
        graph.run { service.startMedia(ShowMediaCommandData(url, "Safety briefing", end)) }
        graph.app.idleUntil { service.isPlaying }
        assertTrue(service.currentPosition < end)
    }
}
