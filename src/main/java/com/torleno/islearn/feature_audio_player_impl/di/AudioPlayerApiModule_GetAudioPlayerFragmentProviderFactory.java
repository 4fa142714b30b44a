/*
 * Exposes AudioPlayerApiModule's getAudioPlayerFragmentProvider as a Dagger Factory. get()
 * delegates to a static helper that calls the module and refuses null.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerApiModule_GetAudioPlayerFragmentProviderFactory implements Factory<IAudioPlayerFragmentProvider> {
  private final AudioPlayerApiModule module;

  public AudioPlayerApiModule_GetAudioPlayerFragmentProviderFactory(AudioPlayerApiModule module) {
    this.module = module;
  }

  @Override
  public IAudioPlayerFragmentProvider get() {
    // No caching is done, so every get() calls the module method once more.
    return getAudioPlayerFragmentProvider(module);
  }

  public static AudioPlayerApiModule_GetAudioPlayerFragmentProviderFactory create(
      AudioPlayerApiModule module) {
    return new AudioPlayerApiModule_GetAudioPlayerFragmentProviderFactory(module);
  }

  public static IAudioPlayerFragmentProvider getAudioPlayerFragmentProvider(
      AudioPlayerApiModule instance) {
    // A null from the module raises a NullPointerException here, at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.getAudioPlayerFragmentProvider());
  }
}
