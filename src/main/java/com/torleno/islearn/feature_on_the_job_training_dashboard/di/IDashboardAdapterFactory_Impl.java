/*
 * Implements the factory interface for DashboardAdapter. create takes the IDashboardItemCallback
 * known only at runtime and passes it to DashboardAdapter_Factory, which supplies the adapter's
 * other dependencies. Both static methods wrap a single instance in an InstanceFactory, so every
 * lookup yields the same factory object.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDashboardItemCallback;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.DashboardAdapter;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.DashboardAdapter_Factory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IDashboardAdapterFactory_Impl implements IDashboardAdapterFactory {
  private final DashboardAdapter_Factory delegateFactory;

  IDashboardAdapterFactory_Impl(DashboardAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DashboardAdapter create(IDashboardItemCallback callback) {
    return delegateFactory.get(callback);
  }

  public static Provider<IDashboardAdapterFactory> create(
      DashboardAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new IDashboardAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create above, typed as Dagger's internal Provider for callers that
   * need that type.
   */
  public static dagger.internal.Provider<IDashboardAdapterFactory> createFactoryProvider(
      DashboardAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new IDashboardAdapterFactory_Impl(delegateFactory));
  }
}
