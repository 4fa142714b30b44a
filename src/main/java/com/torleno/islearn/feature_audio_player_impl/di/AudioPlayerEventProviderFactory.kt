/*
 * Builds an AudioPlayerEventProvider for each screen over the component's one
 * AudioPlayerServiceConnection, so every provider watches the same launch state.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProvider
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player_impl.domain.AudioPlayerEventProvider

class AudioPlayerEventProviderFactory : IAudioPlayerEventProviderFactory {
    override fun create(contentId: Long, courseId: Long?): IAudioPlayerEventProvider =
        AudioPlayerEventProvider(IAudioPlayerComponent.get().audioPlayer, contentId, courseId)
}
