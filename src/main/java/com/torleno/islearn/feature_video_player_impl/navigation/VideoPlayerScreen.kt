/*
 * Carries the parameters for opening one content item in the video player and, as an
 * IAppActivityScreen, names the activity that shows them.
 */
package com.torleno.islearn.feature_video_player_impl.navigation

import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.feature_video_player_impl.ui.VideoPlayerActivity

class VideoPlayerScreen(
    val contentId: Long,
    val courseId: Long?,
    val title: String,
    val uriString: String,
    val mainOnlineUrl: String,
    val reserveUrl: String,
    val mediaType: MediaType,
    val contentType: ContentItemType,
    val isOffline: Boolean
) : IAppActivityScreen {
    /**
     * A computed getter, so every read returns the VideoPlayerActivity class and no activity
     * instance is created here.
     */
    override val activityClass: Class<out AppCompatActivity>
        get() = VideoPlayerActivity::class.java
}
