/*
 * Supplies ClearAchievementsUseCase instances to Dagger by taking the points, badges, ranks and
 * certificates storages from four providers held since construction. The static create method
 * wraps the providers in a factory, get resolves them, and newInstance makes the plain constructor
 * call, which callers can also use directly with storages already in hand.
 */
package com.torleno.islearn.achievements.data;

import com.torleno.islearn.achievements.data.badges.IBadgesStorage;
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage;
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage;
import com.torleno.islearn.achievements.data.points.IPointsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAchievementsUseCase_Factory implements Factory<ClearAchievementsUseCase> {
  private final Provider<IPointsStorage> pointsStorageProvider;

  private final Provider<IBadgesStorage> badgesStorageProvider;

  private final Provider<IRanksStorage> ranksStorageProvider;

  private final Provider<ICertificatesStorage> certificatesStorageProvider;

  public ClearAchievementsUseCase_Factory(Provider<IPointsStorage> pointsStorageProvider,
      Provider<IBadgesStorage> badgesStorageProvider,
      Provider<IRanksStorage> ranksStorageProvider,
      Provider<ICertificatesStorage> certificatesStorageProvider) {
    this.pointsStorageProvider = pointsStorageProvider;
    this.badgesStorageProvider = badgesStorageProvider;
    this.ranksStorageProvider = ranksStorageProvider;
    this.certificatesStorageProvider = certificatesStorageProvider;
  }

  @Override
  public ClearAchievementsUseCase get() {
    // The providers are asked in the constructor's parameter order, points first and certificates
    // last; every get call yields a new use case even when the providers return shared storages.
    return newInstance(pointsStorageProvider.get(), badgesStorageProvider.get(), ranksStorageProvider.get(), certificatesStorageProvider.get());
  }

  public static ClearAchievementsUseCase_Factory create(
      Provider<IPointsStorage> pointsStorageProvider,
      Provider<IBadgesStorage> badgesStorageProvider,
      Provider<IRanksStorage> ranksStorageProvider,
      Provider<ICertificatesStorage> certificatesStorageProvider) {
    return new ClearAchievementsUseCase_Factory(pointsStorageProvider, badgesStorageProvider, ranksStorageProvider, certificatesStorageProvider);
  }

  /**
   * Takes already resolved storages, so the use case can be built without any Provider wrapping,
   * for example by another factory or a test.
   */
  public static ClearAchievementsUseCase newInstance(IPointsStorage pointsStorage,
      IBadgesStorage badgesStorage, IRanksStorage ranksStorage,
      ICertificatesStorage certificatesStorage) {
    return new ClearAchievementsUseCase(pointsStorage, badgesStorage, ranksStorage, certificatesStorage);
  }
}
