/*
 * Dagger factory for UrlInitState: each get calls LoginModule.urlInitState and throws if it
 * returns null.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_UrlInitStateFactory implements Factory<UrlInitState> {
  private final LoginModule module;

  public LoginModule_UrlInitStateFactory(LoginModule module) {
    // The module is held for the factory's lifetime and reused by every get.
    this.module = module;
  }

  @Override
  public UrlInitState get() {
    return urlInitState(module);
  }

  public static LoginModule_UrlInitStateFactory create(LoginModule module) {
    return new LoginModule_UrlInitStateFactory(module);
  }

  public static UrlInitState urlInitState(LoginModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.urlInitState());
  }
}
