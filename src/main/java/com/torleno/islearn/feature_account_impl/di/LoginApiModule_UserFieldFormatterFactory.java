/*
 * Supplies an IUserFieldFormatter to Dagger by forwarding each get() call to
 * LoginApiModule.userFieldFormatter(). create() builds the factory around a module, and the static
 * method can be called without a factory instance.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_UserFieldFormatterFactory implements Factory<IUserFieldFormatter> {
  private final LoginApiModule module;

  public LoginApiModule_UserFieldFormatterFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IUserFieldFormatter get() {
    return userFieldFormatter(module);
  }

  public static LoginApiModule_UserFieldFormatterFactory create(LoginApiModule module) {
    return new LoginApiModule_UserFieldFormatterFactory(module);
  }

  /**
   * Throws instead of returning null when the module method yields null, so consumers never
   * receive a null formatter.
   */
  public static IUserFieldFormatter userFieldFormatter(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userFieldFormatter());
  }
}
