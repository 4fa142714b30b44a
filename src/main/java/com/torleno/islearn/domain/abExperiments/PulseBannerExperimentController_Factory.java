/*
 * Builds PulseBannerExperimentController objects for Dagger injection. The factory holds eight
 * javax.inject providers, one for each controller constructor argument. get asks every provider
 * for a value and passes the values, in constructor order, to newInstance, which constructs the
 * controller. create is a static shortcut for the constructor, and newInstance lets callers that
 * already hold the dependencies build a controller without providers. The only state is the final
 * provider fields, so one factory can serve repeated get calls, and each call returns a new
 * controller.
 */
package com.torleno.islearn.domain.abExperiments;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker;
import com.torleno.islearn.navigation.navigators.LearnAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PulseBannerExperimentController_Factory implements Factory<PulseBannerExperimentController> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<INewPulseSurveyChecker> newPulseSurveyCheckerProvider;

  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LearnAppNavigator> navigatorProvider;

  private final Provider<IABTestingEventLogger> abTestingEventLoggerProvider;

  /**
   * The constructor only stores the providers and queries none of them, so dependencies are
   * resolved each time get runs, not when the factory is built.
   */
  public PulseBannerExperimentController_Factory(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider,
      Provider<INewPulseSurveyChecker> newPulseSurveyCheckerProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LearnAppNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> abTestingEventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.newPulseSurveyCheckerProvider = newPulseSurveyCheckerProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.abTestingEventLoggerProvider = abTestingEventLoggerProvider;
  }

  @Override
  public PulseBannerExperimentController get() {
    // Each of the eight providers is asked once per call, left to right in the order written,
    // which matches the parameter order of newInstance.
    return newInstance(contextProvider.get(), userProvider.get(), newPulseSurveyCheckerProvider.get(), abExperimentsFeatureToggleProvider.get(), coroutineScopeProvider.get(), analyticsLoggerProvider.get(), navigatorProvider.get(), abTestingEventLoggerProvider.get());
  }

  public static PulseBannerExperimentController_Factory create(Provider<Context> contextProvider,
      Provider<IUserProvider> userProvider,
      Provider<INewPulseSurveyChecker> newPulseSurveyCheckerProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LearnAppNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> abTestingEventLoggerProvider) {
    // create does no checking or caching and is equivalent to calling the constructor with the
    // same eight providers.
    return new PulseBannerExperimentController_Factory(contextProvider, userProvider, newPulseSurveyCheckerProvider, abExperimentsFeatureToggleProvider, coroutineScopeProvider, analyticsLoggerProvider, navigatorProvider, abTestingEventLoggerProvider);
  }

  public static PulseBannerExperimentController newInstance(Context context,
      IUserProvider userProvider, INewPulseSurveyChecker newPulseSurveyChecker,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
      CoroutineScope coroutineScope, IAnalyticsLogger analyticsLogger, LearnAppNavigator navigator,
      IABTestingEventLogger abTestingEventLogger) {
    // newInstance uses no providers, so a caller that already holds the eight dependencies can
    // construct a controller directly, and get routes through it so both paths share one
    // construction point.
    return new PulseBannerExperimentController(context, userProvider, newPulseSurveyChecker, abExperimentsFeatureToggleProvider, coroutineScope, analyticsLogger, navigator, abTestingEventLogger);
  }
}
