/*
 * Supplies AvatarBitmapProvider to Dagger, which needs a CoroutineContextProvider. The provider is
 * stored at construction and asked for its value only in get(), so each get() builds a new
 * AvatarBitmapProvider from what the provider returns at that moment.
 */
package com.torleno.islearn.feature_push_notifications_impl.ui;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarBitmapProvider_Factory implements Factory<AvatarBitmapProvider> {
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public AvatarBitmapProvider_Factory(Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public AvatarBitmapProvider get() {
    return newInstance(coroutineContextProviderProvider.get());
  }

  /**
   * Returns a new Factory on each call; there is no shared instance here.
   */
  public static AvatarBitmapProvider_Factory create(Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new AvatarBitmapProvider_Factory(coroutineContextProviderProvider);
  }

  public static AvatarBitmapProvider newInstance(CoroutineContextProvider coroutineContextProvider) {
    return new AvatarBitmapProvider(coroutineContextProvider);
  }
}
