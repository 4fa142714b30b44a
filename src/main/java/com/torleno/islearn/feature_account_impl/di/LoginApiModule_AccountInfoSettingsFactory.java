/*
 * Dagger factory producing AccountInfoSettings from the held LoginApiModule. get and the static
 * accountInfoSettings helper both end in the same module call, and no result is cached here.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_AccountInfoSettingsFactory implements Factory<AccountInfoSettings> {
  private final LoginApiModule module;

  public LoginApiModule_AccountInfoSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public AccountInfoSettings get() {
    return accountInfoSettings(module);
  }

  public static LoginApiModule_AccountInfoSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_AccountInfoSettingsFactory(module);
  }

  public static AccountInfoSettings accountInfoSettings(LoginApiModule instance) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.accountInfoSettings());
  }
}
