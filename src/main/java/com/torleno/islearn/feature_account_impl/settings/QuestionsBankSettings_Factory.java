/*
 * Dagger factory that creates QuestionsBankSettings from an injected Context provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsBankSettings_Factory implements Factory<QuestionsBankSettings> {
  private final Provider<Context> contextProvider;

  public QuestionsBankSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Pulls the Context at call time and passes it to newInstance; since nothing is stored, two
   * calls give two separate QuestionsBankSettings objects.
   */
  @Override
  public QuestionsBankSettings get() {
    return newInstance(contextProvider.get());
  }

  public static QuestionsBankSettings_Factory create(Provider<Context> contextProvider) {
    return new QuestionsBankSettings_Factory(contextProvider);
  }

  public static QuestionsBankSettings newInstance(Context context) {
    return new QuestionsBankSettings(context);
  }
}
