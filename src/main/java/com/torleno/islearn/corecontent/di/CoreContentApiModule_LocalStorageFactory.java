/*
 * Supplies ILocalStorage by calling localStorage() on the held CoreContentApiModule and rejecting
 * a null result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalStorageFactory implements Factory<ILocalStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalStorage get() {
    // Nothing is cached, so each get() invokes the module method.
    return localStorage(module);
  }

  public static CoreContentApiModule_LocalStorageFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_LocalStorageFactory(module);
  }

  public static ILocalStorage localStorage(CoreContentApiModule instance) {
    // Throws NullPointerException on a null module result, and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.localStorage());
  }
}
