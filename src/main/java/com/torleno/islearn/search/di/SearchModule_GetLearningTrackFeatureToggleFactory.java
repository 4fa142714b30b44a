/*
 * Dagger factory for the learning track toggle. get takes a user provider from its Provider and
 * calls the module method each time, so the toggle is never cached here.
 */
package com.torleno.islearn.search.di;

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_GetLearningTrackFeatureToggleFactory implements Factory<ILearningTrackFeatureToggle> {
  private final SearchModule module;

  private final Provider<IUserProvider> userProviderProvider;

  public SearchModule_GetLearningTrackFeatureToggleFactory(SearchModule module, Provider<IUserProvider> userProviderProvider) {
    this.module = module;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public ILearningTrackFeatureToggle get() {
    // The user provider is fetched on every get, before the module is called.
    return getLearningTrackFeatureToggle(module, userProviderProvider.get());
  }

  public static SearchModule_GetLearningTrackFeatureToggleFactory create(SearchModule module, Provider<IUserProvider> userProviderProvider) {
    return new SearchModule_GetLearningTrackFeatureToggleFactory(module, userProviderProvider);
  }

  public static ILearningTrackFeatureToggle getLearningTrackFeatureToggle(SearchModule instance, IUserProvider userProvider) {
    // checkNotNullFromProvides throws if the module method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.getLearningTrackFeatureToggle(userProvider));
  }
}
