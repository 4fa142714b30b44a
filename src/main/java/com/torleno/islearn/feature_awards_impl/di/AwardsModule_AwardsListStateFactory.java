/*
 * Dagger factory for AwardsListState that keeps a single reference, the AwardsModule, and on each
 * get() calls its awardsListState() method through the static helper.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_AwardsListStateFactory implements Factory<AwardsListState> {
  private final AwardsModule module;

  public AwardsModule_AwardsListStateFactory(AwardsModule module) {
    this.module = module;
  }

  @Override
  public AwardsListState get() {
    return awardsListState(module);
  }

  public static AwardsModule_AwardsListStateFactory create(AwardsModule module) {
    return new AwardsModule_AwardsListStateFactory(module);
  }

  public static AwardsListState awardsListState(AwardsModule instance) {
    // The helper throws NullPointerException when the module returns null, so a missing state
    // fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.awardsListState());
  }
}
