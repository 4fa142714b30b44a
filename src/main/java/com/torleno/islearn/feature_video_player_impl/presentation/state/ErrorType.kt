/*
 * Enumerates the two kinds of failure the video player reports.
 */
package com.torleno.islearn.feature_video_player_impl.presentation.state

enum class ErrorType {
    UNKNOWN_ERROR,
    NO_INTERNET_CONNECTION
}
