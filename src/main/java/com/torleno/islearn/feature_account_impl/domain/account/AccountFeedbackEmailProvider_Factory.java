/*
 * Supplies a new AccountFeedbackEmailProvider on each get() call through Dagger's Factory
 * interface, using its no-argument constructor.
 */
package com.torleno.islearn.feature_account_impl.domain.account;

import dagger.internal.Factory;

public final class AccountFeedbackEmailProvider_Factory implements Factory<AccountFeedbackEmailProvider> {
  @Override
  public AccountFeedbackEmailProvider get() {
    return newInstance();
  }

  public static AccountFeedbackEmailProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountFeedbackEmailProvider newInstance() {
    return new AccountFeedbackEmailProvider();
  }

  /**
   * Holder idiom: INSTANCE is built once, lazily, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AccountFeedbackEmailProvider_Factory INSTANCE = new AccountFeedbackEmailProvider_Factory();
  }
}
