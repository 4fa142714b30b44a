/*
 * Shows the video player full screen. On creation it builds a MediaViewData from the screen
 * arguments and adds a VideoPlayerFragment under a fixed tag, skipping this if a fragment with
 * that tag already exists. On every resume it lets content draw behind the system bars and hides
 * those bars whenever window insets are applied.
 */
package com.torleno.islearn.feature_video_player_impl.ui

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_video_player_impl.R
import com.torleno.islearn.feature_video_player_impl.navigation.VideoPlayerScreen
import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.VideoPlayerFragment

class VideoPlayerActivity: BaseActivity(R.layout.activity_video_player) {

    private val mScreen by uiLazy { getScreen<VideoPlayerScreen>() }

    companion object {
        /**
         * Lets openVideoPlayerFragment find a fragment that the FragmentManager has restored.
         */
        private const val VIDEO_PLAYER_FRAGMENT_TAG = "video_player_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openVideoPlayerFragment()
    }

    override fun onResume() {
        super.onResume()
        setWindowStatusNavHidden()
    }

    private fun openVideoPlayerFragment() {
        // After a configuration change the FragmentManager restores the fragment itself, so
        // without this return a second player would be stacked in the same container.
        if (supportFragmentManager.findFragmentByTag(VIDEO_PLAYER_FRAGMENT_TAG) != null) return
        supportFragmentManager.commit {
            // mediaContentUid is always null here, and every other field is copied from the screen
            // arguments.
            add(
                R.id.fragment_container, VideoPlayerFragment.newInstance(
                    MediaViewData(
                        mScreen.contentId, mediaContentUid = null, mediaUriString = mScreen.uriString,
                        mainOnlineUrl = mScreen.mainOnlineUrl,
                        reserveUrl = mScreen.reserveUrl,
                        mediaType = mScreen.mediaType,
                        contentType = mScreen.contentType,
                        mediaCourseId = mScreen.courseId,
                        isOffline = mScreen.isOffline,
                        title = mScreen.title
                    )
                ),
                VIDEO_PLAYER_FRAGMENT_TAG
            )
        }
    }

    private fun setWindowStatusNavHidden() {
        // Hide status and nav bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Setting a listener replaces the one installed on an earlier resume, so only one is
        // active. The bars are hidden again each time insets are dispatched, and the insets are
        // passed on unchanged.
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            WindowInsetsControllerCompat(
                window, window.decorView
            ).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // A swipe from the screen edge shows the bars only briefly, then they hide again.
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            insets
        }
    }
}
