/*
 * Builds PointsViewModelFactory objects from a PointsMapper provider and a navigator provider.
 * get() resolves both on each call and returns a new factory, and newInstance takes the two values
 * directly.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;
import com.torleno.islearn.achievements.presentation.points.PointsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsViewModelFactory_Factory implements Factory<PointsViewModelFactory> {
  private final Provider<PointsMapper> pointsMapperProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public PointsViewModelFactory_Factory(Provider<PointsMapper> pointsMapperProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.pointsMapperProvider = pointsMapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PointsViewModelFactory get() {
    // The mapper is resolved first, then the navigator, and both are resolved again on every call
    // with no caching here.
    return new PointsViewModelFactory(pointsMapperProvider.get(), navigatorProvider.get());
  }

  public static PointsViewModelFactory_Factory create(Provider<PointsMapper> pointsMapperProvider, Provider<IAchievementsNavigator> navigatorProvider) {
    // Stores the providers; nothing is resolved until get().
    return new PointsViewModelFactory_Factory(pointsMapperProvider, navigatorProvider);
  }

  /** Proxies {@link PointsViewModelFactory#PointsViewModelFactory} */
  public static PointsViewModelFactory newInstance(PointsMapper mapper, IAchievementsNavigator navigator) {
    // Direct construction for callers that already hold a mapper and navigator.
    return new PointsViewModelFactory(mapper, navigator);
  }
}
