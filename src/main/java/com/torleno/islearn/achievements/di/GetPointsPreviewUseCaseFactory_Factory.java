/*
 * Builds GetPointsPreviewUseCaseFactory objects from a navigator provider and a feature-toggle
 * provider. get() resolves both and returns a new instance every call, and create and newInstance
 * give provider-based or direct construction.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPointsPreviewUseCaseFactory_Factory implements Factory<GetPointsPreviewUseCaseFactory> {
  private final Provider<IAchievementsNavigator> navigatorProvider;

  private final Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider;

  public GetPointsPreviewUseCaseFactory_Factory(Provider<IAchievementsNavigator> navigatorProvider,
      Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    this.navigatorProvider = navigatorProvider;
    this.achievementsFeatureToggleProvider = achievementsFeatureToggleProvider;
  }

  @Override
  public GetPointsPreviewUseCaseFactory get() {
    // Each call re-queries both providers; this class keeps no instance of its own.
    return new GetPointsPreviewUseCaseFactory(navigatorProvider.get(), achievementsFeatureToggleProvider.get());
  }

  public static GetPointsPreviewUseCaseFactory_Factory create(Provider<IAchievementsNavigator> navigatorProvider, Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    // Holds the providers without resolving them until get() runs.
    return new GetPointsPreviewUseCaseFactory_Factory(navigatorProvider, achievementsFeatureToggleProvider);
  }

  /** Proxies {@link GetPointsPreviewUseCaseFactory#GetPointsPreviewUseCaseFactory} */
  public static GetPointsPreviewUseCaseFactory newInstance(IAchievementsNavigator navigator, AchievementsFeatureToggle toggle) {
    // Takes ready values instead of providers.
    return new GetPointsPreviewUseCaseFactory(navigator, toggle);
  }
}
