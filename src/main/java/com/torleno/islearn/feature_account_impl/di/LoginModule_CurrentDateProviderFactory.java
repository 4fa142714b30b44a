/*
 * Dagger factory that asks LoginModule for a SimpleCurrentDateProvider on each get and fails fast
 * if the module returns null.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_CurrentDateProviderFactory implements Factory<SimpleCurrentDateProvider> {
  private final LoginModule module;

  public LoginModule_CurrentDateProviderFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public SimpleCurrentDateProvider get() {
    return currentDateProvider(module);
  }

  public static LoginModule_CurrentDateProviderFactory create(LoginModule module) {
    return new LoginModule_CurrentDateProviderFactory(module);
  }

  public static SimpleCurrentDateProvider currentDateProvider(LoginModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // so consumers never receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.currentDateProvider());
  }
}
