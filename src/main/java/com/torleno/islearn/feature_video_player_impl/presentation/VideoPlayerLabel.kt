/*
 * Commands the store hands to the fragment to carry out once: load a video from a position, seek,
 * or show an error.
 */
package com.torleno.islearn.feature_video_player_impl.presentation

import android.net.Uri
import com.torleno.islearn.feature_video_player_impl.presentation.state.ErrorType

sealed class VideoPlayerLabel {
    data class PrepareVideo(val uri: Uri, val startPosition: Long) : VideoPlayerLabel()
    data class SeekTo(val progress: Long) : VideoPlayerLabel()
    data class ShowError(val errorType: ErrorType) : VideoPlayerLabel()
}
