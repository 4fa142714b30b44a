/*
 * Builds AboutAppViewModel for Dagger from four providers: the initial AboutAppState, the feedback
 * e-mail use case, the analytics logger and the settings navigator. get asks each provider in that
 * order and passes the values to newInstance, which calls the view model constructor with the same
 * order. The AboutAppState provider may be the module factory for that state.
 */
package com.torleno.islearn.settings.presentation.aboutApp;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.settings.domain.GetFeedbackEmailUseCase;
import com.torleno.islearn.settings.navigation.ISettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAppViewModel_Factory implements Factory<AboutAppViewModel> {
  private final Provider<AboutAppState> initialStateProvider;

  private final Provider<GetFeedbackEmailUseCase> getFeedbackEmailProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ISettingsNavigator> navigatorProvider;

  public AboutAppViewModel_Factory(Provider<AboutAppState> initialStateProvider,
      Provider<GetFeedbackEmailUseCase> getFeedbackEmailProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISettingsNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getFeedbackEmailProvider = getFeedbackEmailProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * A new view model is made on every call. The ViewModel map binding relies on this, and keeping
   * one instance per screen is left to the platform's ViewModel store.
   */
  @Override
  public AboutAppViewModel get() {
    return newInstance(initialStateProvider.get(), getFeedbackEmailProvider.get(), analyticsLoggerProvider.get(), navigatorProvider.get());
  }

  public static AboutAppViewModel_Factory create(Provider<AboutAppState> initialStateProvider,
      Provider<GetFeedbackEmailUseCase> getFeedbackEmailProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISettingsNavigator> navigatorProvider) {
    return new AboutAppViewModel_Factory(initialStateProvider, getFeedbackEmailProvider, analyticsLoggerProvider, navigatorProvider);
  }

  /**
   * The parameter order must match the constructor; a mismatch of two values of the same type
   * would go unnoticed by the compiler.
   */
  public static AboutAppViewModel newInstance(AboutAppState initialState, GetFeedbackEmailUseCase getFeedbackEmail, IAnalyticsLogger analyticsLogger, ISettingsNavigator navigator) {
    return new AboutAppViewModel(initialState, getFeedbackEmail, analyticsLogger, navigator);
  }
}
