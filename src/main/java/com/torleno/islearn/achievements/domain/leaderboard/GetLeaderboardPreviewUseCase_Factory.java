/*
 * Supplies GetLeaderboardPreviewUseCase instances to Dagger from three providers: ranks storage,
 * achievements feature toggle and achievements navigator. The static create method wraps those
 * providers in a factory. Each get call draws one value from every provider and passes them to
 * newInstance, which calls the use case constructor in the same order. The factory keeps no
 * instance of its own, so whether callers share a use case depends on how the providers are
 * scoped.
 */
package com.torleno.islearn.achievements.domain.leaderboard;

import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage;
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeaderboardPreviewUseCase_Factory implements Factory<GetLeaderboardPreviewUseCase> {
  private final Provider<IRanksStorage> storageProvider;

  private final Provider<AchievementsFeatureToggle> featureToggleProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public GetLeaderboardPreviewUseCase_Factory(Provider<IRanksStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.storageProvider = storageProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GetLeaderboardPreviewUseCase get() {
    // Reads the providers in constructor order (storage, toggle, navigator), so a new use case is
    // built on every call.
    return newInstance(storageProvider.get(), featureToggleProvider.get(), navigatorProvider.get());
  }

  public static GetLeaderboardPreviewUseCase_Factory create(
      Provider<IRanksStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    return new GetLeaderboardPreviewUseCase_Factory(storageProvider, featureToggleProvider, navigatorProvider);
  }

  public static GetLeaderboardPreviewUseCase newInstance(IRanksStorage storage,
      AchievementsFeatureToggle featureToggle, IAchievementsNavigator navigator) {
    return new GetLeaderboardPreviewUseCase(storage, featureToggle, navigator);
  }
}
