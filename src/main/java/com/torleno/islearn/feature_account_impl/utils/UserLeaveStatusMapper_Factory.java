/*
 * Builds UserLeaveStatusMapper instances for Dagger. The mapper takes no dependencies, so one
 * shared factory serves every caller.
 */
package com.torleno.islearn.feature_account_impl.utils;

import dagger.internal.Factory;

public final class UserLeaveStatusMapper_Factory implements Factory<UserLeaveStatusMapper> {
  @Override
  public UserLeaveStatusMapper get() {
    return newInstance();
  }

  public static UserLeaveStatusMapper_Factory create() {
    // InstanceHolder is initialised on first access, so the single factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static UserLeaveStatusMapper newInstance() {
    return new UserLeaveStatusMapper();
  }

  private static final class InstanceHolder {
    private static final UserLeaveStatusMapper_Factory INSTANCE = new UserLeaveStatusMapper_Factory();
  }
}
