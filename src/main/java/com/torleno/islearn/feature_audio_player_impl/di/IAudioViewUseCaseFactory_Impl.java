/*
 * Adapts AudioViewUseCase_Factory to the IAudioViewUseCaseFactory interface. Callers create
 * AudioViewUseCase objects from runtime MediaViewData and a presenter, while the delegate supplies
 * the graph's collaborators.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.corecontent.domain.model.MediaViewData;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioViewUseCase;
import com.torleno.islearn.feature_audio_player_impl.domain.AudioViewUseCase_Factory;
import com.torleno.islearn.feature_audio_player_impl.domain.IAudioServicePresenter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IAudioViewUseCaseFactory_Impl implements IAudioViewUseCaseFactory {
  private final AudioViewUseCase_Factory delegateFactory;

  IAudioViewUseCaseFactory_Impl(AudioViewUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes both arguments unchanged to the delegate's get.
   */
  @Override
  public AudioViewUseCase provide(MediaViewData mediaViewData, IAudioServicePresenter audioServicePresenter) {
    return delegateFactory.get(mediaViewData, audioServicePresenter);
  }

  /**
   * Both creators wrap one new instance in InstanceFactory, whose get always returns that
   * instance. They differ only in the Provider type they return.
   */
  public static Provider<IAudioViewUseCaseFactory> create(AudioViewUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new IAudioViewUseCaseFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IAudioViewUseCaseFactory> createFactoryProvider(
      AudioViewUseCase_Factory delegateFactory) {
    return InstanceFactory.create(new IAudioViewUseCaseFactory_Impl(delegateFactory));
  }
}
