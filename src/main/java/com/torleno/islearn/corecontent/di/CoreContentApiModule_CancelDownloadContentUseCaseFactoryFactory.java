/*
 * Exposes the CancelDownloadContentUseCaseFactory returned by CoreContentApiModule through the
 * Factory interface. Each get() calls the module method again, so whether callers share one
 * instance is decided by that method. A null result becomes a NullPointerException instead of
 * being injected.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_CancelDownloadContentUseCaseFactoryFactory implements Factory<CancelDownloadContentUseCaseFactory> {
  /**
   * The module is held directly instead of through a provider, because the value comes from
   * calling a method on it.
   */
  private final CoreContentApiModule module;

  public CoreContentApiModule_CancelDownloadContentUseCaseFactoryFactory(
      CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public CancelDownloadContentUseCaseFactory get() {
    return cancelDownloadContentUseCaseFactory(module);
  }

  public static CoreContentApiModule_CancelDownloadContentUseCaseFactoryFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_CancelDownloadContentUseCaseFactoryFactory(module);
  }

  public static CancelDownloadContentUseCaseFactory cancelDownloadContentUseCaseFactory(
      CoreContentApiModule instance) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.cancelDownloadContentUseCaseFactory());
  }
}
