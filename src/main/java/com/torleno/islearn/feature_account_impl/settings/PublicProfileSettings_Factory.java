/*
 * Dagger factory for PublicProfileSettings; create stores a Context provider and get turns it into
 * a new settings object.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileSettings_Factory implements Factory<PublicProfileSettings> {
  private final Provider<Context> contextProvider;

  public PublicProfileSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicProfileSettings get() {
    return newInstance(contextProvider.get());
  }

  public static PublicProfileSettings_Factory create(Provider<Context> contextProvider) {
    return new PublicProfileSettings_Factory(contextProvider);
  }

  /**
   * The single place that calls the PublicProfileSettings constructor, used by get and callable
   * directly with a ready Context.
   */
  public static PublicProfileSettings newInstance(Context context) {
    return new PublicProfileSettings(context);
  }
}
