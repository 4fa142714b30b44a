/*
 * Dagger factory for LearnUserMapper: each get() asks the provider for a FeaturesMapper and builds
 * a new mapper, while newInstance builds one directly from a FeaturesMapper it is given.
 */
package com.torleno.islearn.feature_account_impl.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LearnUserMapper_Factory implements Factory<LearnUserMapper> {
  private final Provider<FeaturesMapper> featuresMapperProvider;

  public LearnUserMapper_Factory(Provider<FeaturesMapper> featuresMapperProvider) {
    this.featuresMapperProvider = featuresMapperProvider;
  }

  @Override
  public LearnUserMapper get() {
    // The provider is asked again on every call, so nothing is cached here.
    return newInstance(featuresMapperProvider.get());
  }

  public static LearnUserMapper_Factory create(Provider<FeaturesMapper> featuresMapperProvider) {
    return new LearnUserMapper_Factory(featuresMapperProvider);
  }

  public static LearnUserMapper newInstance(FeaturesMapper featuresMapper) {
    return new LearnUserMapper(featuresMapper);
  }
}
