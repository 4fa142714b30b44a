/*
 * Shows one video with its own controls on an ExoPlayer that exists only while the fragment has a
 * view. Clicks, double taps, the back press and seek bar drags become intents for the store. The
 * store's states are drawn onto the views and the player: play or pause, speed, orientation and
 * the speed selector. Its labels load the media, seek or show a toast. The player reports back
 * through its listener (buffering, ready, ended, errors) and through a poll of position, buffer
 * and duration every PROGRESS_PERIOD_MS. The store is set in onCreate, while the player and its
 * cache live from onViewCreated to onDestroyView.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_video_player_impl.R
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerComponent
import com.torleno.islearn.feature_video_player_impl.di.videoPlayerStore
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerIntent
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerLabel
import com.torleno.islearn.feature_video_player_impl.presentation.state.ErrorType
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState.PlayingState
import com.torleno.islearn.feature_video_player_impl.ui.settings.PlaybackSpeedSelectorFragment
import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.multiTap.MultiTapView
import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.textAnimation.TextAnimationView
import ispring.islearn.core_play.exoplayer.DataSourceFactory
import ispring.islearn.core_play.exoplayer.MediaSourceFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays the video of its MediaViewData on ExoPlayer; the store decides what plays and where, the
 * player reports its position, loading and end back to it.
 */
class VideoPlayerFragment : BaseFragment(R.layout.fragment_video_player) {

    /**
     * Filled by the component's inject call at the start of onCreate. Used only to log player
     * errors.
     */
    @Inject
    lateinit var analyticsLogger: IAnalyticsLogger

    /**
     * Set in onCreate from the activity's factory. Every listener that uses it is registered
     * later, in onViewCreated.
     */
    private lateinit var mStore: Store<VideoPlayerIntent, VideoPlayerState, VideoPlayerLabel>
    /**
     * Non-null only while a view exists, so every use goes through ?. and does nothing without a
     * view.
     */
    private var mPlayer: ExoPlayer? = null
    /**
     * Created by the first PrepareVideo label and reused by later ones. It is released with the
     * view.
     */
    private var mCache: SimpleCache? = null

