/*
 * Dagger factory that obtains the RefreshCodeAttemptsCountHolder from LoginModule each time get
 * runs, rejecting a null result.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_RefreshCodeAttemptsCountHolderFactory implements Factory<RefreshCodeAttemptsCountHolder> {
  private final LoginModule module;

  public LoginModule_RefreshCodeAttemptsCountHolderFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RefreshCodeAttemptsCountHolder get() {
    // Every get calls the module again; nothing is cached in this factory, so sharing one holder
    // rests on the module method or the component.
    return refreshCodeAttemptsCountHolder(module);
  }

  public static LoginModule_RefreshCodeAttemptsCountHolderFactory create(LoginModule module) {
    return new LoginModule_RefreshCodeAttemptsCountHolderFactory(module);
  }

  public static RefreshCodeAttemptsCountHolder refreshCodeAttemptsCountHolder(LoginModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.refreshCodeAttemptsCountHolder());
  }
}
