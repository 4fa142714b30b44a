/*
 * Dagger factory that calls LoginModule.loginState on every get, with no caching of its own.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.presentation.login.LoginState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_LoginStateFactory implements Factory<LoginState> {
  private final LoginModule module;

  public LoginModule_LoginStateFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginState get() {
    // The static helper below does the work; get only supplies the stored module.
    return loginState(module);
  }

  public static LoginModule_LoginStateFactory create(LoginModule module) {
    return new LoginModule_LoginStateFactory(module);
  }

  public static LoginState loginState(LoginModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.loginState());
  }
}
