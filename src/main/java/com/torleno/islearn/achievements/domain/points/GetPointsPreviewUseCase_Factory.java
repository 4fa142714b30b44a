/*
 * Supplies GetPointsPreviewUseCase instances to Dagger from providers of points storage,
 * achievements feature toggle and achievements navigator. create wraps the three providers. Each
 * get call reads every provider once and passes the values to newInstance, which calls the
 * constructor in that order. The factory stores no use case, so each get builds a new one.
 */
package com.torleno.islearn.achievements.domain.points;

import com.torleno.islearn.achievements.data.points.IPointsStorage;
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPointsPreviewUseCase_Factory implements Factory<GetPointsPreviewUseCase> {
  private final Provider<IPointsStorage> storageProvider;

  private final Provider<AchievementsFeatureToggle> featureToggleProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public GetPointsPreviewUseCase_Factory(Provider<IPointsStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.storageProvider = storageProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GetPointsPreviewUseCase get() {
    return newInstance(storageProvider.get(), featureToggleProvider.get(), navigatorProvider.get());
  }

  public static GetPointsPreviewUseCase_Factory create(
      Provider<IPointsStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    return new GetPointsPreviewUseCase_Factory(storageProvider, featureToggleProvider, navigatorProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so code that already holds them can build the
   * use case without this factory.
   */
  public static GetPointsPreviewUseCase newInstance(IPointsStorage storage,
      AchievementsFeatureToggle featureToggle, IAchievementsNavigator navigator) {
    return new GetPointsPreviewUseCase(storage, featureToggle, navigator);
  }
}
