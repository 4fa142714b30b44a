/*
 * Supplies GlideGifPreloader instances from a provider of a Glide RequestManager; get() fetches
 * the manager and calls newInstance, so each call builds a new preloader.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideGifPreloader_Factory implements Factory<GlideGifPreloader> {
  private final Provider<RequestManager> requestManagerProvider;

  public GlideGifPreloader_Factory(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public GlideGifPreloader get() {
    return newInstance(requestManagerProvider.get());
  }

  public static GlideGifPreloader_Factory create(Provider<RequestManager> requestManagerProvider) {
    return new GlideGifPreloader_Factory(requestManagerProvider);
  }

  /**
   * Shared by get() and by callers that already hold a RequestManager, keeping construction in one
   * place.
   */
  public static GlideGifPreloader newInstance(RequestManager requestManager) {
    return new GlideGifPreloader(requestManager);
  }
}
