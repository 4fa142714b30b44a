/*
 * Supplies CourseReviewsSettings to Dagger: get() obtains a Context from contextProvider and
 * passes it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseReviewsSettings_Factory implements Factory<CourseReviewsSettings> {
  private final Provider<Context> contextProvider;

  public CourseReviewsSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public CourseReviewsSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CourseReviewsSettings_Factory create(Provider<Context> contextProvider) {
    return new CourseReviewsSettings_Factory(contextProvider);
  }

  public static CourseReviewsSettings newInstance(Context context) {
    return new CourseReviewsSettings(context);
  }
}
