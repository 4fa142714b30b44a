package com.torleno.islearn.feature_audio_player

import com.torleno.islearn.corecontent.domain.model.MediaViewData

/**
 * Starts the audio of a content item in the background player, which plays on after its screen
 * closes.
 */
interface IAudioLauncher {
    /**
     * [title] names the audio in the player and its notification; [learningTrackId] is the track
     * its course belongs to, if any.
     */
    suspend fun launch(data: MediaViewData, title: String?, learningTrackId: Long?)

    /**
     * Stops the audio and closes the player.
     */
    fun stop()
}
