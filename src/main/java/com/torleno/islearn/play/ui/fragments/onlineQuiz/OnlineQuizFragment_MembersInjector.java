/*
 * Populates an OnlineQuizFragment's web page loader and analytics logger from two Dagger
 * providers. Each value is fetched when injectMembers runs and handed to a static setter that
 * writes the fragment field.
 */
package com.torleno.islearn.play.ui.fragments.onlineQuiz;

import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineQuizFragment_MembersInjector implements MembersInjector<OnlineQuizFragment> {
  /**
   * This field, its setter and the fragment field all use the spelling webPagerLoader. Renaming
   * any one of them means changing the others to match.
   */
  private final Provider<WebPageLoader> webPagerLoaderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OnlineQuizFragment_MembersInjector(Provider<WebPageLoader> webPagerLoaderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.webPagerLoaderProvider = webPagerLoaderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<OnlineQuizFragment> create(
      Provider<WebPageLoader> webPagerLoaderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OnlineQuizFragment_MembersInjector(webPagerLoaderProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(OnlineQuizFragment instance) {
    // Each call queries both providers again, so injecting the same fragment twice replaces both
    // fields.
    injectWebPagerLoader(instance, webPagerLoaderProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectWebPagerLoader(OnlineQuizFragment instance,
      WebPageLoader webPagerLoader) {
    instance.webPagerLoader = webPagerLoader;
  }

  public static void injectAnalyticsLogger(OnlineQuizFragment instance,
      IAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
