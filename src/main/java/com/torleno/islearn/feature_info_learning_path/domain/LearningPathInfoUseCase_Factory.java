/*
 * Assembles LearningPathInfoUseCase objects by combining two run-time arguments with eight
 * provider-backed dependencies. The dependencies are content, catalog and statistics repositories,
 * two analytics loggers, a throttling use case, a content sync use case and a coroutine scope.
 * ILearningPathInfoUseCaseFactory_Impl calls get() with a ContentLaunchInfo and an
 * ILaunchContentLegacyUseCase. get() then resolves all eight providers and hands everything to
 * newInstance, which calls the constructor directly. create is the static way to build this
 * factory from its providers.
 */
package com.torleno.islearn.feature_info_learning_path.domain;

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase;
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreutils.ThrottleFirstUseCase;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Does not implement Dagger's Factory because get() needs arguments that only the caller has. Code
 * obtains use cases through the interface wrapper in ILearningPathInfoUseCaseFactory_Impl rather
 * than as a plain binding.
 */
public final class LearningPathInfoUseCase_Factory {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ThrottleFirstUseCase> throttleFirstProvider;

  private final Provider<ISyncContentUseCase> syncContentProvider;

  /**
   * The scope is resolved per get() call like the other dependencies, so any sharing between use
   * cases comes from how this provider is bound.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  public LearningPathInfoUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ThrottleFirstUseCase> throttleFirstProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.throttleFirstProvider = throttleFirstProvider;
    this.syncContentProvider = syncContentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
  }

  public LearningPathInfoUseCase get(ContentLaunchInfo info,
      ILaunchContentLegacyUseCase launchContentLegacyUseCase) {
    // The two caller arguments come first, followed by the providers in field order. Every call
    // queries all eight providers, so two use cases built from the same factory share a dependency
    // only if its provider is scoped.
    return newInstance(info, launchContentLegacyUseCase, contentRepositoryProvider.get(), catalogRepositoryProvider.get(), statisticsRepositoryProvider.get(), analyticsLoggerProvider.get(), throttleFirstProvider.get(), syncContentProvider.get(), coroutineScopeProvider.get(), aBTestingEventLoggerProvider.get());
  }

  public static LearningPathInfoUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ThrottleFirstUseCase> throttleFirstProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    return new LearningPathInfoUseCase_Factory(contentRepositoryProvider, catalogRepositoryProvider, statisticsRepositoryProvider, analyticsLoggerProvider, throttleFirstProvider, syncContentProvider, coroutineScopeProvider, aBTestingEventLoggerProvider);
  }

  /**
   * Parameter order mirrors the LearningPathInfoUseCase constructor. Because each parameter type
   * differs, a reordered constructor breaks compilation here rather than mixing up arguments
   * silently.
   */
  public static LearningPathInfoUseCase newInstance(ContentLaunchInfo info,
      ILaunchContentLegacyUseCase launchContentLegacyUseCase, IContentRepository contentRepository,
      ICatalogRepository catalogRepository, IStatisticsRepository statisticsRepository,
      IAnalyticsLogger analyticsLogger, ThrottleFirstUseCase throttleFirst,
      ISyncContentUseCase syncContent, CoroutineScope coroutineScope,
      IABTestingEventLogger aBTestingEventLogger) {
    return new LearningPathInfoUseCase(info, launchContentLegacyUseCase, contentRepository, catalogRepository, statisticsRepository, analyticsLogger, throttleFirst, syncContent, coroutineScope, aBTestingEventLogger);
  }
}
