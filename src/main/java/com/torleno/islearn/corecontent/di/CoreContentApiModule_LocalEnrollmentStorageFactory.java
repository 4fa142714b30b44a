/*
 * Provides ILocalEnrollmentStorage by calling localEnrollmentStorage() on the held
 * CoreContentApiModule and checking the result for null before returning it.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalEnrollmentStorageFactory implements Factory<ILocalEnrollmentStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalEnrollmentStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalEnrollmentStorage get() {
    return localEnrollmentStorage(module);
  }

  public static CoreContentApiModule_LocalEnrollmentStorageFactory create(
      CoreContentApiModule module) {
    // Equivalent to the constructor; the module reference is kept for every later get().
    return new CoreContentApiModule_LocalEnrollmentStorageFactory(module);
  }

  public static ILocalEnrollmentStorage localEnrollmentStorage(CoreContentApiModule instance) {
    // A null module result raises NullPointerException here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.localEnrollmentStorage());
  }
}
