/*
 * Exposes a Lazy ISimpleAudioPlayer as a no-argument function, so the player is built on the first
 * invocation and reused on every later one.
 */
package com.torleno.islearn.di

import com.torleno.islearn.play_api.domain.ISimpleAudioPlayer
import kotlin.reflect.KProperty

class AudioPlayerServiceConnectionProvider(
    private val audioPlayerServiceConnection: Lazy<ISimpleAudioPlayer>,
    private val audioPlayerServiceConnectionMetadata: KProperty<*>
) : () -> ISimpleAudioPlayer {
    override operator fun invoke(): ISimpleAudioPlayer {
        // Kotlin's Lazy.getValue delegate operator returns value and ignores both the receiver and
        // the property metadata.
        return audioPlayerServiceConnection.getValue(
            this,
            audioPlayerServiceConnectionMetadata
        )
    }
}
