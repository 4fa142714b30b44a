package com.torleno.islearn.feature_audio_player

/**
 * Gives an info screen the audio player's events for its content (a course, or a learning path
 * with courseId null).
 */
interface IAudioPlayerEventProviderFactory {
    fun create(contentId: Long, courseId: Long?): IAudioPlayerEventProvider
}
