/*
 * Provides ILocalContentViewStateStorage for injection by delegating to localContentViewStorage()
 * on the stored CoreContentApiModule, with a null check on the way out.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalContentViewStorageFactory implements Factory<ILocalContentViewStateStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalContentViewStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalContentViewStateStorage get() {
    // The module is asked on every call, and the factory keeps no result between calls.
    return localContentViewStorage(module);
  }

  public static CoreContentApiModule_LocalContentViewStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalContentViewStorageFactory(module);
  }

  public static ILocalContentViewStateStorage localContentViewStorage(CoreContentApiModule instance) {
    // Static so that code holding a module can obtain the storage without building a factory; a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.localContentViewStorage());
  }
}
