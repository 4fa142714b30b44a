/*
 * Hands out ILocalChapterProgressStorage instances by calling localChapterProgressStorage() on a
 * held CoreContentApiModule. get() routes through the static method, which rejects a null result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalChapterProgressStorageFactory implements Factory<ILocalChapterProgressStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalChapterProgressStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalChapterProgressStorage get() {
    // Nothing is cached here, so each get() calls the module method again.
    return localChapterProgressStorage(module);
  }

  public static CoreContentApiModule_LocalChapterProgressStorageFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_LocalChapterProgressStorageFactory(module);
  }

  public static ILocalChapterProgressStorage localChapterProgressStorage(
      CoreContentApiModule instance) {
    // Throws NullPointerException when the module method returns null, and otherwise returns the
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.localChapterProgressStorage());
  }
}
