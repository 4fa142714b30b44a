/*
 * Supplies OnTheJobTrainingState, which the module builds from an IUserProvider; the factory holds
 * the module and a provider for that user source.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnTheJobTrainingModule_ProvideOnTheJobTrainingStateFactory implements Factory<OnTheJobTrainingState> {
  private final OnTheJobTrainingModule module;

  private final Provider<IUserProvider> userProviderProvider;

  public OnTheJobTrainingModule_ProvideOnTheJobTrainingStateFactory(OnTheJobTrainingModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public OnTheJobTrainingState get() {
    // The user provider is resolved afresh on every get and passed straight to the module, so each
    // call may yield a new state object unless the component caches it.
    return provideOnTheJobTrainingState(module, userProviderProvider.get());
  }

  public static OnTheJobTrainingModule_ProvideOnTheJobTrainingStateFactory create(OnTheJobTrainingModule module, Provider<IUserProvider> userProviderProvider) {
    return new OnTheJobTrainingModule_ProvideOnTheJobTrainingStateFactory(module, userProviderProvider);
  }

  public static OnTheJobTrainingState provideOnTheJobTrainingState(OnTheJobTrainingModule instance, IUserProvider userProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnTheJobTrainingState(userProvider));
  }
}
