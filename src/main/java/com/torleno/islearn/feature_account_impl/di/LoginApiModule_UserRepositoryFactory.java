/*
 * Wraps LoginApiModule.userRepository() as a Dagger Factory, so each get() asks the module anew.
 * Whether that yields one shared repository or a fresh one is decided by the module, not by this
 * class.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_UserRepositoryFactory implements Factory<IUserRepository> {
  private final LoginApiModule module;

  public LoginApiModule_UserRepositoryFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IUserRepository get() {
    return userRepository(module);
  }

  public static LoginApiModule_UserRepositoryFactory create(LoginApiModule module) {
    return new LoginApiModule_UserRepositoryFactory(module);
  }

  /**
   * Fails fast with an exception if the module returns null.
   */
  public static IUserRepository userRepository(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userRepository());
  }
}
