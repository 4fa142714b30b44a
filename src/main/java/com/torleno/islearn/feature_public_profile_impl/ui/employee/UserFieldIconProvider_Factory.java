/*
 * Supplies the dependency-free UserFieldIconProvider: create returns one shared factory, but each
 * get() or newInstance call constructs a new provider.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import dagger.internal.Factory;

public final class UserFieldIconProvider_Factory implements Factory<UserFieldIconProvider> {
  @Override
  public UserFieldIconProvider get() {
    return newInstance();
  }

  public static UserFieldIconProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFieldIconProvider newInstance() {
    return new UserFieldIconProvider();
  }

  /**
   * The holder class is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final UserFieldIconProvider_Factory INSTANCE = new UserFieldIconProvider_Factory();
  }
}
