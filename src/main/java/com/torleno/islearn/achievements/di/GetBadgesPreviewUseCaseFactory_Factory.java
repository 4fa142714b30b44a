/*
 * Builds GetBadgesPreviewUseCaseFactory objects for Dagger from a navigator provider and a
 * feature-toggle provider. get() pulls both providers and constructs a new object each time, while
 * create and newInstance offer provider-based and direct construction.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBadgesPreviewUseCaseFactory_Factory implements Factory<GetBadgesPreviewUseCaseFactory> {
  private final Provider<IAchievementsNavigator> navigatorProvider;

  private final Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider;

  public GetBadgesPreviewUseCaseFactory_Factory(Provider<IAchievementsNavigator> navigatorProvider,
      Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    this.navigatorProvider = navigatorProvider;
    this.achievementsFeatureToggleProvider = achievementsFeatureToggleProvider;
  }

  @Override
  public GetBadgesPreviewUseCaseFactory get() {
    // Nothing is cached here, so whether the navigator or toggle is shared across calls depends
    // entirely on the providers passed in.
    return new GetBadgesPreviewUseCaseFactory(navigatorProvider.get(), achievementsFeatureToggleProvider.get());
  }

  public static GetBadgesPreviewUseCaseFactory_Factory create(Provider<IAchievementsNavigator> navigatorProvider, Provider<AchievementsFeatureToggle> achievementsFeatureToggleProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new GetBadgesPreviewUseCaseFactory_Factory(navigatorProvider, achievementsFeatureToggleProvider);
  }

  /** Proxies {@link GetBadgesPreviewUseCaseFactory#GetBadgesPreviewUseCaseFactory} */
  public static GetBadgesPreviewUseCaseFactory newInstance(IAchievementsNavigator navigator, AchievementsFeatureToggle toggle) {
    // Skips the providers for callers that already hold the navigator and toggle.
    return new GetBadgesPreviewUseCaseFactory(navigator, toggle);
  }
}
