/*
 * Dagger factory for RecoverPasswordUseCase: each get() asks the Context provider for a Context
 * and builds a new use case through newInstance, which direct callers can also use.
 */
package com.torleno.islearn.feature_account_impl.domain.login;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecoverPasswordUseCase_Factory implements Factory<RecoverPasswordUseCase> {
  private final Provider<Context> contextProvider;

  public RecoverPasswordUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecoverPasswordUseCase get() {
    // The Context is read at each get(), not when the factory is made.
    return newInstance(contextProvider.get());
  }

  public static RecoverPasswordUseCase_Factory create(Provider<Context> contextProvider) {
    return new RecoverPasswordUseCase_Factory(contextProvider);
  }

  public static RecoverPasswordUseCase newInstance(Context context) {
    return new RecoverPasswordUseCase(context);
  }
}
