/*
 * Dagger factory that builds ErrorStrings from LoginModule, resolving an Android Context from its
 * provider each time get runs.
 */
package com.torleno.islearn.feature_account_impl.di;

import android.content.Context;
import com.torleno.islearn.corefeature.error.ErrorStrings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideErrorStringsFactory implements Factory<ErrorStrings> {
  private final LoginModule module;

  /**
   * A Provider rather than a Context, so the context is looked up at get time rather than when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public LoginModule_ProvideErrorStringsFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorStrings get() {
    return provideErrorStrings(module, contextProvider.get());
  }

  public static LoginModule_ProvideErrorStringsFactory create(LoginModule module, Provider<Context> contextProvider) {
    return new LoginModule_ProvideErrorStringsFactory(module, contextProvider);
  }

  public static ErrorStrings provideErrorStrings(LoginModule instance, Context context) {
    // A null from provideErrorStrings throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorStrings(context));
  }
}
