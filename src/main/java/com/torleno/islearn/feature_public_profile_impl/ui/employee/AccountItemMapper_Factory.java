/*
 * Dagger factory for AccountItemMapper, which takes no dependencies. create returns one shared
 * factory held lazily in InstanceHolder, while get and newInstance build a new mapper on each
 * call.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import dagger.internal.Factory;

public final class AccountItemMapper_Factory implements Factory<AccountItemMapper> {
  @Override
  public AccountItemMapper get() {
    return newInstance();
  }

  public static AccountItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountItemMapper newInstance() {
    return new AccountItemMapper();
  }

  private static final class InstanceHolder {
    private static final AccountItemMapper_Factory INSTANCE = new AccountItemMapper_Factory();
  }
}
