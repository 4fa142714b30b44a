/*
 * Exposes LoginApiModule.userProvider() as a Dagger Factory. The instance holds only the module,
 * and both get() and the static userProvider method end in the same module call.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_UserProviderFactory implements Factory<IUserProvider> {
  private final LoginApiModule module;

  public LoginApiModule_UserProviderFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IUserProvider get() {
    return userProvider(module);
  }

  public static LoginApiModule_UserProviderFactory create(LoginApiModule module) {
    return new LoginApiModule_UserProviderFactory(module);
  }

  /**
   * A null from the module is rejected with an exception rather than passed on.
   */
  public static IUserProvider userProvider(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userProvider());
  }
}
