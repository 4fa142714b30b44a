/*
 * Checks media rules mostly on their components rather than through clicks. The video test feeds
 * ChangeProgress intents into a store from the video player component's factory, checks seek
 * limits and replay, then closes the player and waits for the portal's enrolment to be complete
 * and the local view storage to keep the position. The audio test creates an AudioPlayerService
 * under Robolectric and records what its use case passes to a presenter. The mini-player test
 * drives one launch-state flow through three AudioPlayerEventProvider instances, and the gallery
 * test feeds a changing image list to the gallery's view model.
 */
package com.torleno.islearn.feature_video_player_impl

import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.feature_audio_player.AudioPlayerEvent
import com.torleno.islearn.feature_audio_player.IAudioPlayer
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerEventProvider
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerService
import com.torleno.islearn.feature_audio_player_impl.domain.IAudioServicePresenter
import com.torleno.islearn.feature_audio_player_impl.domain.ShowMediaCommandData
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerComponent
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryViewModel
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerComponent
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerIntent
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState.PlayingState
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The rules the media jobs rest on: the video store's seeks and ends and the statistics its close
 * sends, where the audio starts offline, which screens show the mini-player, and the gallery keeping
 * its image as its source changes.
 */
internal class MediaRulesTest : AppTest() {
    /**
     * A getter, so each access asks ICoreContentComponent for its instance when the test body
     * runs, after sign-in, not when the class is built.
     */
    private val core get() = ICoreContentComponent.getInstance()

