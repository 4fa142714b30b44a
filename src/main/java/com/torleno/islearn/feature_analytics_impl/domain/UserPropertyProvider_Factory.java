/*
 * Builds UserPropertyProvider for Dagger. It has no dependencies, so one factory instance is
 * shared by every caller.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import dagger.internal.Factory;

public final class UserPropertyProvider_Factory implements Factory<UserPropertyProvider> {
  @Override
  public UserPropertyProvider get() {
    return newInstance();
  }

  public static UserPropertyProvider_Factory create() {
    // The holder class defers creating that shared factory until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static UserPropertyProvider newInstance() {
    return new UserPropertyProvider();
  }

  private static final class InstanceHolder {
    private static final UserPropertyProvider_Factory INSTANCE = new UserPropertyProvider_Factory();
  }
}
