/*
 * Binds ILearnerAwardsFragmentProvider to whatever
 * AwardsApiModule.getLearnerAwardsFragmentProvider() returns. create() is how a component obtains
 * the factory from its module; the static getLearnerAwardsFragmentProvider lets code that already
 * has the module skip the factory object.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsApiModule_GetLearnerAwardsFragmentProviderFactory implements Factory<ILearnerAwardsFragmentProvider> {
  private final AwardsApiModule module;

  public AwardsApiModule_GetLearnerAwardsFragmentProviderFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override
  public ILearnerAwardsFragmentProvider get() {
    return getLearnerAwardsFragmentProvider(module);
  }

  public static AwardsApiModule_GetLearnerAwardsFragmentProviderFactory create(
      AwardsApiModule module) {
    return new AwardsApiModule_GetLearnerAwardsFragmentProviderFactory(module);
  }

  public static ILearnerAwardsFragmentProvider getLearnerAwardsFragmentProvider(
      AwardsApiModule instance) {
    // Null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getLearnerAwardsFragmentProvider());
  }
}
