/*
 * Fills the audioViewUseCaseFactory field of an AudioPlayerService that already exists.
 * injectMembers takes one value from the provider on each call and hands it to the static helper,
 * which assigns the field directly. The field must therefore be reachable from this package, and
 * the service must not read it before injection has run.
 */
package com.torleno.islearn.feature_audio_player_impl.domain;

import com.torleno.islearn.feature_audio_player_impl.di.IAudioViewUseCaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerService_MembersInjector implements MembersInjector<AudioPlayerService> {
  private final Provider<IAudioViewUseCaseFactory> audioViewUseCaseFactoryProvider;

  public AudioPlayerService_MembersInjector(
      Provider<IAudioViewUseCaseFactory> audioViewUseCaseFactoryProvider) {
    this.audioViewUseCaseFactoryProvider = audioViewUseCaseFactoryProvider;
  }

  public static MembersInjector<AudioPlayerService> create(
      Provider<IAudioViewUseCaseFactory> audioViewUseCaseFactoryProvider) {
    return new AudioPlayerService_MembersInjector(audioViewUseCaseFactoryProvider);
  }

  @Override
  public void injectMembers(AudioPlayerService instance) {
    injectAudioViewUseCaseFactory(instance, audioViewUseCaseFactoryProvider.get());
  }

  public static void injectAudioViewUseCaseFactory(AudioPlayerService instance,
      IAudioViewUseCaseFactory audioViewUseCaseFactory) {
    instance.audioViewUseCaseFactory = audioViewUseCaseFactory;
  }
}
