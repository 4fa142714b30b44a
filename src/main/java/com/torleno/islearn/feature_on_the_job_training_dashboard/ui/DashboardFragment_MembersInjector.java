/*
 * Fills DashboardFragment's two injected fields for Dagger. injectMembers takes one value from
 * each provider and writes it directly into the field, the toggle first and the adapter factory
 * second. The static inject methods set a single field each. Because the fields are lateinit,
 * reading one before injection throws.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IDashboardAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IDashboardAdapterFactory> adapterFactoryProvider;

  public DashboardFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IDashboardAdapterFactory> adapterFactoryProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IDashboardAdapterFactory> adapterFactoryProvider) {
    return new DashboardFragment_MembersInjector(emptyListImageFeatureToggleProvider, adapterFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each call reads the providers again, so injecting twice may assign new objects.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(DashboardFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectAdapterFactory(DashboardFragment instance, IDashboardAdapterFactory adapterFactory) {
    // A direct field write is possible because a lateinit backing field takes the property's
    // visibility, and internal is public to Java.
    instance.adapterFactory = adapterFactory;
  }
}
