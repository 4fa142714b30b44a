/*
 * Adapts MessageSender_Factory to IMessageSenderFactory, so callers create a MessageSender from a
 * result-handling function, an event callback and a coroutine scope supplied at call time. The
 * static methods wrap a single adapter in a provider whose get returns that same adapter each
 * time.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class IMessageSenderFactory_Impl implements IMessageSenderFactory {
  private final MessageSender_Factory delegateFactory;

  IMessageSenderFactory_Impl(MessageSender_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageSender get(Function1<? super ChatResult, Unit> task,
      Function1<? super ChatEvent, Unit> callback, CoroutineScope coroutineScope) {
    // Arguments are forwarded unchanged and in the order the delegate's get expects.
    return delegateFactory.get(task, callback, coroutineScope);
  }

  public static Provider<IMessageSenderFactory> create(MessageSender_Factory delegateFactory) {
    return InstanceFactory.create(new IMessageSenderFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IMessageSenderFactory> createFactoryProvider(
      MessageSender_Factory delegateFactory) {
    return InstanceFactory.create(new IMessageSenderFactory_Impl(delegateFactory));
  }
}
