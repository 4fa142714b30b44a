package com.torleno.islearn.feature_audio_player

import androidx.fragment.app.Fragment

/**
 * The mini-player of the audio being played, which a content screen shows at its bottom.
 */
interface IAudioPlayerFragmentProvider {
    fun get(): Fragment
}
