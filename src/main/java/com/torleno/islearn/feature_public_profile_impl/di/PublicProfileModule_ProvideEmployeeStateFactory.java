/*
 * Supplies EmployeeState from PublicProfileModule.provideEmployeeState: get() hands the stored
 * module to the static provideEmployeeState, which can also be called directly with any module
 * instance.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileModule_ProvideEmployeeStateFactory implements Factory<EmployeeState> {
  private final PublicProfileModule module;

  public PublicProfileModule_ProvideEmployeeStateFactory(PublicProfileModule module) {
    this.module = module;
  }

  @Override
  public EmployeeState get() {
    return provideEmployeeState(module);
  }

  public static PublicProfileModule_ProvideEmployeeStateFactory create(PublicProfileModule module) {
    return new PublicProfileModule_ProvideEmployeeStateFactory(module);
  }

  public static EmployeeState provideEmployeeState(PublicProfileModule instance) {
    // A null return from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeState());
  }
}
