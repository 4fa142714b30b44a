/*
 * Supplies ILogoutUseCase for injection by forwarding get to the static logoutUseCase helper,
 * which calls the stored LoginApiModule.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_LogoutUseCaseFactory implements Factory<ILogoutUseCase> {
  private final LoginApiModule module;

  public LoginApiModule_LogoutUseCaseFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public ILogoutUseCase get() {
    return logoutUseCase(module);
  }

  public static LoginApiModule_LogoutUseCaseFactory create(LoginApiModule module) {
    return new LoginApiModule_LogoutUseCaseFactory(module);
  }

  public static ILogoutUseCase logoutUseCase(LoginApiModule instance) {
    // Each call reaches the module again, and a null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.logoutUseCase());
  }
}
