/*
 * Resolves an IAudioLauncher from a Lazy delegate: getValue ignores the null receiver and the
 * property metadata, initialises the value on first access, then casts it.
 */
package com.torleno.islearn.di

import com.torleno.islearn.play_api.domain.IAudioLauncher
import kotlin.reflect.KProperty

internal class ApplicationDICompanionInit58(private val audioPlayerServiceConnection: Lazy<*>, private val audioPlayerServiceConnectionMetadata: KProperty<*>): () -> IAudioLauncher {
  override fun invoke(): IAudioLauncher = audioPlayerServiceConnection.getValue(null, audioPlayerServiceConnectionMetadata) as IAudioLauncher
}
