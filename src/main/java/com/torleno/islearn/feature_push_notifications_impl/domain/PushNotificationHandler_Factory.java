/*
 * Dagger factory for PushNotificationHandler, the handler that PushUserUidDecorator forwards to.
 * get() resolves all seven providers in the constructor's parameter order and builds a new
 * handler; create() stores the providers without resolving them, and newInstance() builds from
 * values the caller supplies. The chat handler arrives through a provider built by
 * MessagingPushNotificationHandler_Factory. That handler takes the same
 * PushNotificationHandleController and AndroidNotificationFactory types, so both paths share them
 * only if the providers return shared instances.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugStorage;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationFactory> notificationFactoryProvider;

  /**
   * Supplies the controller that tests whether a push's extras match the signed-in user.
   */
  private final Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider;

  private final Provider<PushNotificationDebugStorage> pushNotificationDebugStorageProvider;

  /**
   * Resolved only when get() runs, which in turn builds the chat handler with its own seven
   * dependencies.
   */
  private final Provider<MessagingPushNotificationHandler> messagingPushNotificationHandlerProvider;

  private final Provider<AndroidNotificationFactory> androidNotificationFactoryProvider;

  /**
   * Built through SingleNotificationStyleWrapper_Factory, which needs only a context.
   */
  private final Provider<SingleNotificationStyleWrapper> singleNotificationStyleWrapperProvider;

  public PushNotificationHandler_Factory(Provider<Context> contextProvider, Provider<PushNotificationFactory> notificationFactoryProvider, Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider, Provider<PushNotificationDebugStorage> pushNotificationDebugStorageProvider, Provider<MessagingPushNotificationHandler> messagingPushNotificationHandlerProvider, Provider<AndroidNotificationFactory> androidNotificationFactoryProvider, Provider<SingleNotificationStyleWrapper> singleNotificationStyleWrapperProvider) {
    this.contextProvider = contextProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.pushNotificationHandleControllerProvider = pushNotificationHandleControllerProvider;
    this.pushNotificationDebugStorageProvider = pushNotificationDebugStorageProvider;
    this.messagingPushNotificationHandlerProvider = messagingPushNotificationHandlerProvider;
    this.androidNotificationFactoryProvider = androidNotificationFactoryProvider;
    this.singleNotificationStyleWrapperProvider = singleNotificationStyleWrapperProvider;
  }

  @Override
  public PushNotificationHandler get() {
    // Each call constructs a new handler; a provider that throws stops construction before the
    // constructor runs.
    return newInstance(contextProvider.get(), notificationFactoryProvider.get(), pushNotificationHandleControllerProvider.get(), pushNotificationDebugStorageProvider.get(), messagingPushNotificationHandlerProvider.get(), androidNotificationFactoryProvider.get(), singleNotificationStyleWrapperProvider.get());
  }

  public static PushNotificationHandler_Factory create(Provider<Context> contextProvider, Provider<PushNotificationFactory> notificationFactoryProvider, Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider, Provider<PushNotificationDebugStorage> pushNotificationDebugStorageProvider, Provider<MessagingPushNotificationHandler> messagingPushNotificationHandlerProvider, Provider<AndroidNotificationFactory> androidNotificationFactoryProvider, Provider<SingleNotificationStyleWrapper> singleNotificationStyleWrapperProvider) {
    return new PushNotificationHandler_Factory(contextProvider, notificationFactoryProvider, pushNotificationHandleControllerProvider, pushNotificationDebugStorageProvider, messagingPushNotificationHandlerProvider, androidNotificationFactoryProvider, singleNotificationStyleWrapperProvider);
  }

  /**
   * Builds directly from resolved values, for callers outside the provider graph.
   */
  public static PushNotificationHandler newInstance(Context context, PushNotificationFactory notificationFactory, PushNotificationHandleController pushNotificationHandleController, PushNotificationDebugStorage pushNotificationDebugStorage, MessagingPushNotificationHandler messagingPushNotificationHandler, AndroidNotificationFactory androidNotificationFactory, SingleNotificationStyleWrapper singleNotificationStyleWrapper) {
    return new PushNotificationHandler(context, notificationFactory, pushNotificationHandleController, pushNotificationDebugStorage, messagingPushNotificationHandler, androidNotificationFactory, singleNotificationStyleWrapper);
  }
}
