/*
 * Hands Dagger an ISearchContentItemMapper by calling the held ContentListApiModule's
 * getSearchContentItemMapper each time get() runs, and keeps no result of its own.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentListApiModule_GetSearchContentItemMapperFactory implements Factory<ISearchContentItemMapper> {
  private final ContentListApiModule module;

  public ContentListApiModule_GetSearchContentItemMapperFactory(ContentListApiModule module) {
    this.module = module;
  }

  @Override
  public ISearchContentItemMapper get() {
    return getSearchContentItemMapper(module);
  }

  public static ContentListApiModule_GetSearchContentItemMapperFactory create(
      ContentListApiModule module) {
    return new ContentListApiModule_GetSearchContentItemMapperFactory(module);
  }

  /**
   * The static entry point is shared by get() and by callers that already hold the module. A null
   * mapper from the module is rejected with a NullPointerException.
   */
  public static ISearchContentItemMapper getSearchContentItemMapper(ContentListApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSearchContentItemMapper());
  }
}
