package com.torleno.islearn.feature_audio_player

import androidx.fragment.app.Fragment

/**
 * The audio mini-player that an info screen shows while the audio of its content plays.
 */
interface IAudioPlayerFragmentProvider {
    fun get(): Fragment
}
