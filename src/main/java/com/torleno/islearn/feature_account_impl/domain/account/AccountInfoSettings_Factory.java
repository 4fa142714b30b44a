/*
 * Dagger Factory for AccountInfoSettings; get() and newInstance() both call the no-argument
 * constructor, so each call yields a separate object.
 */
package com.torleno.islearn.feature_account_impl.domain.account;

import dagger.internal.Factory;

public final class AccountInfoSettings_Factory implements Factory<AccountInfoSettings> {
  @Override
  public AccountInfoSettings get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, which works because the factory holds no state.
   */
  public static AccountInfoSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountInfoSettings newInstance() {
    return new AccountInfoSettings();
  }

  private static final class InstanceHolder {
    private static final AccountInfoSettings_Factory INSTANCE = new AccountInfoSettings_Factory();
  }
}
