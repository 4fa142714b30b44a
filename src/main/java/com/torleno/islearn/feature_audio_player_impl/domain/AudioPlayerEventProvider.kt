package com.torleno.islearn.feature_audio_player_impl.domain

import com.torleno.islearn.feature_audio_player.AudioPlayerEvent
import com.torleno.islearn.feature_audio_player.IAudioPlayer
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProvider
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The player's events for the screen of [contentId] within [courseId]: the audio itself, or the
 * course or learning path that the launched audio belongs to. Another audio and a stop change
 * nothing; only closing the player hides it.
 */
class AudioPlayerEventProvider(
    private val audioPlayer: IAudioPlayer,
    private val contentId: Long,
    private val courseId: Long?,
) : IAudioPlayerEventProvider {

    override val events: Flow<AudioPlayerEvent> = audioPlayer.audioPlayerLaunchState.mapNotNull { state ->
        when (state) {
            is LaunchAudioPlayerData.Launched -> AudioPlayerEvent.SHOW.takeIf {
                (state.contentId == contentId && state.courseId == courseId) || state.courseId == contentId
            }
            LaunchAudioPlayerData.Stopped -> null
            LaunchAudioPlayerData.Closed -> AudioPlayerEvent.HIDE
        }
    }
}
