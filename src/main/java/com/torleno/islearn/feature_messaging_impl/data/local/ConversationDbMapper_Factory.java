/*
 * Supplies ConversationDbMapper for Dagger. The mapper has no dependencies, so create returns one
 * shared factory held lazily in InstanceHolder, while get and newInstance build a new mapper on
 * each call.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import dagger.internal.Factory;

public final class ConversationDbMapper_Factory implements Factory<ConversationDbMapper> {
  @Override
  public ConversationDbMapper get() {
    return newInstance();
  }

  public static ConversationDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationDbMapper newInstance() {
    return new ConversationDbMapper();
  }

  private static final class InstanceHolder {
    private static final ConversationDbMapper_Factory INSTANCE = new ConversationDbMapper_Factory();
  }
}
