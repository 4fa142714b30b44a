/*
 * Provides GetBadgesPreviewUseCase built from a badges storage, an AchievementsFeatureToggle and a
 * navigator. The toggle arrives through a Provider, so AchievementsFeatureToggle_Factory, itself a
 * Factory of that type, can fill that slot. get() resolves the three Providers and passes them to
 * newInstance. create() and the constructor do nothing beyond storing the Providers.
 */
package com.torleno.islearn.achievements.domain.badges;

import com.torleno.islearn.achievements.data.badges.IBadgesStorage;
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle;
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBadgesPreviewUseCase_Factory implements Factory<GetBadgesPreviewUseCase> {
  private final Provider<IBadgesStorage> storageProvider;

  /**
   * Typed to the concrete AchievementsFeatureToggle class rather than an interface, unlike the
   * other two dependencies.
   */
  private final Provider<AchievementsFeatureToggle> featureToggleProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public GetBadgesPreviewUseCase_Factory(Provider<IBadgesStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.storageProvider = storageProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GetBadgesPreviewUseCase get() {
    // Resolves storage, then toggle, then navigator, and builds a new use case on every call.
    return newInstance(storageProvider.get(), featureToggleProvider.get(), navigatorProvider.get());
  }

  public static GetBadgesPreviewUseCase_Factory create(Provider<IBadgesStorage> storageProvider,
      Provider<AchievementsFeatureToggle> featureToggleProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    return new GetBadgesPreviewUseCase_Factory(storageProvider, featureToggleProvider, navigatorProvider);
  }

  /**
   * Argument order matches the use case's constructor: storage, toggle, navigator.
   */
  public static GetBadgesPreviewUseCase newInstance(IBadgesStorage storage,
      AchievementsFeatureToggle featureToggle, IAchievementsNavigator navigator) {
    return new GetBadgesPreviewUseCase(storage, featureToggle, navigator);
  }
}