    /**
     * Player events are not acted on here. They become intents, and the resulting state drives the
     * player again through render.
     */
    private val mPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering and ready switch the preloader through the store's loading flag. Idle
            // falls to the else branch and is ignored.
            when (playbackState) {
                Player.STATE_BUFFERING -> mStore.accept(VideoPlayerIntent.ChangeLoadingState(true))
                Player.STATE_READY -> mStore.accept(VideoPlayerIntent.ChangeLoadingState(false))
                // The end is only reported. What the screen does next comes from the next state.
                Player.STATE_ENDED -> mStore.accept(VideoPlayerIntent.EndPlaying)
                else -> Unit
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            analyticsLogger.log(error)
            // Only an HTTP failure to open the source counts as no connection. A null cause or any
            // other exception gives UNKNOWN_ERROR.
            val isNoConnection = (error.cause as? HttpDataSource.HttpDataSourceException)?.type ==
                HttpDataSource.HttpDataSourceException.TYPE_OPEN
            mStore.accept(VideoPlayerIntent.ShowError(if (isNoConnection) ErrorType.NO_INTERNET_CONNECTION else ErrorType.UNKNOWN_ERROR))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so analyticsLogger is set before the superclass does
        // anything.
        IVideoPlayerComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments throws when there is no bundle. A missing key or a value of another
        // type passes null to the store factory.
        @Suppress("DEPRECATION")
        mStore = requireActivity().videoPlayerStore(requireArguments().getSerializable(ARG_MEDIA_DATA) as? MediaViewData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The application context is used, so the player holds no reference to the activity.
        val context = requireContext().applicationContext
        mPlayer = ExoPlayer.Builder(context).build().apply { addListener(mPlayerListener) }
        view.findViewById<PlayerView>(R.id.videoPlayerView).apply {
            // ExoPlayer's own controller is off; the layout's controls send intents instead.
            useController = false
            player = mPlayer
        }
        initGestures(view)
        initActions(view)
        // Both collectors are cancelled with the view's lifecycle scope. render also returns early
        // when there is no view.
        viewLifecycleOwner.lifecycleScope.launch { mStore.states.collect(::render) }
        viewLifecycleOwner.lifecycleScope.launch { mStore.labels.collect(::handleLabel) }
        // Every PROGRESS_PERIOD_MS (500 ms), only a player in STATE_READY reports. While
        // buffering, idle or ended, the shown progress stays as it was.
        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                mPlayer?.takeIf { it.playbackState == Player.STATE_READY }?.let {
                    mStore.accept(VideoPlayerIntent.ChangeProgress(it.currentPosition, it.bufferedPosition, it.duration))
                }
                delay(PROGRESS_PERIOD_MS)
            }
        }
        // Sent after the player exists and the collectors are launched, so a PrepareVideo label
        // that follows has a player to load into.
        mStore.accept(VideoPlayerIntent.PrepareData)
    }

    override fun onPause() {
        super.onPause()
        // Pausing goes through the store. The player stops when the next state sets playWhenReady
        // to false.
        mStore.accept(VideoPlayerIntent.PausePlayer)
    }

    override fun onDestroyView() {
        // The player and cache are released and cleared before the view goes, so a new view builds
        // fresh ones.
        mPlayer?.release()
        mPlayer = null
        mCache?.release()
        mCache = null
        super.onDestroyView()
    }

    private fun initActions(view: View) {
        // The close button and the back press share this. The store is told first, then the
        // activity goes back.
        val close = {
            mStore.accept(VideoPlayerIntent.ClosePlayer)
            requireActivity().back()
        }
        view.findViewById<View>(R.id.close).setOnClickListener { close() }
        // Bound to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        view.findViewById<View>(R.id.play).setOnClickListener { mStore.accept(VideoPlayerIntent.ChangePlayingState) }
        view.findViewById<View>(R.id.seekBack).setOnClickListener {
            mStore.accept(VideoPlayerIntent.SeekFixedBack)
            // This only plays an animation; how far to seek is left to the store.
            view.findViewById<TextAnimationView>(R.id.seekBackTextAnimation).show()
        }
        view.findViewById<View>(R.id.seekForward).setOnClickListener {
            mStore.accept(VideoPlayerIntent.SeekFixedForward)
            view.findViewById<TextAnimationView>(R.id.seekForwardTextAnimation).show()
        }
        view.findViewById<View>(R.id.settings).setOnClickListener { mStore.accept(VideoPlayerIntent.OpenPlaybackSpeedSettings) }
        view.findViewById<View>(R.id.orientation).setOnClickListener { mStore.accept(VideoPlayerIntent.ChangeOrientation) }
        view.findViewById<SeekBar>(R.id.seekBarProgress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. render's own progress updates call this with fromUser
                // false and are ignored, so they cause no seek loop.
                if (fromUser) mStore.accept(VideoPlayerIntent.SeekTo(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    /**
     * A tap shows or hides the controls; a double tap on the left or right half seeks back or on.
     */
    private fun initGestures(view: View) {
        val interceptor = view.findViewById<View>(R.id.gestureInterceptor)
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mStore.accept(VideoPlayerIntent.ChangeControllerVisibility)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Example: on an interceptor 1080 px wide, x below 540 seeks back and 540 or more
                // seeks forward.
                val isBack = e.x < interceptor.width / 2
                mStore.accept(if (isBack) VideoPlayerIntent.SeekFixedBack else VideoPlayerIntent.SeekFixedForward)
                // The bubble shows SEEK_SECONDS. The step itself is the store's, so changing one
                // does not change the other.
                view.findViewById<MultiTapView>(if (isBack) R.id.multiTapSeekBack else R.id.multiTapSeekForward).show(SEEK_SECONDS)
                return true
            }
        })
        interceptor.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    private fun handleLabel(label: VideoPlayerLabel) {
        when (label) {
            is VideoPlayerLabel.PrepareVideo -> {
                val context = requireContext().applicationContext
                // The first PrepareVideo creates the cache in CACHE_DIRECTORY. Later ones reuse it
                // until the view is destroyed.
                val cache = mCache ?: DataSourceFactory.createCache(context, CACHE_DIRECTORY).also { mCache = it }
                mPlayer?.apply {
                    setMediaSource(MediaSourceFactory.create(DataSourceFactory.createCacheDataSourceFactory(context, cache), context, label.uri))
                    prepare()
                    // The seek comes after prepare so loading starts at the stored position.
                    // Whether it plays is left to playWhenReady, set in render.
                    seekTo(label.startPosition)
                }
            }
            is VideoPlayerLabel.SeekTo -> mPlayer?.seekTo(label.progress)
            is VideoPlayerLabel.ShowError -> requireContext().toast(
                when (label.errorType) {
                    // The error type picks a string resource from the shared resources module for
                    // the toast.
                    ErrorType.NO_INTERNET_CONNECTION -> com.torleno.islearn.coreres.R.string.no_internet_connection
                    ErrorType.UNKNOWN_ERROR -> com.torleno.islearn.coreres.R.string.unknown_error
                }
            )
        }
    }

    private fun render(state: VideoPlayerState) {
        // States that arrive without a view are skipped, and the player is left unchanged.
        val view = view ?: return
        mPlayer?.apply {
            // Only CAN_PAUSE plays. CAN_PLAY and CAN_REPEAT keep the player paused.
            playWhenReady = state.playingState == PlayingState.CAN_PAUSE
            // render runs on every state, including each progress tick, so the speed is set only
            // when it differs.
            if (playbackParameters.speed != state.playbackSpeedState.selected.value) {
                setPlaybackSpeed(state.playbackSpeedState.selected.value)
            }
        }
        view.findViewById<TextView>(R.id.videoTitle).text = state.mediaViewData.title
        view.findViewById<ProgressBar>(R.id.preloader).visibility = if (state.isLoading) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.videoPlayerController).visibility = if (state.isVisibleController) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.settings).visibility = if (state.isPlaybackSpeedEnabled) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.orientation).visibility = if (state.isOrientationVisible) View.VISIBLE else View.GONE
        view.findViewById<ImageButton>(R.id.play).setImageResource(
            if (state.playingState == PlayingState.CAN_PAUSE) R.drawable.ic_video_pause else R.drawable.ic_video_play
        )
        // Setting progress here calls the seek bar listener with fromUser false, which it ignores.
        view.findViewById<SeekBar>(R.id.seekBarProgress).apply {
            progress = state.progress.currentPositionPercent
            secondaryProgress = state.progress.bufferedPercent
        }
        view.findViewById<TextView>(R.id.current_position).text = state.progress.currentPosition.asTime()
        view.findViewById<TextView>(R.id.duration).text = state.progress.duration.asTime()
        val orientation = if (state.isLandscapeOrientation) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Orientation is forced only while its button is visible, and only when it differs, so it
        // is not requested again on each render.
        if (state.isOrientationVisible && requireActivity().requestedOrientation != orientation) requireActivity().requestedOrientation = orientation
        // Runs on every state. Adding or removing by tag keeps repeated states from stacking
        // selectors.
        renderSpeedSettings(state.type)
    }

    private fun renderSpeedSettings(type: VideoPlayerState.Type) {
        // The tag lookup makes repeats harmless: a settings state with the selector already shown,
        // or a video state with none, does nothing.
        val shown = childFragmentManager.findFragmentByTag(SPEED_SELECTOR_TAG)
        when {
            type == VideoPlayerState.Type.PLAYBACK_SPEED_SETTINGS && shown == null -> childFragmentManager.commit {
                add(R.id.fragmentContainer, PlaybackSpeedSelectorFragment.newInstance(), SPEED_SELECTOR_TAG)
            }
            type == VideoPlayerState.Type.VIDEO_SCREEN && shown != null -> childFragmentManager.commit { remove(shown) }
        }
    }

    /**
     * Minutes and seconds, as 1:05.
     */
    private fun Long.asTime(): String {
        // Negative values count as zero. Example: 65400 ms is 65 s, shown as 1:05; 3725000 ms is
        // 3725 s, shown as 62:05, since hours are not split off.
        val seconds = coerceAtLeast(0L) / MS_PER_SEC
        return "%d:%02d".format(seconds / SEC_PER_MIN, seconds % SEC_PER_MIN)
    }

    companion object {
        /**
         * The bundle key written by newInstance and read back with getSerializable in onCreate.
         */
        private const val ARG_MEDIA_DATA = "media_data"
        private const val SPEED_SELECTOR_TAG = "playback_speed_selector"
        /**
         * The cache location handed to DataSourceFactory.createCache.
         */
        private const val CACHE_DIRECTORY = "/video"
        /**
         * The period of the progress poll in onViewCreated.
         */
        private const val PROGRESS_PERIOD_MS = 500L
        private const val MS_PER_SEC = 1000L
        private const val SEC_PER_MIN = 60L
        /**
         * Only the number the double-tap bubble shows.
         */
        private const val SEEK_SECONDS = 10

        fun newInstance(mediaViewData: MediaViewData) = VideoPlayerFragment().apply {
            arguments = bundleOf(ARG_MEDIA_DATA to mediaViewData)
        }
    }
}
