/*
 * Exposes the DownloadContentUseCaseFactory supplied by CoreContentApiModule as a Factory. Each
 * get() calls the module method afresh and rejects a null result with a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_DownloadContentUseCaseFactoryFactory implements Factory<DownloadContentUseCaseFactory> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_DownloadContentUseCaseFactoryFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public DownloadContentUseCaseFactory get() {
    // No value is cached here; repeated calls reflect what the module returns each time.
    return downloadContentUseCaseFactory(module);
  }

  public static CoreContentApiModule_DownloadContentUseCaseFactoryFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_DownloadContentUseCaseFactoryFactory(module);
  }

  public static DownloadContentUseCaseFactory downloadContentUseCaseFactory(
      CoreContentApiModule instance) {
    // The null check stops a missing download factory at the point of resolution.
    return Preconditions.checkNotNullFromProvides(instance.downloadContentUseCaseFactory());
  }
}
