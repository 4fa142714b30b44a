/*
 * Supplies AssignmentSettings to Dagger: get() takes a Context from contextProvider and passes it
 * to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentSettings_Factory implements Factory<AssignmentSettings> {
  private final Provider<Context> contextProvider;

  public AssignmentSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new instance from a freshly provided Context; nothing is kept.
   */
  @Override
  public AssignmentSettings get() {
    return newInstance(contextProvider.get());
  }

  public static AssignmentSettings_Factory create(Provider<Context> contextProvider) {
    return new AssignmentSettings_Factory(contextProvider);
  }

  public static AssignmentSettings newInstance(Context context) {
    return new AssignmentSettings(context);
  }
}
