/*
 * Plays one audio or video item full screen from a URI delivered by the view model, and asks
 * whether to continue from a saved position. setupView reads the screen arguments and subscribes
 * to the view model's events, and startMedia runs when a show command arrives. startMedia sets the
 * source and the player listeners. When the player is prepared, it either restores the saved
 * position directly or opens the resume dialog. Play and stop positions go back to the view model,
 * and playback errors schedule a delayed retry through it. Lifecycle callbacks pause playback, and
 * after the screen was switched off they ask again before continuing.
 */
package com.torleno.islearn.play.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.MediaController
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.getContext
import com.torleno.islearn.coreui.extensions.stringRes
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.play.R
import com.torleno.islearn.play.di.getViewModel
import com.torleno.islearn.play.domain.media.ShowMediaCommand
import com.torleno.islearn.play.navigation.screens.ScreenMediaView
import com.torleno.islearn.play.ui.CustomVideoView
import com.torleno.islearn.play.viewmodel.MediaViewModel
import kotlinx.android.synthetic.main.activity_media_view.*
import org.jetbrains.anko.alert

class MediaViewActivity : ViewActivity(R.layout.activity_media_view) {

    /**
     * Controller used for audio: whatever timeout a caller passes, show always uses 0, so the
     * controls stay visible instead of hiding automatically.
     */
    inner class AudioMediaController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : MediaController(context, attrs) {

        override fun show(timeout: Int) {
            super.show(0);
        }
    }

    /**
     * Chooses what the Yes button of the resume dialog does: STANDARD seeks to the view model's
     * saved position, and AFTER_PAUSE simply continues from where the player stopped.
     */
    enum class MediaResumeType {
        STANDARD,
        AFTER_PAUSE
    }

    /**
     * Built once in initMediaController according to mMediaType and stays null for IMAGE.
     */
    private var mMediaController: MediaController? = null
    private var mMediaType: MediaType = MediaType.VIDEO

    private var mUseCookie = false
    private val fullScreen = true

    internal var mAskToResumeMediaDialog: AlertDialog? = null
    private var mResumeType: MediaResumeType = MediaResumeType.STANDARD
    /**
     * Keeps showLoadingError to a single message per load; the prepared listener clears it again.
     */
    internal var mIsErrorAlreadyHasBeenShown = false

    /**
     * The screen must be a ScreenMediaView; otherwise the cast throws when the view model is first
     * used.
     */
    private val mViewModel by lazy {
        getViewModel(getScreen() as ScreenMediaView)
    }

    override fun isFullScreen(): Boolean = fullScreen

    /**
     * The screen fields are copied first because startMedia and initMediaController read
     * mMediaType and mUseCookie. initView runs only after every observer is attached.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        val data = getScreen() as ScreenMediaView
        mContentId = data.contentId
        mMediaType = data.mediaType
        mUseCookie = data.useCookie

        setupToolbar()

        with(mViewModel) {
            startToShowMedia observeWith ::startMedia
            showDomainErrorEvent observeWith mErrorActivityDelegate::showErrorMessage
            showErrorEvent observeWith ::showLoadingError
            resumeMediaEvent observeWith ::doRestoreVideoViewPos
            restartActivity observeWith { this@MediaViewActivity.restartActivity() }

            val progress = findViewById<CardView>(R.id.progressBar)
            isProgressBarVisible observeWith { progress.visibleIfOrGone(it) }
        }

        mViewModel.initView()
    }

    private fun showLoadingError(title: String) {
        if (mIsErrorAlreadyHasBeenShown) return

        mErrorActivityDelegate.showErrorMessage(title)
        mIsErrorAlreadyHasBeenShown = true
    }

    override fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The dialog is dismissed so it is not left showing. If the screen is off at this point, the
     * view model is marked so that onResume asks before continuing.
     */
    override fun onPause() {
        if (mAskToResumeMediaDialog?.isShowing == true) {
            mAskToResumeMediaDialog?.dismiss()
        }

        super.onPause()

        (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.also {
            if (!it.isScreenOn) {
                mViewModel.isScreenLocked = true
            }
        }

        pausePlay()
    }

    /**
     * Only a pause caused by the screen turning off leads to the AFTER_PAUSE question. The flag is
     * cleared on every resume, so an ordinary pause and resume does not prompt.
     */
    override fun onResume() {
        super.onResume()

        if (mViewModel.isScreenLocked) {
            if (mAskToResumeMediaDialog?.isShowing != true) {
                askToResumeMedia(MediaResumeType.AFTER_PAUSE)
            }
        }
        mViewModel.isScreenLocked = false
    }

    /**
     * Up navigation only pauses playback and reports the item as handled; it does not call super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            pausePlay()
            true
        }
        else -> false
    }

    /**
     * The view model is told about the exit before the completion handler runs.
     */
    override fun onFinishActivity(completionHandler: (() -> Unit)) {
        mViewModel.onExit()
        completionHandler.invoke()
    }

    override fun onBackPressedImpl(): Boolean {
        pausePlay()
        return super.onBackPressedImpl()
    }

    /**
     * The controller is bound before the action bar is hidden, so the player has controls once the
     * bar is gone.
     */
    private fun hideActionBar() {
        initMediaController()

        supportActionBar?.apply {
            if (isShowing) {
                hide()
            }
        }
    }

    private fun pausePlay() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }

