/*
 * Adapts ContentListModule.dateProvider to a Dagger Factory. get and the static dateProvider both
 * call the module method each time, with no caching.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentListModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final ContentListModule module;

  public ContentListModule_DateProviderFactory(ContentListModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static ContentListModule_DateProviderFactory create(ContentListModule module) {
    return new ContentListModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(ContentListModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
