/*
 * Dagger factory for UserFieldStringMapper, which needs no dependencies. One factory instance is
 * shared through the lazily initialized InstanceHolder, and get builds a fresh mapper on each
 * call.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.filters.common;

import dagger.internal.Factory;

public final class UserFieldStringMapper_Factory implements Factory<UserFieldStringMapper> {
  @Override
  public UserFieldStringMapper get() {
    return newInstance();
  }

  public static UserFieldStringMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFieldStringMapper newInstance() {
    return new UserFieldStringMapper();
  }

  private static final class InstanceHolder {
    private static final UserFieldStringMapper_Factory INSTANCE = new UserFieldStringMapper_Factory();
  }
}