    /**
     * Callers are the prepared listener (STANDARD) and onResume (AFTER_PAUSE).
     */
    internal fun askToResumeMedia(resumeType: MediaResumeType) {
        // The dialog and its button actions are built on the first call only; later calls show the
        // same instance. The Yes action follows the type passed to the latest call.
        mResumeType = resumeType
        if (mAskToResumeMediaDialog == null) {

            val dialogText = getString(R.string.resume_media)

            mAskToResumeMediaDialog = alert(dialogText) {
                title = getString(R.string.view)

                positiveButton(stringRes(R.string.resume_media_yes)) {
                    when (mResumeType) {
                        MediaResumeType.STANDARD -> doRestoreVideoViewPos(mViewModel.viewPos)
                        MediaResumeType.AFTER_PAUSE -> {
                            videoView.start()
                            initMediaController()
                        }
                    }
                }

                // No restarts from zero: the view model is told first, then the player seeks to 0
                // and plays.
                negativeButton(stringRes(R.string.resume_media_no)) {
                    mViewModel.onStartFromBegin()
                    doRestoreVideoViewPos(0)
                }

                // Dismissing the dialog without choosing continues from the current position, like
                // AFTER_PAUSE.
                onCancelled {
                    videoView.start()
                    initMediaController()
                }
            }.build()
        }
        mAskToResumeMediaDialog?.show()
    }

    /**
     * The sign of the value picks the action. 0 restarts from the beginning and plays. A negative
     * value such as -5000 seeks to 5000 ms and stays paused. A positive value such as 5000 seeks
     * there and plays. The controller is bound again in every case.
     */
    internal fun doRestoreVideoViewPos(videoPos: Int) {
        when {
            videoPos == 0 -> {
                videoView.pause()
                videoView.seekTo(0)
                videoView.start()
            }
            videoPos < 0 -> with(videoView) {
                seekTo(-videoPos)
                pause()
            }
            else -> with(videoView) {
                seekTo(videoPos)
                start()
            }
        }
        initMediaController()
    }

    /**
     * Called repeatedly (on prepare, size change, restore and dialog actions). The controller is
     * built only once and is bound to the video view on each call. For IMAGE a null controller is
     * passed, and for AUDIO it is shown persistently.
     */
    internal fun initMediaController() {
        if (mMediaController == null) {
            mMediaController = when (mMediaType) {
                MediaType.AUDIO -> AudioMediaController(getContext())
                MediaType.VIDEO -> MediaController(getContext())
                MediaType.IMAGE -> null
            }
        }

        mMediaController?.setMediaPlayer(videoView)
        videoView.setMediaController(mMediaController)

        if (mMediaType == MediaType.AUDIO) {
            mMediaController?.show(0)
        }
    }

    private fun startMedia(data: ShowMediaCommand) {
        // A null or blank URI string ends the call before any view or player state changes.
        val uri = data.uriString?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return

        hideActionBar()

        // Only audio gets the colored background and the visible image, and video and image both
        // use black.
        when (mMediaType) {
            MediaType.AUDIO -> layAudio.setBackgroundResource(R.color.audio_back_color)
            MediaType.VIDEO -> layAudio.setBackgroundColor(Color.BLACK)
            MediaType.IMAGE -> layAudio.setBackgroundColor(Color.BLACK)
        }
        imgAudio.visibility = if (mMediaType == MediaType.AUDIO) View.VISIBLE else View.GONE

        try {
            // Playing keeps the screen on and reports the position. Stopping reports the position
            // and lets the screen turn off again.
            videoView.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {

                override fun onPlay(position: Int) {
                    mViewModel.onPlay(position)
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                override fun onStop(position: Int) {
                    mViewModel.onStop(position)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            )

            // File URIs go to the player as a plain path. Other URIs go through setVideoURI, with
            // headers only when cookies are requested.
            if (uri.scheme?.equals("file", true) == true) {
                videoView.setVideoPath(uri.path)
            } else if (mUseCookie) {
                // A Cookie header is added only when the cookie manager has a cookie for this
                // URL. Otherwise the headers map is sent empty.
                val headers = HashMap<String, String>()
                CookieManager.getInstance()?.also { manager ->
                    manager.getCookie(uri.toString())?.also {
                        headers.put("Cookie", it)
                    }
                }

                videoView.setVideoURI(uri, headers)

            } else {
                videoView.setVideoURI(uri)
            }
            videoView.requestFocus()

            // A size change binds the controller again. Example: with viewPos 12000 and doNotAsk
            // false, if the player is not playing and no dialog is showing, the dialog opens, and
            // Yes seeks to 12000 and plays. With doNotAsk true or viewPos 0, the position is
            // restored directly.
            videoView.setOnPreparedListener { player ->
                player.setOnVideoSizeChangedListener { _, _, _ -> initMediaController() }

                mViewModel.updateProgressBarVisibility(false)
                mIsErrorAlreadyHasBeenShown = false

                val viewPos = mViewModel.viewPos

                if (data.doNotAsk || viewPos == 0) {
                    doRestoreVideoViewPos(viewPos)
                } else if (!player.isPlaying && mAskToResumeMediaDialog?.isShowing != true) {
                    askToResumeMedia(MediaResumeType.STANDARD)
                }
            }

            // The progress bar is shown while the retry waits. Returning true tells VideoView the
            // error is handled.
            videoView.setOnErrorListener { _, _, _ ->
                mViewModel.updateProgressBarVisibility(true)

                // Handler перезапускает загрузку после RETRY_AFTER_ERROR_PAUSE_MS
                videoView.postDelayed({ mViewModel.onRetryAfterError() }, RETRY_AFTER_ERROR_PAUSE_MS)
                true
            }

        } catch (e: Exception) {
            // A failure while setting up the player also asks for a retry, but immediately and
            // without the delay.
            e.printStackTrace()
            mViewModel.onRetryAfterError()
        }
    }

    companion object {
        /**
         * Delay in milliseconds between a playback error and the retry request.
         */
        private const val RETRY_AFTER_ERROR_PAUSE_MS = 100L
    }
}
