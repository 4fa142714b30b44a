/*
 * Supplies LearnerAwardsState from AwardsModule.learnerAwardsState() to the dependency graph.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_LearnerAwardsStateFactory implements Factory<LearnerAwardsState> {
  private final AwardsModule module;

  public AwardsModule_LearnerAwardsStateFactory(AwardsModule module) {
    this.module = module;
  }

  @Override
  public LearnerAwardsState get() {
    // Delegates to the static helper so the factory path and direct calls share one null check.
    return learnerAwardsState(module);
  }

  public static AwardsModule_LearnerAwardsStateFactory create(AwardsModule module) {
    return new AwardsModule_LearnerAwardsStateFactory(module);
  }

  public static LearnerAwardsState learnerAwardsState(AwardsModule instance) {
    // checkNotNullFromProvides returns the state unchanged or throws NullPointerException when the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.learnerAwardsState());
  }
}
