/*
 * Dagger factory that builds DownloadSettingsViewModel from five providers: the content settings
 * repository, the analytics logger, the coroutine context provider, the settings navigator and the
 * starting DownloadSettingsState. The static create only stores the providers in a new factory.
 * Each get reads every provider once and passes the values to newInstance, which calls the view
 * model's constructor. Nothing is cached, so every get yields a new view model.
 */
package com.torleno.islearn.settings.presentation.download;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.settings.domain.IContentSettingsRepository;
import com.torleno.islearn.settings.navigation.ISettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSettingsViewModel_Factory implements Factory<DownloadSettingsViewModel> {
  private final Provider<IContentSettingsRepository> contentSettingsRepositoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<ISettingsNavigator> navigatorProvider;

  /**
   * The starting state comes from the graph like the other dependencies and becomes the
   * constructor's fifth argument.
   */
  private final Provider<DownloadSettingsState> initialStateProvider;

  public DownloadSettingsViewModel_Factory(Provider<IContentSettingsRepository> contentSettingsRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<DownloadSettingsState> initialStateProvider) {
    this.contentSettingsRepositoryProvider = contentSettingsRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public DownloadSettingsViewModel get() {
    // Every call asks each provider again, and the arguments follow the constructor's order:
    // repository, logger, context provider, navigator, initial state.
    return newInstance(contentSettingsRepositoryProvider.get(), analyticsLoggerProvider.get(), coroutineContextProviderProvider.get(), navigatorProvider.get(), initialStateProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so nothing is created until get.
   */
  public static DownloadSettingsViewModel_Factory create(Provider<IContentSettingsRepository> contentSettingsRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<DownloadSettingsState> initialStateProvider) {
    return new DownloadSettingsViewModel_Factory(contentSettingsRepositoryProvider, analyticsLoggerProvider, coroutineContextProviderProvider, navigatorProvider, initialStateProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static DownloadSettingsViewModel newInstance(IContentSettingsRepository contentSettingsRepository, IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider, ISettingsNavigator navigator, DownloadSettingsState initialState) {
    return new DownloadSettingsViewModel(contentSettingsRepository, analyticsLogger, coroutineContextProvider, navigator, initialState);
  }
}
