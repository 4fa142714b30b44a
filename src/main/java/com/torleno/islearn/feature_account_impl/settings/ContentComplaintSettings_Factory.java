/*
 * Supplies ContentComplaintSettings to Dagger: get() asks contextProvider for a Context and hands
 * it to newInstance, which constructs the settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentComplaintSettings_Factory implements Factory<ContentComplaintSettings> {
  private final Provider<Context> contextProvider;

  public ContentComplaintSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and builds a new instance; nothing is cached.
   */
  @Override
  public ContentComplaintSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ContentComplaintSettings_Factory create(Provider<Context> contextProvider) {
    return new ContentComplaintSettings_Factory(contextProvider);
  }

  public static ContentComplaintSettings newInstance(Context context) {
    return new ContentComplaintSettings(context);
  }
}
