/*
 * Builds an ErrorMapper for Dagger from a Context provider. It asks the provider again on each
 * get(), so each call yields a new mapper.
 */
package com.torleno.islearn.feature_account_impl.ui.login;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorMapper_Factory implements Factory<ErrorMapper> {
  private final Provider<Context> contextProvider;

  public ErrorMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMapper get() {
    // This factory keeps no instance, so every get() constructs a fresh ErrorMapper.
    return newInstance(contextProvider.get());
  }

  public static ErrorMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorMapper_Factory(contextProvider);
  }

  public static ErrorMapper newInstance(Context context) {
    return new ErrorMapper(context);
  }
}