    /**
     * Shorthand for graph.app.idleUntil, used for the condition waits in this class.
     */
    private fun waitFor(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * Only the id, media type, item type, offline flag and title carry meaning here; offline
     * defaults to false.
     */
    private fun video(offline: Boolean = false) = MediaViewData(
        MediaPortal.VIDEO_ID, null, null, "", "", "", MediaType.VIDEO, ContentItemType.MP4, offline, "Fire drill"
    )

    @Test
    fun `the video's seeks stay within it, its end replays from the start, and closing it sends what was watched`() {
        // The enrolment is what the close at the end of this test must turn to complete.
        graph.server.enrol(MediaPortal.VIDEO_ID)
        graph.signIn()
        val store = IVideoPlayerComponent.get().storeHolderFactory.get(video()).store
        // Seeks are judged against the last reported progress: at 95,000 of 100,000 ms a fixed
        // forward step that would pass the end stops at the duration, 100,000.
        store.accept(VideoPlayerIntent.ChangeProgress(progress = 95_000, buffered = 100_000, duration = 100_000))
        store.accept(VideoPlayerIntent.SeekFixedForward)
        waitFor { store.state.progress.startPosition == 100_000L }
        // At 4,000 ms a fixed back step stops at 0 rather than going negative.
        store.accept(VideoPlayerIntent.ChangeProgress(progress = 4_000, buffered = 100_000, duration = 100_000))
        store.accept(VideoPlayerIntent.SeekFixedBack)
        waitFor { store.state.progress.startPosition == 0L }

        // EndPlaying puts the player in the repeat state; ChangePlayingState from there restarts
        // at 0 and returns to CAN_PAUSE.
        store.accept(VideoPlayerIntent.EndPlaying)
        waitFor { store.state.playingState == PlayingState.CAN_REPEAT }
        store.accept(VideoPlayerIntent.ChangePlayingState)
        waitFor { store.state.playingState == PlayingState.CAN_PAUSE && store.state.progress.startPosition == 0L }

        // 30,000 ms watched is reported just before the close; the view storage keeps it as "30",
        // so the position is stored in seconds (30,000 / 1,000).
        store.accept(VideoPlayerIntent.ChangeProgress(progress = 30_000, buffered = 100_000, duration = 100_000))
        store.accept(VideoPlayerIntent.ClosePlayer)
        waitFor {
            // The server's data is read while holding the portal's monitor, the same lock the
            // other reads in this suite take, so the read does not race with the server updating
            // the enrolment.
            synchronized(graph.server.portal) {
                graph.server.content.getAsJsonArray("enrollments").map { it.asJsonObject }
                    .first { it["contentId"].asLong == MediaPortal.VIDEO_ID }["status"].asString == "complete"
            }
        }
        assertEquals("30", core.localContentViewStorage[MediaPortal.VIDEO_ID, null]?.lastState)
    }

    @Test
    fun `offline an audio starts from its kept file where the learner stopped`() {
        graph.server.enrol(MediaPortal.AUDIO_ID)
        graph.signIn()
        // Offline is set after sign-in, so signing in still reached the portal.
        graph.offline = true
        // The saved lastState 42 is in seconds; the start command below must carry 42 × 1,000 =
        // 42,000 ms.
        core.localContentViewStorage.save(MediaPortal.AUDIO_ID, null, ContentViewState.empty().copy(lastState = "42"))
        val started = mutableListOf<ShowMediaCommandData>()
        // A recording presenter: startMedia appends each command, so the assertion can require
        // exactly one start.
        val presenter = object : IAudioServicePresenter {
            override suspend fun startMedia(data: ShowMediaCommandData) { started += data }
            override fun showError() = Unit
        }
        // Only create() runs, so the service exists with its injected factory without being
        // started or bound.
        val serviceController = Robolectric.buildService(AudioPlayerService::class.java).create()
        val service = serviceController.get()
        // The offline flag is true and the address is a file URI; the expected command carries
        // this same URI and title.
        val audio = MediaViewData(MediaPortal.AUDIO_ID, null, null, "file:///kept/briefing.mp3", "", "", MediaType.AUDIO, ContentItemType.MP3, true, "Safety briefing")
        service.audioViewUseCaseFactory.provide(audio, presenter).initView()
        waitFor { started.isNotEmpty() }
        assertEquals(ShowMediaCommandData("file:///kept/briefing.mp3", "Safety briefing", 42_000), started.single())
        // Destroying the service keeps it from outliving the test.
        serviceController.destroy()
    }

    @Test
    fun `the mini-player shows on the screens of the launched audio and of its course, and hides only when closed`() {
        // The launch state starts Stopped, and the test is the only writer of this flow.
        val launched = MutableStateFlow<LaunchAudioPlayerData>(LaunchAudioPlayerData.Stopped)
        // Only audioPlayerLaunchState is changed by the test; the player state stays null and the
        // controls do nothing.
        val player = object : IAudioPlayer {
            override val audioPlayerState: StateFlow<AudioPlayerState?> = MutableStateFlow(null)
            override val audioPlayerLaunchState: StateFlow<LaunchAudioPlayerData> = launched
            override fun play() = Unit
            override fun pause() = Unit
            override fun stop() = Unit
            override fun seekTo(ms: Long) = Unit
            override fun setSpeed(speed: Float) = Unit
            override suspend fun launchGetPlayerStateJob() = Unit
        }
        // The numbers are ids matching Launched(4202, 1001) below: the audio screen gets both, the
        // course screen gets 1001 alone, and the other course gets 1002.
        val screens = mapOf("audio" to AudioPlayerEventProvider(player, 4202, 1001), "course" to AudioPlayerEventProvider(player, 1001, null),
            "other course" to AudioPlayerEventProvider(player, 1002, null))
        val seen = screens.mapValues { mutableListOf<AudioPlayerEvent>() }
        // Unconfined runs each collector in the setter's thread up to its next suspension, so seen
        // is filled after each assignment without any idling.
        screens.forEach { (name, provider) -> provider.events.onEach { seen.getValue(name) += it }.launchIn(CoroutineScope(Dispatchers.Unconfined)) }
        // Three changes in a row, each delivered before the next; the assertion compares the whole
        // event history of every screen, in which the other course never receives SHOW.
        launched.value = LaunchAudioPlayerData.Launched(4202, 1001)
        launched.value = LaunchAudioPlayerData.Stopped
        launched.value = LaunchAudioPlayerData.Closed
        assertEquals(
            mapOf(
                "audio" to listOf(AudioPlayerEvent.SHOW, AudioPlayerEvent.HIDE),
                "course" to listOf(AudioPlayerEvent.SHOW, AudioPlayerEvent.HIDE),
                "other course" to listOf(AudioPlayerEvent.HIDE),
            ),
            seen
        )
    }

    @Test
    fun `the gallery keeps the image it shows when its source changes`() {
        // Each id doubles as the image's name and file name under the server's media files.
        fun image(id: String) = Image(ImageId(id), id, "${graph.server.url}/files/media/$id.png", false)
        val images = MutableStateFlow(listOf(image("gate"), image("extinguisher")))
        graph.launch()
        // observe returns the same MutableStateFlow, so later assignments to images reach the
        // gallery.
        graph.component.navigator.openImageViewer(object : IImageSource {
            override suspend fun observe() = images
        }, "extinguisher")
        // With the fragment as owner, the provider returns the GalleryViewModel the screen already
        // uses, not a new one.
        val viewModel = ViewModelProvider(graph.app.await<GalleryFragment>(), IImageViewerComponent.get().viewModelFactory)[GalleryViewModel::class.java]
        waitFor { viewModel.state.value.currentImage?.id?.value == "extinguisher" }

        // Prepending moves extinguisher from index 1 to 2; the view model must follow the image by
        // id, so the position becomes 2 and only the third item is selected.
        images.value = listOf(image("muster-point")) + images.value
        waitFor { viewModel.state.value.images.size == 3 }
        assertEquals(2, viewModel.state.value.currentPosition)
        assertEquals(listOf(false, false, true), viewModel.state.value.images.map { it.isSelected })
    }
}
