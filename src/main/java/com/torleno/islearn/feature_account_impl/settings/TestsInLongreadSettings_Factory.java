/*
 * Dagger factory that makes TestsInLongreadSettings out of a Context taken from a provider.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestsInLongreadSettings_Factory implements Factory<TestsInLongreadSettings> {
  private final Provider<Context> contextProvider;

  public TestsInLongreadSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on each call and delegates construction to newInstance,
   * yielding a distinct settings object per call.
   */
  @Override
  public TestsInLongreadSettings get() {
    return newInstance(contextProvider.get());
  }

  public static TestsInLongreadSettings_Factory create(Provider<Context> contextProvider) {
    return new TestsInLongreadSettings_Factory(contextProvider);
  }

  public static TestsInLongreadSettings newInstance(Context context) {
    return new TestsInLongreadSettings(context);
  }
}
