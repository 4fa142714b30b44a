package com.torleno.islearn.feature_audio_player

interface IAudioPlayerEventProviderFactory {
    /**
     * The player's events for the screen of [contentId] within [courseId]: the audio itself, or the
     * course or learning path whose audio is played.
     */
    fun create(contentId: Long, courseId: Long?): IAudioPlayerEventProvider
}
