/*
 * Supplies ISyncContentUseCase through CoreContentApiModule.syncContentUseCase(). get() and the
 * static helper share one null-checked path.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.ISyncContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_SyncContentUseCaseFactory implements Factory<ISyncContentUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_SyncContentUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ISyncContentUseCase get() {
    // Nothing is cached here, so each call invokes the module method.
    return syncContentUseCase(module);
  }

  public static CoreContentApiModule_SyncContentUseCaseFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_SyncContentUseCaseFactory(module);
  }

  public static ISyncContentUseCase syncContentUseCase(CoreContentApiModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncContentUseCase());
  }
}
