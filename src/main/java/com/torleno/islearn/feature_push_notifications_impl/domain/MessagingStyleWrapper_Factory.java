/*
 * Dagger factory for MessagingStyleWrapper. get() resolves the context and avatar provider afresh
 * and builds a new wrapper each time, create() only stores the providers, and newInstance() builds
 * from values the caller already has.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_push_notifications_impl.ui.AvatarBitmapProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingStyleWrapper_Factory implements Factory<MessagingStyleWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AvatarBitmapProvider> avatarBitmapProviderProvider;

  public MessagingStyleWrapper_Factory(Provider<Context> contextProvider, Provider<AvatarBitmapProvider> avatarBitmapProviderProvider) {
    this.contextProvider = contextProvider;
    this.avatarBitmapProviderProvider = avatarBitmapProviderProvider;
  }

  @Override
  public MessagingStyleWrapper get() {
    // The argument order follows the wrapper's constructor: the context first, then the avatar
    // bitmap provider.
    return newInstance(contextProvider.get(), avatarBitmapProviderProvider.get());
  }

  public static MessagingStyleWrapper_Factory create(Provider<Context> contextProvider, Provider<AvatarBitmapProvider> avatarBitmapProviderProvider) {
    return new MessagingStyleWrapper_Factory(contextProvider, avatarBitmapProviderProvider);
  }

  public static MessagingStyleWrapper newInstance(Context context, AvatarBitmapProvider avatarBitmapProvider) {
    return new MessagingStyleWrapper(context, avatarBitmapProvider);
  }
}
