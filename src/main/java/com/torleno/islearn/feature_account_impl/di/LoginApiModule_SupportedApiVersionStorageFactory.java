/*
 * Supplies IMAPIVersionStorage through the supportedApiVersionStorage method of LoginApiModule.
 * create wraps the module, and get reaches it through the static helper.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_SupportedApiVersionStorageFactory implements Factory<IMAPIVersionStorage> {
  private final LoginApiModule module;

  public LoginApiModule_SupportedApiVersionStorageFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IMAPIVersionStorage get() {
    return supportedApiVersionStorage(module);
  }

  public static LoginApiModule_SupportedApiVersionStorageFactory create(LoginApiModule module) {
    return new LoginApiModule_SupportedApiVersionStorageFactory(module);
  }

  public static IMAPIVersionStorage supportedApiVersionStorage(LoginApiModule instance) {
    // The module call runs on every get, and a null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.supportedApiVersionStorage());
  }
}
