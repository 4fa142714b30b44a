/*
 * Dagger factory for StopBackgroundPlayerUseCase: get takes a player from its one provider and
 * passes it through newInstance to the constructor, so each call builds a new use case around
 * whatever player the provider yields.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain;

import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopBackgroundPlayerUseCase_Factory implements Factory<StopBackgroundPlayerUseCase> {
  private final Provider<ISimpleAudioPlayer> simpleAudioPlayerProvider;

  public StopBackgroundPlayerUseCase_Factory(Provider<ISimpleAudioPlayer> simpleAudioPlayerProvider) {
    this.simpleAudioPlayerProvider = simpleAudioPlayerProvider;
  }

  @Override
  public StopBackgroundPlayerUseCase get() {
    return newInstance(simpleAudioPlayerProvider.get());
  }

  /**
   * create only wraps the provider; nothing is built until get.
   */
  public static StopBackgroundPlayerUseCase_Factory create(Provider<ISimpleAudioPlayer> simpleAudioPlayerProvider) {
    return new StopBackgroundPlayerUseCase_Factory(simpleAudioPlayerProvider);
  }

  public static StopBackgroundPlayerUseCase newInstance(ISimpleAudioPlayer simpleAudioPlayer) {
    return new StopBackgroundPlayerUseCase(simpleAudioPlayer);
  }
}
