/*
 * Dagger factory for ResetPasswordFeatureToggle: get() takes a Context from its provider and
 * builds a new toggle each time, and the factory itself caches nothing.
 */
package com.torleno.islearn.feature_account_impl.repository;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResetPasswordFeatureToggle_Factory implements Factory<ResetPasswordFeatureToggle> {
  private final Provider<Context> contextProvider;

  public ResetPasswordFeatureToggle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResetPasswordFeatureToggle get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only stores the provider; newInstance builds a toggle from a Context already at hand.
   */
  public static ResetPasswordFeatureToggle_Factory create(Provider<Context> contextProvider) {
    return new ResetPasswordFeatureToggle_Factory(contextProvider);
  }

  public static ResetPasswordFeatureToggle newInstance(Context context) {
    return new ResetPasswordFeatureToggle(context);
  }
}
