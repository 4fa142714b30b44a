/*
 * Wraps AudioPlayerApiModule's getAudioPlayerEventProviderFactory method as a Dagger Factory.
 * get() forwards to the static method, which calls the module and rejects a null result. Nothing
 * is cached here.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerApiModule_GetAudioPlayerEventProviderFactoryFactory implements Factory<IAudioPlayerEventProviderFactory> {
  private final AudioPlayerApiModule module;

  public AudioPlayerApiModule_GetAudioPlayerEventProviderFactoryFactory(
      AudioPlayerApiModule module) {
    this.module = module;
  }

  @Override
  public IAudioPlayerEventProviderFactory get() {
    // Each call reaches the module again, so any single shared instance must come from the module
    // itself or a scoping wrapper.
    return getAudioPlayerEventProviderFactory(module);
  }

  public static AudioPlayerApiModule_GetAudioPlayerEventProviderFactoryFactory create(
      AudioPlayerApiModule module) {
    return new AudioPlayerApiModule_GetAudioPlayerEventProviderFactoryFactory(module);
  }

  public static IAudioPlayerEventProviderFactory getAudioPlayerEventProviderFactory(
      AudioPlayerApiModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    // The failure then surfaces at lookup rather than later when the value is used.
    return Preconditions.checkNotNullFromProvides(instance.getAudioPlayerEventProviderFactory());
  }
}
