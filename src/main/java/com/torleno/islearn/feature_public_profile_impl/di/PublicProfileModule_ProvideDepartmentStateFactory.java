/*
 * Supplies a DepartmentState from PublicProfileModule.provideDepartmentState, calling that method
 * once per get; this class keeps only the module reference and caches no state it has returned.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileModule_ProvideDepartmentStateFactory implements Factory<DepartmentState> {
  private final PublicProfileModule module;

  public PublicProfileModule_ProvideDepartmentStateFactory(PublicProfileModule module) {
    this.module = module;
  }

  @Override
  public DepartmentState get() {
    return provideDepartmentState(module);
  }

  public static PublicProfileModule_ProvideDepartmentStateFactory create(PublicProfileModule module) {
    return new PublicProfileModule_ProvideDepartmentStateFactory(module);
  }

  public static DepartmentState provideDepartmentState(PublicProfileModule instance) {
    // The result passes checkNotNullFromProvides, which throws NullPointerException on null, so
    // each DepartmentState handed out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentState());
  }
}
