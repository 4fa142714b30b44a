/*
 * Provides IUserStorage by forwarding every get() call to LoginApiModule.userStorage(), which lets
 * Dagger use the module method wherever a Provider is expected.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.storage.IUserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_UserStorageFactory implements Factory<IUserStorage> {
  private final LoginApiModule module;

  public LoginApiModule_UserStorageFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IUserStorage get() {
    return userStorage(module);
  }

  public static LoginApiModule_UserStorageFactory create(LoginApiModule module) {
    return new LoginApiModule_UserStorageFactory(module);
  }

  /**
   * Static entry point for callers that hold the module directly; a null result throws instead of
   * being returned.
   */
  public static IUserStorage userStorage(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userStorage());
  }
}
