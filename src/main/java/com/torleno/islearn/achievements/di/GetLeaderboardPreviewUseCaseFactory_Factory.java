/*
 * Builds GetLeaderboardPreviewUseCaseFactory objects from a navigator provider and a
 * feature-toggle provider. Each get() resolves both providers and returns a new instance, and
 * create and newInstance offer provider-based and direct construction.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeaderboardPreviewUseCaseFactory_Factory implements Factory<GetLeaderboardPreviewUseCaseFactory> {
  private final Provider<IAchievementsNavigator> navigatorProvider;

  private final Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider;

  public GetLeaderboardPreviewUseCaseFactory_Factory(
      Provider<IAchievementsNavigator> navigatorProvider,
      Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    this.navigatorProvider = navigatorProvider;
    this.achievementsFeatureToggleProvider = achievementsFeatureToggleProvider;
  }

  @Override
  public GetLeaderboardPreviewUseCaseFactory get() {
    // Both providers are queried on every call, so any caching has to come from the providers
    // themselves.
    return new GetLeaderboardPreviewUseCaseFactory(navigatorProvider.get(), achievementsFeatureToggleProvider.get());
  }

  public static GetLeaderboardPreviewUseCaseFactory_Factory create(Provider<IAchievementsNavigator> navigatorProvider, Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    // Stores the providers only; resolving them is deferred to get().
    return new GetLeaderboardPreviewUseCaseFactory_Factory(navigatorProvider, achievementsFeatureToggleProvider);
  }

  /** Proxies {@link GetLeaderboardPreviewUseCaseFactory#GetLeaderboardPreviewUseCaseFactory} */
  public static GetLeaderboardPreviewUseCaseFactory newInstance(IAchievementsNavigator navigator, AchievementsFeatureToggle toggle) {
    // Direct construction with ready values, bypassing the providers entirely.
    return new GetLeaderboardPreviewUseCaseFactory(navigator, toggle);
  }
}
