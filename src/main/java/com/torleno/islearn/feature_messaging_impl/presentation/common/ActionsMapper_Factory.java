/*
 * Dagger factory for ActionsMapper, which needs no arguments. One shared factory serves every call
 * to create, and each get() builds a new mapper.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import dagger.internal.Factory;

public final class ActionsMapper_Factory implements Factory<ActionsMapper> {
  @Override
  public ActionsMapper get() {
    return newInstance();
  }

  public static ActionsMapper_Factory create() {
    // The holder class is loaded the first time create is called, so the one factory instance is
    // made lazily.
    return InstanceHolder.INSTANCE;
  }

  public static ActionsMapper newInstance() {
    return new ActionsMapper();
  }

  private static final class InstanceHolder {
    private static final ActionsMapper_Factory INSTANCE = new ActionsMapper_Factory();
  }
}
