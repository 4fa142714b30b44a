/*
 * Dagger factory for the module's IDateProvider. Each get calls the module method anew, and a null
 * result fails in checkNotNullFromProvides.
 */
package com.torleno.islearn.search.di;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideLegacyDateProviderFactory implements Factory<IDateProvider> {
  private final SearchModule module;

  public SearchModule_ProvideLegacyDateProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    return provideLegacyDateProvider(module);
  }

  public static SearchModule_ProvideLegacyDateProviderFactory create(SearchModule module) {
    return new SearchModule_ProvideLegacyDateProviderFactory(module);
  }

  /**
   * The static entry that get delegates to.
   */
  public static IDateProvider provideLegacyDateProvider(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyDateProvider());
  }
}
