/*
 * Turns LoginModule.dateTypeProvider() into a Dagger Factory. The module passed to create() is
 * kept and consulted again on every get().
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.coreutils.time.DateTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_DateTypeProviderFactory implements Factory<DateTypeProvider> {
  private final LoginModule module;

  public LoginModule_DateTypeProviderFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public DateTypeProvider get() {
    return dateTypeProvider(module);
  }

  public static LoginModule_DateTypeProviderFactory create(LoginModule module) {
    return new LoginModule_DateTypeProviderFactory(module);
  }

  /**
   * Rejects a null DateTypeProvider from the module by throwing, so injected code can rely on a
   * non-null value.
   */
  public static DateTypeProvider dateTypeProvider(LoginModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateTypeProvider());
  }
}
