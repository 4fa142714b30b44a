/*
 * Pairs each selectable playback rate with a string resource for its label and the float
 * multiplier it stands for.
 */
package com.torleno.islearn.feature_video_player_impl.presentation.state

import androidx.annotation.StringRes
import com.torleno.islearn.feature_video_player_impl.R

/**
 * Entries are declared from fastest to slowest, so ordinal order is descending speed; X1_0 is
 * normal rate.
 */
enum class PlaybackSpeed(@StringRes val id: Int, val value: Float) {
    X2_0(R.string.playback_speed_2_0, 2f),
    X1_75(R.string.playback_speed_1_75, 1.75f),
    X1_5(R.string.playback_speed_1_5, 1.5f),
    X1_25(R.string.playback_speed_1_25, 1.25f),
    X1_0(R.string.playback_speed_1, 1f),
    X0_75(R.string.playback_speed_0_75, 0.75f),
    X0_5(R.string.playback_speed_0_5, 0.5f);
}
