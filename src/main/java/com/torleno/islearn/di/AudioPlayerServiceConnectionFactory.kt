/*
 * Builds a new AudioPlayerServiceConnection on each call, bound to the application context given
 * at construction.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.play.infrastructure.connection.AudioPlayerServiceConnection

internal class AudioPlayerServiceConnectionFactory(
    private val applicationContext: Application
) : () -> AudioPlayerServiceConnection {

    override fun invoke(): AudioPlayerServiceConnection {
        // Nothing is cached here, so each invoke yields a separate connection.
        return AudioPlayerServiceConnection(applicationContext)
    }
}
