/*
 * Exposes the ILocalAssignmentStorage that CoreContentApiModule provides as a Factory. Each get()
 * calls the module method and turns a null result into a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalAssignmentStorageFactory implements Factory<ILocalAssignmentStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalAssignmentStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalAssignmentStorage get() {
    // The module is consulted again on every request, so sharing of the storage object is decided
    // there.
    return localAssignmentStorage(module);
  }

  public static CoreContentApiModule_LocalAssignmentStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalAssignmentStorageFactory(module);
  }

  public static ILocalAssignmentStorage localAssignmentStorage(CoreContentApiModule instance) {
    // The null check fails fast when the module supplies no storage.
    return Preconditions.checkNotNullFromProvides(instance.localAssignmentStorage());
  }
}
