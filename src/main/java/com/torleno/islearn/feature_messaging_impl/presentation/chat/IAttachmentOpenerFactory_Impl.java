/*
 * Implements IAttachmentOpenerFactory by forwarding every get call, with its result callback,
 * event callback and coroutine scope, to an AttachmentOpener_Factory held from construction. Both
 * static create methods wrap a new instance in InstanceFactory, so the resulting provider returns
 * that one wrapper object on every request. The two methods differ only in the declared provider
 * type they return.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class IAttachmentOpenerFactory_Impl implements IAttachmentOpenerFactory {
  private final AttachmentOpener_Factory delegateFactory;

  IAttachmentOpenerFactory_Impl(AttachmentOpener_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AttachmentOpener get(
      Function1<? super ChatResult, Unit> onAttachmentOpenerResult,
      Function1<? super ChatEvent, Unit> onAttachmentOpenerEvent, CoroutineScope coroutineScope) {
    return delegateFactory.get(onAttachmentOpenerResult, onAttachmentOpenerEvent, coroutineScope);
  }

  public static Provider<IAttachmentOpenerFactory> create(AttachmentOpener_Factory delegateFactory) {
    return InstanceFactory.create(new IAttachmentOpenerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IAttachmentOpenerFactory> createFactoryProvider(
      AttachmentOpener_Factory delegateFactory) {
    return InstanceFactory.create(new IAttachmentOpenerFactory_Impl(delegateFactory));
  }
}
