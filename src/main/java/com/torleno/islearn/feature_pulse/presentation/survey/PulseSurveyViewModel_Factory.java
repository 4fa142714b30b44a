/*
 * Creates PulseSurveyViewModel instances for Dagger in the same way as the dashboard factory, but
 * with six providers. These add a survey checker and an A/B testing event logger to the state, URL
 * use case, navigator and reload trigger. The constructor and create only store the providers.
 * Each get() call resolves all six providers in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. Code that already holds the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.torleno.islearn.feature_pulse.presentation.survey;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_pulse.domain.GetPulseSurveyUrlUseCase;
import com.torleno.islearn.feature_pulse.domain.NewPulseSurveyChecker;
import com.torleno.islearn.feature_pulse.presentation.PulseState;
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulseSurveyViewModel_Factory implements Factory<PulseSurveyViewModel> {
  private final Provider<PulseState> initialStateProvider;

  private final Provider<GetPulseSurveyUrlUseCase> getSurveyUrlProvider;

  private final Provider<NewPulseSurveyChecker> surveyCheckerProvider;

  private final Provider<ReloadTrigger> reloadTriggerProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  /**
   * All six provider parameters have distinct generic types, so passing two of them in swapped
   * positions fails to compile instead of wiring the wrong dependency.
   */
  public PulseSurveyViewModel_Factory(Provider<PulseState> initialStateProvider,
      Provider<GetPulseSurveyUrlUseCase> getSurveyUrlProvider,
      Provider<NewPulseSurveyChecker> surveyCheckerProvider,
      Provider<ReloadTrigger> reloadTriggerProvider, Provider<IBaseNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getSurveyUrlProvider = getSurveyUrlProvider;
    this.surveyCheckerProvider = surveyCheckerProvider;
    this.reloadTriggerProvider = reloadTriggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
  }

  @Override
  public PulseSurveyViewModel get() {
    // Here the reload trigger comes before the navigator, which is the reverse of the dashboard
    // factory. This sequence mirrors newInstance and the PulseSurveyViewModel constructor, so any
    // reordering must change all three together. A new view model is built on every call.
    return newInstance(initialStateProvider.get(), getSurveyUrlProvider.get(), surveyCheckerProvider.get(), reloadTriggerProvider.get(), navigatorProvider.get(), aBTestingEventLoggerProvider.get());
  }

  public static PulseSurveyViewModel_Factory create(
      Provider<PulseState> initialStateProvider,
      Provider<GetPulseSurveyUrlUseCase> getSurveyUrlProvider,
      Provider<NewPulseSurveyChecker> surveyCheckerProvider,
      Provider<ReloadTrigger> reloadTriggerProvider, Provider<IBaseNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    return new PulseSurveyViewModel_Factory(initialStateProvider, getSurveyUrlProvider, surveyCheckerProvider, reloadTriggerProvider, navigatorProvider, aBTestingEventLoggerProvider);
  }

  /**
   * Passes its arguments straight through unchanged, so it does no null checks of its own.
   */
  public static PulseSurveyViewModel newInstance(PulseState initialState,
      GetPulseSurveyUrlUseCase getSurveyUrl, NewPulseSurveyChecker surveyChecker,
      ReloadTrigger reloadTrigger, IBaseNavigator navigator,
      IABTestingEventLogger aBTestingEventLogger) {
    return new PulseSurveyViewModel(initialState, getSurveyUrl, surveyChecker, reloadTrigger, navigator, aBTestingEventLogger);
  }
}
