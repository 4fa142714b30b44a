/*
 * Dagger members injector for CatalogEventListFragment. It holds a provider for
 * IEmptyListImageFeatureToggle, and on injectMembers it takes one instance from that provider and
 * writes it into the fragment's lateinit field. create and the static inject method let a
 * component build the injector or set the field directly.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatalogEventListFragment_MembersInjector implements MembersInjector<CatalogEventListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public CatalogEventListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<CatalogEventListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new CatalogEventListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(CatalogEventListFragment instance) {
    // get is called once for each injected fragment; whether it returns a shared instance depends
    // on the provider's binding.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(CatalogEventListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}
