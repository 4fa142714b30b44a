/*
 * Presents AudioPlayerApiModule's getStopAudioUseCase as a Dagger Factory. get() calls a static
 * helper that invokes the module and rejects null.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerApiModule_GetStopAudioUseCaseFactory implements Factory<IStopAudioUseCase> {
  private final AudioPlayerApiModule module;

  public AudioPlayerApiModule_GetStopAudioUseCaseFactory(AudioPlayerApiModule module) {
    this.module = module;
  }

  @Override
  public IStopAudioUseCase get() {
    // There is no memoization here, so every lookup calls the module method again.
    return getStopAudioUseCase(module);
  }

  public static AudioPlayerApiModule_GetStopAudioUseCaseFactory create(AudioPlayerApiModule module) {
    return new AudioPlayerApiModule_GetStopAudioUseCaseFactory(module);
  }

  public static IStopAudioUseCase getStopAudioUseCase(AudioPlayerApiModule instance) {
    // The module must return non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getStopAudioUseCase());
  }
}
