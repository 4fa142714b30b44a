/*
 * Builds FeedbackFactory objects for Dagger from an Android Context and an IUserProvider. get()
 * resolves both Providers at call time and passes them to newInstance, which calls the
 * FeedbackFactory constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain.feedback;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackFactory_Factory implements Factory<FeedbackFactory> {
  /**
   * The Provider's type is plain Context, so the binding that fills it decides which Context is
   * used.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<IUserProvider> userProvider;

  public FeedbackFactory_Factory(Provider<Context> applicationContextProvider,
      Provider<IUserProvider> userProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public FeedbackFactory get() {
    return newInstance(applicationContextProvider.get(), userProvider.get());
  }

  public static FeedbackFactory_Factory create(Provider<Context> applicationContextProvider,
      Provider<IUserProvider> userProvider) {
    return new FeedbackFactory_Factory(applicationContextProvider, userProvider);
  }

  public static FeedbackFactory newInstance(Context applicationContext, IUserProvider userProvider) {
    return new FeedbackFactory(applicationContext, userProvider);
  }
}
