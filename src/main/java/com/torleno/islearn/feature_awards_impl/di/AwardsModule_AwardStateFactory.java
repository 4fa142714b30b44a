/*
 * Dagger factory that obtains AwardState from AwardsModule.awardState(); get() forwards to the
 * static helper with the module given at construction, and that helper rejects a null result with
 * NullPointerException.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_impl.presentation.award.AwardState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_AwardStateFactory implements Factory<AwardState> {
  private final AwardsModule module;

  public AwardsModule_AwardStateFactory(AwardsModule module) {
    this.module = module;
  }

  @Override
  public AwardState get() {
    return awardState(module);
  }

  public static AwardsModule_AwardStateFactory create(AwardsModule module) {
    return new AwardsModule_AwardStateFactory(module);
  }

  public static AwardState awardState(AwardsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.awardState());
  }
}
