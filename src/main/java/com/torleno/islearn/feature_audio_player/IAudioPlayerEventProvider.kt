package com.torleno.islearn.feature_audio_player

import kotlinx.coroutines.flow.Flow

interface IAudioPlayerEventProvider {
    /**
     * SHOW when audio of the screen's content is launched (at once if it already plays), HIDE when
     * the player is closed.
     */
    val events: Flow<AudioPlayerEvent>
}
