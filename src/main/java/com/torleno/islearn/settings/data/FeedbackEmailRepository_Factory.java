/*
 * Builds FeedbackEmailRepository objects for Dagger from four providers: the user provider, a
 * Context, the analytics logger and the account feedback e-mail provider. The constructor and
 * create only store the providers. get asks each provider in that order and passes the values to
 * newInstance, which calls the repository constructor with the same order. Nothing is cached here,
 * so each get call constructs a new repository.
 */
package com.torleno.islearn.settings.data;

import android.content.Context;
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackEmailRepository_Factory implements Factory<FeedbackEmailRepository> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IAccountFeedbackEmailProvider> feedbackEmailProviderProvider;

  public FeedbackEmailRepository_Factory(Provider<IUserProvider> userProviderProvider,
      Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAccountFeedbackEmailProvider> feedbackEmailProviderProvider) {
    this.userProviderProvider = userProviderProvider;
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.feedbackEmailProviderProvider = feedbackEmailProviderProvider;
  }

  /**
   * Dependencies are fetched when get runs, not when the factory is built, so no provider is
   * touched before the first request.
   */
  @Override
  public FeedbackEmailRepository get() {
    return newInstance(userProviderProvider.get(), contextProvider.get(), analyticsLoggerProvider.get(), feedbackEmailProviderProvider.get());
  }

  public static FeedbackEmailRepository_Factory create(Provider<IUserProvider> userProviderProvider,
      Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IAccountFeedbackEmailProvider> feedbackEmailProviderProvider) {
    return new FeedbackEmailRepository_Factory(userProviderProvider, contextProvider, analyticsLoggerProvider, feedbackEmailProviderProvider);
  }

  /**
   * The argument order must match the repository constructor. This method also lets code build a
   * repository from values already in hand, without providers.
   */
  public static FeedbackEmailRepository newInstance(IUserProvider userProvider, Context context, IAnalyticsLogger analyticsLogger, IAccountFeedbackEmailProvider feedbackEmailProvider) {
    return new FeedbackEmailRepository(userProvider, context, analyticsLogger, feedbackEmailProvider);
  }
}
