/*
 * Builds GetLearnerCertificatesPreviewUseCaseFactory objects from a single navigator provider,
 * creating a new instance on each get(). create wraps the provider and newInstance takes the
 * navigator directly.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearnerCertificatesPreviewUseCaseFactory_Factory implements Factory<GetLearnerCertificatesPreviewUseCaseFactory> {
  private final Provider<IAchievementsNavigator> navigatorProvider;

  public GetLearnerCertificatesPreviewUseCaseFactory_Factory(
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GetLearnerCertificatesPreviewUseCaseFactory get() {
    // The navigator is resolved on each call, so a non-caching provider yields a fresh navigator
    // lookup every time.
    return new GetLearnerCertificatesPreviewUseCaseFactory(navigatorProvider.get());
  }

  public static GetLearnerCertificatesPreviewUseCaseFactory_Factory create(Provider<IAchievementsNavigator> navigatorProvider) {
    return new GetLearnerCertificatesPreviewUseCaseFactory_Factory(navigatorProvider);
  }

  /** Proxies {@link GetLearnerCertificatesPreviewUseCaseFactory#GetLearnerCertificatesPreviewUseCaseFactory} */
  public static GetLearnerCertificatesPreviewUseCaseFactory newInstance(IAchievementsNavigator navigator) {
    // Bypasses the provider for callers already holding a navigator.
    return new GetLearnerCertificatesPreviewUseCaseFactory(navigator);
  }
}
