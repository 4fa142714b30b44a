/*
 * Turns the module's provideImageLoader(Context) into a provider of Glide RequestManager. get()
 * pulls a Context from its provider and passes it, together with the module, to the static
 * provideImageLoader, which calls the module and null-checks the result.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarSyncModule_ProvideImageLoaderFactory implements Factory<RequestManager> {
  private final CalendarSyncModule module;

  private final Provider<Context> contextProvider;

  public CalendarSyncModule_ProvideImageLoaderFactory(CalendarSyncModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // The Context is resolved per call, so each request uses whatever the context provider returns
    // at that moment.
    return provideImageLoader(module, contextProvider.get());
  }

  public static CalendarSyncModule_ProvideImageLoaderFactory create(CalendarSyncModule module,
      Provider<Context> contextProvider) {
    return new CalendarSyncModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static RequestManager provideImageLoader(CalendarSyncModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context));
  }
}
