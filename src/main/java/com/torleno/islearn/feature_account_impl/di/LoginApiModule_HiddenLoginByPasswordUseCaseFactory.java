/*
 * Dagger factory for IHiddenLoginByPasswordUseCase. create wraps a LoginApiModule, and get obtains
 * the use case by calling the module through the static hiddenLoginByPasswordUseCase helper, so
 * this class keeps no cached result.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.login.IHiddenLoginByPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_HiddenLoginByPasswordUseCaseFactory implements Factory<IHiddenLoginByPasswordUseCase> {
  private final LoginApiModule module;

  public LoginApiModule_HiddenLoginByPasswordUseCaseFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IHiddenLoginByPasswordUseCase get() {
    return hiddenLoginByPasswordUseCase(module);
  }

  public static LoginApiModule_HiddenLoginByPasswordUseCaseFactory create(LoginApiModule module) {
    return new LoginApiModule_HiddenLoginByPasswordUseCaseFactory(module);
  }

  public static IHiddenLoginByPasswordUseCase hiddenLoginByPasswordUseCase(LoginApiModule instance) {
    // The module must return a non-null use case; a null leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.hiddenLoginByPasswordUseCase());
  }
}
