/*
 * Builds a new SimpleExoPlayer set up for media audio; each call returns a fresh player that the
 * caller must release.
 */
package com.torleno.islearn.play.service

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

object ExoPlayerFactory {
    fun getExoPlayer(context: Context):ExoPlayer{
        val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()

        return SimpleExoPlayer.Builder(context)
                .build()
                .apply {
                    // true lets the player handle audio focus, pausing or ducking when another app
                    // takes it.
                    setAudioAttributes(audioAttributes, true)
                    // Pauses playback when audio output becomes noisy, such as when headphones are
                    // unplugged.
                    setHandleAudioBecomingNoisy(true)
                }
    }
}
