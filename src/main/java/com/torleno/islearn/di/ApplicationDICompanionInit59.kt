/*
 * Reads the audio player service connection from a Lazy delegate and casts it to IAudioPlayer; a
 * value that does not implement it throws ClassCastException.
 */
package com.torleno.islearn.di

import com.torleno.islearn.play_api.domain.IAudioPlayer
import kotlin.reflect.KProperty

internal class ApplicationDICompanionInit59(private val audioPlayerServiceConnection: Lazy<*>, private val audioPlayerServiceConnectionMetadata: KProperty<*>): () -> IAudioPlayer {
  override fun invoke(): IAudioPlayer = audioPlayerServiceConnection.getValue(null, audioPlayerServiceConnectionMetadata) as IAudioPlayer
}
