/*
 * Implements IMessageAttachmentImageSourceFactory by forwarding each attachmentId to
 * MessageAttachmentImageSource_Factory, which supplies the source's other dependencies. Both
 * static methods wrap a single new instance in an InstanceFactory, so every lookup through the
 * returned provider yields that same object.
 */
package com.torleno.islearn.feature_messaging_impl.domain;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IMessageAttachmentImageSourceFactory_Impl implements IMessageAttachmentImageSourceFactory {
  private final MessageAttachmentImageSource_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the factory through the static create
   * methods.
   */
  IMessageAttachmentImageSourceFactory_Impl(MessageAttachmentImageSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageAttachmentImageSource get(String attachmentId) {
    return delegateFactory.get(attachmentId);
  }

  public static Provider<IMessageAttachmentImageSourceFactory> create(
      MessageAttachmentImageSource_Factory delegateFactory) {
    return InstanceFactory.create(new IMessageAttachmentImageSourceFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's own Provider interface instead of the javax one.
   */
  public static dagger.internal.Provider<IMessageAttachmentImageSourceFactory> createFactoryProvider(
      MessageAttachmentImageSource_Factory delegateFactory) {
    return InstanceFactory.create(new IMessageAttachmentImageSourceFactory_Impl(delegateFactory));
  }
}
