/*
 * Supplies ILocalContentStorage from CoreContentApiModule.localContentStorage(). get() and the
 * static helper share one path, so both apply the same non-null check.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalContentStorageFactory implements Factory<ILocalContentStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalContentStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalContentStorage get() {
    // Each call reaches the module anew, because this factory holds no instance of its own.
    return localContentStorage(module);
  }

  public static CoreContentApiModule_LocalContentStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalContentStorageFactory(module);
  }

  public static ILocalContentStorage localContentStorage(CoreContentApiModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.localContentStorage());
  }
}
