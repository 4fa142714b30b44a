/*
 * Exposes the IIsSelfUnenrollEnabledUseCase returned by CoreContentApiModule through the Factory
 * interface. get() forwards to the module every time, and a null result raises a
 * NullPointerException before it reaches dependents.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_IsSelfUnenrollEnabledUseCaseFactory implements Factory<IIsSelfUnenrollEnabledUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_IsSelfUnenrollEnabledUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IIsSelfUnenrollEnabledUseCase get() {
    // Nothing is stored between calls; the module method alone decides whether instances are
    // reused.
    return isSelfUnenrollEnabledUseCase(module);
  }

  public static CoreContentApiModule_IsSelfUnenrollEnabledUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_IsSelfUnenrollEnabledUseCaseFactory(module);
  }

  public static IIsSelfUnenrollEnabledUseCase isSelfUnenrollEnabledUseCase(
      CoreContentApiModule instance) {
    // A non-null result passes through unchanged; null throws.
    return Preconditions.checkNotNullFromProvides(instance.isSelfUnenrollEnabledUseCase());
  }
}
