/*
 * Provides IPreviousAuthDataStorage to Dagger by calling authDataStorage on the wrapped
 * LoginApiModule each time get runs. create is the static entry point that builds the factory.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_AuthDataStorageFactory implements Factory<IPreviousAuthDataStorage> {
  private final LoginApiModule module;

  public LoginApiModule_AuthDataStorageFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IPreviousAuthDataStorage get() {
    return authDataStorage(module);
  }

  public static LoginApiModule_AuthDataStorageFactory create(LoginApiModule module) {
    return new LoginApiModule_AuthDataStorageFactory(module);
  }

  public static IPreviousAuthDataStorage authDataStorage(LoginApiModule instance) {
    // The provided storage must be non-null, otherwise a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.authDataStorage());
  }
}
