/*
 * Immutable audio player screen state holding content status, speed-control visibility and
 * expansion; default() supplies the starting values.
 */
package com.torleno.islearn.feature_audio_player_impl.presentation

import com.torleno.islearn.corecontent.domain.progress.ContentStatus

data class AudioPlayerViewState(
    val contentStatus: ContentStatus,
    val isPlayingSpeedVisible: Boolean,
    val isPlayerExpanded: Boolean
) {
    companion object {
        /**
         * Starts with UNKNOWN status, speed controls hidden and the player expanded.
         */
        fun default() = AudioPlayerViewState(
            contentStatus = ContentStatus.UNKNOWN,
            isPlayingSpeedVisible = false,
            isPlayerExpanded = true
        )
    }
}
