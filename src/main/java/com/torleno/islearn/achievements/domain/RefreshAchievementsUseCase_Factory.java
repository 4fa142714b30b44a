/*
 * Assembles RefreshAchievementsUseCase from eight collaborators: storages for points, badges,
 * ranks and certificates, a rank-group refresh use case, the achievements gateway, an analytics
 * logger and a CoroutineContextProvider. The constructor and create() only keep the eight
 * Providers and call none of them. The work happens in get(), which resolves every Provider and
 * passes the results to newInstance, the one place the use case's constructor is invoked. Callers
 * that already hold the instances can use newInstance directly.
 */
package com.torleno.islearn.achievements.domain;

import com.torleno.islearn.achievements.data.IAchievementsGateway;
import com.torleno.islearn.achievements.data.badges.IBadgesStorage;
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage;
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage;
import com.torleno.islearn.achievements.data.points.IPointsStorage;
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAchievementsUseCase_Factory implements Factory<RefreshAchievementsUseCase> {
  private final Provider<IPointsStorage> pointsStorageProvider;

  private final Provider<IBadgesStorage> badgesStorageProvider;

  private final Provider<IRanksStorage> ranksStorageProvider;

  private final Provider<ICertificatesStorage> certificatesStorageProvider;

  /**
   * The Provider's declared type is the IRefreshRankGroupUseCase interface, so any implementation
   * bound to it is accepted here.
   */
  private final Provider<IRefreshRankGroupUseCase> refreshRankGroupProvider;

  private final Provider<IAchievementsGateway> gatewayProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * The Providers are stored without null checks. A null one goes unnoticed until get()
   * dereferences it.
   */
  public RefreshAchievementsUseCase_Factory(Provider<IPointsStorage> pointsStorageProvider,
      Provider<IBadgesStorage> badgesStorageProvider,
      Provider<IRanksStorage> ranksStorageProvider,
      Provider<ICertificatesStorage> certificatesStorageProvider,
      Provider<IRefreshRankGroupUseCase> refreshRankGroupProvider,
      Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.pointsStorageProvider = pointsStorageProvider;
    this.badgesStorageProvider = badgesStorageProvider;
    this.ranksStorageProvider = ranksStorageProvider;
    this.certificatesStorageProvider = certificatesStorageProvider;
    this.refreshRankGroupProvider = refreshRankGroupProvider;
    this.gatewayProvider = gatewayProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshAchievementsUseCase get() {
    // The eight Providers are queried left to right in parameter order: points, badges, ranks,
    // certificates, rank group, gateway, logger, context. If, say, the ranks storage Provider
    // throws, the remaining five are never asked and no use case is created. Each successful call
    // constructs a new RefreshAchievementsUseCase.
    return newInstance(pointsStorageProvider.get(), badgesStorageProvider.get(), ranksStorageProvider.get(), certificatesStorageProvider.get(), refreshRankGroupProvider.get(), gatewayProvider.get(), analyticsLoggerProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the Providers as given. Their order must follow the constructor's, since each position
   * has its own declared type.
   */
  public static RefreshAchievementsUseCase_Factory create(
      Provider<IPointsStorage> pointsStorageProvider,
      Provider<IBadgesStorage> badgesStorageProvider,
      Provider<IRanksStorage> ranksStorageProvider,
      Provider<ICertificatesStorage> certificatesStorageProvider,
      Provider<IRefreshRankGroupUseCase> refreshRankGroupProvider,
      Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new RefreshAchievementsUseCase_Factory(pointsStorageProvider, badgesStorageProvider, ranksStorageProvider, certificatesStorageProvider, refreshRankGroupProvider, gatewayProvider, analyticsLoggerProvider, contextProvider);
  }

  /**
   * Forwards the instances in the order the use case's constructor takes them, with no checks or
   * defaults applied.
   */
  public static RefreshAchievementsUseCase newInstance(IPointsStorage pointsStorage,
      IBadgesStorage badgesStorage, IRanksStorage ranksStorage,
      ICertificatesStorage certificatesStorage, IRefreshRankGroupUseCase refreshRankGroupUseCase,
      IAchievementsGateway gateway, IAnalyticsLogger analyticsLogger,
      CoroutineContextProvider contextProvider) {
    return new RefreshAchievementsUseCase(pointsStorage, badgesStorage, ranksStorage, certificatesStorage, refreshRankGroupUseCase, gateway, analyticsLogger, contextProvider);
  }
}
