package com.torleno.islearn.feature_audio_player

import kotlinx.coroutines.flow.Flow

/**
 * Whether the mini-player should show: true while the audio of the screen's content plays or is
 * paused, false once the player is closed.
 */
interface IAudioPlayerEventProvider {
    val isPlayerVisible: Flow<Boolean>
}
