/*
 * Supplies OnlineQuizViewModelFactory for dependency injection from nine providers:
 * completed-course counter, context, statistics controller factory, view state storage, analytics
 * logger, coroutine context provider, content URL provider, navigator and statistics preparer. The
 * constructor only keeps the providers. get() resolves all nine and hands them to newInstance,
 * which forwards them unchanged to the OnlineQuizViewModelFactory constructor. create() builds
 * this factory from providers for the object graph.
 */
package com.torleno.islearn.play.di;

import android.content.Context;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory;
import com.torleno.islearn.play.infrastructure.OnlineQuizStatisticsPreparer;

import dagger.internal.Factory;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

public final class OnlineQuizViewModelFactory_Factory implements Factory<OnlineQuizViewModelFactory> {
  /**
   * Providers are kept rather than their values, so nothing from the graph is looked up until
   * get() runs, and a failure inside any provider surfaces from get().
   */
  private final Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The content URL provider can be supplied by PlayModule_ContentUrlProviderFactory, which
   * implements Factory of IContentUrlProvider.
   */
  private final Provider<IContentUrlProvider> contentUrlProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  /**
   * OnlineQuizStatisticsPreparer is a concrete class rather than an interface, so the graph must
   * be able to provide that exact type.
   */
  private final Provider<OnlineQuizStatisticsPreparer> statisticsPreparerProvider;

  public OnlineQuizViewModelFactory_Factory(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<Context> contextProvider,
      Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IContentUrlProvider> contentUrlProvider, Provider<IBaseNavigator> navigatorProvider,
      Provider<OnlineQuizStatisticsPreparer> statisticsPreparerProvider) {
    this.incCompletedCourseCountProvider = incCompletedCourseCountProvider;
    this.contextProvider = contextProvider;
    this.springViewStatisticsControllerFactoryProvider = springViewStatisticsControllerFactoryProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.contentUrlProvider = contentUrlProvider;
    this.navigatorProvider = navigatorProvider;
    this.statisticsPreparerProvider = statisticsPreparerProvider;
  }

  /**
   * Every call resolves the nine providers in field order and returns a fresh
   * OnlineQuizViewModelFactory. If a provider is scoped, the same dependency instance is shared
   * across the returned factories.
   */
  @Override
  public OnlineQuizViewModelFactory get() {
    return newInstance(incCompletedCourseCountProvider.get(), contextProvider.get(), springViewStatisticsControllerFactoryProvider.get(), viewStateStorageProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), contentUrlProvider.get(), navigatorProvider.get(), statisticsPreparerProvider.get());
  }

  /**
   * Static entry used when wiring the graph; it performs no lookups and only captures the
   * providers.
   */
  public static OnlineQuizViewModelFactory_Factory create(
      Provider<IIncCompletedCourseCountUseCase> incCompletedCourseCountProvider,
      Provider<Context> contextProvider,
      Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IContentUrlProvider> contentUrlProvider, Provider<IBaseNavigator> navigatorProvider,
      Provider<OnlineQuizStatisticsPreparer> statisticsPreparerProvider) {
    return new OnlineQuizViewModelFactory_Factory(incCompletedCourseCountProvider, contextProvider, springViewStatisticsControllerFactoryProvider, viewStateStorageProvider, analyticsLoggerProvider, coroutineContextProvider, contentUrlProvider, navigatorProvider, statisticsPreparerProvider);
  }

  /**
   * Parameter order matches the OnlineQuizViewModelFactory constructor, and every argument is
   * passed through untouched. No null checks happen here, so a null from a provider reaches the
   * constructor as is.
   */
  public static OnlineQuizViewModelFactory newInstance(
      IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase, Context context,
      ISpringViewStatisticsControllerFactory springViewStatisticsControllerFactory,
      ILocalContentViewStateStorage viewStateStorage, IAnalyticsLogger analyticsLogger,
      CoroutineContextProvider coroutineContextProvider, IContentUrlProvider contentUrlProvider,
      IBaseNavigator navigator, OnlineQuizStatisticsPreparer statisticsPreparer) {
    return new OnlineQuizViewModelFactory(incCompletedCourseCountUseCase, context, springViewStatisticsControllerFactory, viewStateStorage, analyticsLogger, coroutineContextProvider, contentUrlProvider, navigator, statisticsPreparer);
  }
}
