/*
 * Dagger factory producing QuestionsAnswersSettings; it keeps one Context provider and defers
 * resolving it until get runs.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsAnswersSettings_Factory implements Factory<QuestionsAnswersSettings> {
  private final Provider<Context> contextProvider;

  public QuestionsAnswersSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds through newInstance rather than calling the constructor itself, so the provider path
   * and the direct path stay identical; each call yields a new object.
   */
  @Override
  public QuestionsAnswersSettings get() {
    return newInstance(contextProvider.get());
  }

  public static QuestionsAnswersSettings_Factory create(Provider<Context> contextProvider) {
    return new QuestionsAnswersSettings_Factory(contextProvider);
  }

  public static QuestionsAnswersSettings newInstance(Context context) {
    return new QuestionsAnswersSettings(context);
  }
}
