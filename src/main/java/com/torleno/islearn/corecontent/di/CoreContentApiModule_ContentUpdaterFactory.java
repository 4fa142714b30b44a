/*
 * Exposes CoreContentApiModule's IContentUpdater as a Factory. Every get() forwards to the module
 * method and rejects a null result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentUpdaterFactory implements Factory<IContentUpdater> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentUpdaterFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IContentUpdater get() {
    // The module method is called again on each request, with no caching in this class.
    return contentUpdater(module);
  }

  public static CoreContentApiModule_ContentUpdaterFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_ContentUpdaterFactory(module);
  }

  public static IContentUpdater contentUpdater(CoreContentApiModule instance) {
    // A null updater throws a NullPointerException here and is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.contentUpdater());
  }
}
