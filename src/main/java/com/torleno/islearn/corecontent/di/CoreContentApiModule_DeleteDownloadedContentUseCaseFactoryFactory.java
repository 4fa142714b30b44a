/*
 * Exposes the DeleteDownloadedContentUseCaseFactory built by CoreContentApiModule through the
 * Factory interface. Each get() invokes the module method again, so whether one instance is shared
 * is decided there. A null return throws a NullPointerException instead of being injected.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_DeleteDownloadedContentUseCaseFactoryFactory implements Factory<DeleteDownloadedContentUseCaseFactory> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_DeleteDownloadedContentUseCaseFactoryFactory(
      CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public DeleteDownloadedContentUseCaseFactory get() {
    // Delegating through the static helper keeps one code path for both instance and static
    // access.
    return deleteDownloadedContentUseCaseFactory(module);
  }

  public static CoreContentApiModule_DeleteDownloadedContentUseCaseFactoryFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_DeleteDownloadedContentUseCaseFactoryFactory(module);
  }

  public static DeleteDownloadedContentUseCaseFactory deleteDownloadedContentUseCaseFactory(
      CoreContentApiModule instance) {
    // checkNotNullFromProvides passes a non-null value straight through and throws on null.
    return Preconditions.checkNotNullFromProvides(instance.deleteDownloadedContentUseCaseFactory());
  }
}
