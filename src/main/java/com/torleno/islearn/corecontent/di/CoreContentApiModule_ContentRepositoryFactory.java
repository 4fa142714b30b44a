/*
 * Exposes CoreContentApiModule's IContentRepository as a Factory. The two use-case factories above
 * take this type through providers. Each get() re-invokes the module and rejects null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentRepositoryFactory implements Factory<IContentRepository> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentRepositoryFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IContentRepository get() {
    // Delegates without caching, so repeated calls follow the module's own sharing behaviour.
    return contentRepository(module);
  }

  public static CoreContentApiModule_ContentRepositoryFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_ContentRepositoryFactory(module);
  }

  public static IContentRepository contentRepository(CoreContentApiModule instance) {
    // A null repository from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.contentRepository());
  }
}
