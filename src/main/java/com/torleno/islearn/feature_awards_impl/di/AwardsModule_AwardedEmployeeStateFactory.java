/*
 * Provides AwardedEmployeeState by delegating to AwardsModule.awardedEmployeeState() on the module
 * passed to the constructor or to create(). The module method takes no arguments, so this factory
 * needs no providers; whether a fresh state or a shared one comes back is decided by the module.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_AwardedEmployeeStateFactory implements Factory<AwardedEmployeeState> {
  private final AwardsModule module;

  public AwardsModule_AwardedEmployeeStateFactory(AwardsModule module) {
    this.module = module;
  }

  @Override
  public AwardedEmployeeState get() {
    return awardedEmployeeState(module);
  }

  public static AwardsModule_AwardedEmployeeStateFactory create(AwardsModule module) {
    return new AwardsModule_AwardedEmployeeStateFactory(module);
  }

  public static AwardedEmployeeState awardedEmployeeState(AwardsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.awardedEmployeeState());
  }
}
