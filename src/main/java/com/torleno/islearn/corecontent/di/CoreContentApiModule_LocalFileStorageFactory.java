/*
 * Supplies ILocalFilesStorage through CoreContentApiModule.localFileStorage(). get() delegates to
 * the static helper, which enforces a non-null result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalFileStorageFactory implements Factory<ILocalFilesStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalFileStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalFilesStorage get() {
    // Each call re-invokes the module, and nothing is stored here.
    return localFileStorage(module);
  }

  public static CoreContentApiModule_LocalFileStorageFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_LocalFileStorageFactory(module);
  }

  public static ILocalFilesStorage localFileStorage(CoreContentApiModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.localFileStorage());
  }
}
