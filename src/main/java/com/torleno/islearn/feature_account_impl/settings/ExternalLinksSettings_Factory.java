/*
 * Supplies ExternalLinksSettings to Dagger: get() obtains a Context from contextProvider and
 * passes it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLinksSettings_Factory implements Factory<ExternalLinksSettings> {
  private final Provider<Context> contextProvider;

  public ExternalLinksSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public ExternalLinksSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ExternalLinksSettings_Factory create(Provider<Context> contextProvider) {
    return new ExternalLinksSettings_Factory(contextProvider);
  }

  public static ExternalLinksSettings newInstance(Context context) {
    return new ExternalLinksSettings(context);
  }
}
