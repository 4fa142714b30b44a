/*
 * Builds LegacyReviewAppPreferenceStore for Dagger from a provided Context. get() resolves the
 * Context provider at call time and passes it to the store constructor, so each call yields a new
 * store.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyReviewAppPreferenceStore_Factory implements Factory<LegacyReviewAppPreferenceStore> {
  private final Provider<Context> applicationContextProvider;

  public LegacyReviewAppPreferenceStore_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LegacyReviewAppPreferenceStore get() {
    return newInstance(applicationContextProvider.get());
  }

  public static LegacyReviewAppPreferenceStore_Factory create(
      Provider<Context> applicationContextProvider) {
    return new LegacyReviewAppPreferenceStore_Factory(applicationContextProvider);
  }

  /**
   * Static entry point that builds the store directly from a Context, without a factory instance.
   */
  public static LegacyReviewAppPreferenceStore newInstance(Context applicationContext) {
    return new LegacyReviewAppPreferenceStore(applicationContext);
  }
}
