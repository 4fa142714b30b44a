/*
 * Adapts ChatInitializer_Factory to the IChatInitializerFactory interface, so callers build a
 * ChatInitializer by passing a coroutine scope, pager and callback at call time. The static
 * methods wrap one adapter in a provider whose get returns that same adapter each time.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.islearn.corefeature.pager.Pager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IChatInitializerFactory_Impl implements IChatInitializerFactory {
  private final ChatInitializer_Factory delegateFactory;

  IChatInitializerFactory_Impl(ChatInitializer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatInitializer get(CoroutineScope coroutineScope, Pager pager,
      ChatInitializer.ICallback callback) {
    // The three runtime arguments pass through unchanged and in the same order as the delegate's
    // get signature.
    return delegateFactory.get(coroutineScope, pager, callback);
  }

  public static Provider<IChatInitializerFactory> create(ChatInitializer_Factory delegateFactory) {
    return InstanceFactory.create(new IChatInitializerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IChatInitializerFactory> createFactoryProvider(
      ChatInitializer_Factory delegateFactory) {
    return InstanceFactory.create(new IChatInitializerFactory_Impl(delegateFactory));
  }
}
