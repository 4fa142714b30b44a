/*
 * Dagger factory that supplies IAccountFeedbackEmailProvider from the stored LoginApiModule.
 * create builds a factory around a module, and get delegates to the static
 * accountFeedbackEmailProvider helper, which component code can also call directly without a
 * factory instance.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_AccountFeedbackEmailProviderFactory implements Factory<IAccountFeedbackEmailProvider> {
  private final LoginApiModule module;

  public LoginApiModule_AccountFeedbackEmailProviderFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IAccountFeedbackEmailProvider get() {
    return accountFeedbackEmailProvider(module);
  }

  public static LoginApiModule_AccountFeedbackEmailProviderFactory create(LoginApiModule module) {
    return new LoginApiModule_AccountFeedbackEmailProviderFactory(module);
  }

  public static IAccountFeedbackEmailProvider accountFeedbackEmailProvider(LoginApiModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.accountFeedbackEmailProvider());
  }
}
