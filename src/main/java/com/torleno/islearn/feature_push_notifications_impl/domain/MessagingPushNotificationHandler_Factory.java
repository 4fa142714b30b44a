/*
 * Builds the chat-message push handler for Dagger. The seven providers held here are resolved each
 * time get() runs, and their results go to newInstance in the constructor's parameter order.
 * Nothing is cached in this class, so whether two handlers share a context, storage or coroutine
 * scope depends only on what the providers return. PushNotificationHandler also receives the
 * PushNotificationFactory and PushNotificationHandleController types through its own factory, and
 * it takes this handler through a provider.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingPushNotificationHandler_Factory implements Factory<MessagingPushNotificationHandler> {
  /**
   * Each provider field is final and set once in the constructor; none is resolved until get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AndroidNotificationFactory> androidNotificationFactoryProvider;

  private final Provider<PushNotificationFactory> pushNotificationFactoryProvider;

  private final Provider<MessagingPushNotificationsStorage> storageProvider;

  private final Provider<MessagingStyleWrapper> messagingStyleWrapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider;

  public MessagingPushNotificationHandler_Factory(Provider<Context> contextProvider, Provider<AndroidNotificationFactory> androidNotificationFactoryProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider, Provider<MessagingPushNotificationsStorage> storageProvider, Provider<MessagingStyleWrapper> messagingStyleWrapperProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider) {
    this.contextProvider = contextProvider;
    this.androidNotificationFactoryProvider = androidNotificationFactoryProvider;
    this.pushNotificationFactoryProvider = pushNotificationFactoryProvider;
    this.storageProvider = storageProvider;
    this.messagingStyleWrapperProvider = messagingStyleWrapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.pushNotificationHandleControllerProvider = pushNotificationHandleControllerProvider;
  }

  @Override
  public MessagingPushNotificationHandler get() {
    // Calls every provider's get() on each call, so each call yields a new handler; a provider
    // that throws stops construction before the constructor runs.
    return newInstance(contextProvider.get(), androidNotificationFactoryProvider.get(), pushNotificationFactoryProvider.get(), storageProvider.get(), messagingStyleWrapperProvider.get(), coroutineScopeProvider.get(), pushNotificationHandleControllerProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them; the argument order
   * must match the constructor's.
   */
  public static MessagingPushNotificationHandler_Factory create(Provider<Context> contextProvider, Provider<AndroidNotificationFactory> androidNotificationFactoryProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider, Provider<MessagingPushNotificationsStorage> storageProvider, Provider<MessagingStyleWrapper> messagingStyleWrapperProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider) {
    return new MessagingPushNotificationHandler_Factory(contextProvider, androidNotificationFactoryProvider, pushNotificationFactoryProvider, storageProvider, messagingStyleWrapperProvider, coroutineScopeProvider, pushNotificationHandleControllerProvider);
  }

  /**
   * Builds the handler straight from already resolved values and skips the providers, for callers
   * that hold the dependencies themselves.
   */
  public static MessagingPushNotificationHandler newInstance(Context context, AndroidNotificationFactory androidNotificationFactory, PushNotificationFactory pushNotificationFactory, MessagingPushNotificationsStorage storage, MessagingStyleWrapper messagingStyleWrapper, CoroutineScope coroutineScope, PushNotificationHandleController pushNotificationHandleController) {
    return new MessagingPushNotificationHandler(context, androidNotificationFactory, pushNotificationFactory, storage, messagingStyleWrapper, coroutineScope, pushNotificationHandleController);
  }
}
