/*
 * Produces a DefaultThumbnailHelper by passing a Context from contextProvider to
 * ContentListModule.defaultThumbnailHelper. get delegates to the static method on every call, and
 * that method throws if the module returns null.
 */
package com.torleno.islearn.content_list_impl.di;

import android.content.Context;

import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_DefaultThumbnailHelperFactory implements Factory<DefaultThumbnailHelper> {
  private final ContentListModule module;

  private final Provider<Context> contextProvider;

  public ContentListModule_DefaultThumbnailHelperFactory(ContentListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultThumbnailHelper get() {
    // The Context is taken from its provider here, at get time rather than when the factory is
    // built, once per helper produced.
    return defaultThumbnailHelper(module, contextProvider.get());
  }

  public static ContentListModule_DefaultThumbnailHelperFactory create(ContentListModule module, Provider<Context> contextProvider) {
    return new ContentListModule_DefaultThumbnailHelperFactory(module, contextProvider);
  }

  public static DefaultThumbnailHelper defaultThumbnailHelper(ContentListModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.defaultThumbnailHelper(context));
  }
}
