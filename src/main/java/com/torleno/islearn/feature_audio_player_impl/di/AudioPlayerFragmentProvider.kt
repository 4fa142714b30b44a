/*
 * Returns a new AudioPlayerFragment on every get call, so each caller gets its own mini-player
 * fragment.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_audio_player_impl.ui.AudioPlayerFragment

class AudioPlayerFragmentProvider : IAudioPlayerFragmentProvider {
    override fun get(): Fragment = AudioPlayerFragment.newInstance()
}
