/*
 * Supplies MessageJsonDataMapper to Dagger: get and newInstance each build a new mapper, while
 * create returns a single shared factory object.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import dagger.internal.Factory;

public final class MessageJsonDataMapper_Factory implements Factory<MessageJsonDataMapper> {
  @Override
  public MessageJsonDataMapper get() {
    return newInstance();
  }

  public static MessageJsonDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageJsonDataMapper newInstance() {
    return new MessageJsonDataMapper();
  }

  /**
   * Class initialization of this holder happens on first access, so INSTANCE is created lazily and
   * exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MessageJsonDataMapper_Factory INSTANCE = new MessageJsonDataMapper_Factory();
  }
}
