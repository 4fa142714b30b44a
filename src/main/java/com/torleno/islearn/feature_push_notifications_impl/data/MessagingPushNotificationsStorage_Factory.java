/*
 * Builds MessagingPushNotificationsStorage for Dagger from a BoxStore and a
 * CoroutineContextProvider. get() takes one of each from the stored providers and passes them to
 * newInstance. The class carries no scope of its own, so each get() gives a new storage, each
 * opening its box on whichever BoxStore the provider returns.
 */
package com.torleno.islearn.feature_push_notifications_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import io.objectbox.BoxStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingPushNotificationsStorage_Factory implements Factory<MessagingPushNotificationsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public MessagingPushNotificationsStorage_Factory(Provider<BoxStore> boxStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public MessagingPushNotificationsStorage get() {
    // Each storage opens its box in its constructor, so boxFor runs on every call here.
    return newInstance(boxStoreProvider.get(), coroutineContextProviderProvider.get());
  }

  public static MessagingPushNotificationsStorage_Factory create(Provider<BoxStore> boxStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new MessagingPushNotificationsStorage_Factory(boxStoreProvider, coroutineContextProviderProvider);
  }

  public static MessagingPushNotificationsStorage newInstance(BoxStore boxStore, CoroutineContextProvider coroutineContextProvider) {
    return new MessagingPushNotificationsStorage(boxStore, coroutineContextProvider);
  }
}
