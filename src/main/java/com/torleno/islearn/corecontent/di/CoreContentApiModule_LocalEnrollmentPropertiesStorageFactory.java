/*
 * Wraps CoreContentApiModule.localEnrollmentPropertiesStorage() as a Dagger Factory for
 * ILocalEnrollmentPropertiesStorage. The module is fixed at construction, and each get() passes it
 * to the static method, which validates the result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalEnrollmentPropertiesStorageFactory implements Factory<ILocalEnrollmentPropertiesStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalEnrollmentPropertiesStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalEnrollmentPropertiesStorage get() {
    // No caching takes place, so two get() calls invoke the module method twice.
    return localEnrollmentPropertiesStorage(module);
  }

  public static CoreContentApiModule_LocalEnrollmentPropertiesStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalEnrollmentPropertiesStorageFactory(module);
  }

  public static ILocalEnrollmentPropertiesStorage localEnrollmentPropertiesStorage(
      CoreContentApiModule instance) {
    // Throws NullPointerException if the module yields null, so no null storage enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.localEnrollmentPropertiesStorage());
  }
}
