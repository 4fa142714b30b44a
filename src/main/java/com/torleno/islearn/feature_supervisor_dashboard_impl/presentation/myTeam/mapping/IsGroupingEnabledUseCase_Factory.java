/*
 * A Dagger Factory for IsGroupingEnabledUseCase. It holds Providers for the dashboard version
 * provider and the global grouping toggle, and get() builds the use case from one instance of
 * each. create wraps the two Providers, and newInstance skips them and takes the instances
 * themselves.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsGroupingEnabledUseCase_Factory implements Factory<IsGroupingEnabledUseCase> {
  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  private final Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

  public IsGroupingEnabledUseCase_Factory(Provider<IDashboardVersionProvider> versionProviderProvider, Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    this.versionProviderProvider = versionProviderProvider;
    this.globalGroupingFeatureToggleProvider = globalGroupingFeatureToggleProvider;
  }

  @Override
  public IsGroupingEnabledUseCase get() {
    // Each call makes a new use case. The use case reads the version and the toggle only when
    // invoked, so the answer reflects their values at that moment rather than at construction.
    return newInstance(versionProviderProvider.get(), globalGroupingFeatureToggleProvider.get());
  }

  public static IsGroupingEnabledUseCase_Factory create(Provider<IDashboardVersionProvider> versionProviderProvider, Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    return new IsGroupingEnabledUseCase_Factory(versionProviderProvider, globalGroupingFeatureToggleProvider);
  }

  public static IsGroupingEnabledUseCase newInstance(IDashboardVersionProvider versionProvider, GlobalGroupingFeatureToggle globalGroupingFeatureToggle) {
    return new IsGroupingEnabledUseCase(versionProvider, globalGroupingFeatureToggle);
  }
}
