/*
 * Turns AudioPlayerApiModule's getSimpleAudioPlayer into a Dagger Factory. get() routes through a
 * static helper that calls the module and checks for null.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerApiModule_GetSimpleAudioPlayerFactory implements Factory<ISimpleAudioPlayer> {
  private final AudioPlayerApiModule module;

  public AudioPlayerApiModule_GetSimpleAudioPlayerFactory(AudioPlayerApiModule module) {
    this.module = module;
  }

  @Override
  public ISimpleAudioPlayer get() {
    // The module is called on every request, and this class keeps no instance of its own.
    return getSimpleAudioPlayer(module);
  }

  public static AudioPlayerApiModule_GetSimpleAudioPlayerFactory create(AudioPlayerApiModule module) {
    return new AudioPlayerApiModule_GetSimpleAudioPlayerFactory(module);
  }

  public static ISimpleAudioPlayer getSimpleAudioPlayer(AudioPlayerApiModule instance) {
    // A null returned by the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSimpleAudioPlayer());
  }
}
