/*
 * Supplies IImageLoader from the module's imageLoader method, which takes a Context. The Context
 * is taken from the injected Provider on each get rather than held by the factory.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.coreui.ui.view.IImageLoader;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ImageLoaderFactory implements Factory<IImageLoader> {
  private final MessagingModule module;

  private final Provider<Context> contextProvider;

  public MessagingModule_ImageLoaderFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IImageLoader get() {
    // The Context is resolved first, so a failure in obtaining it occurs before the module method
    // runs.
    return imageLoader(module, contextProvider.get());
  }

  public static MessagingModule_ImageLoaderFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new MessagingModule_ImageLoaderFactory(module, contextProvider);
  }

  public static IImageLoader imageLoader(MessagingModule instance, Context context) {
    // Throws a NullPointerException if the module method returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.imageLoader(context));
  }
}
