/*
 * Fills RootFilterFragment's two injected fields from providers. injectMembers asks each provider
 * for a value on every call, itemsMapper first and then rootFilterAdapterFactory, and writes them
 * straight into the fragment's lateinit fields. The static inject methods set one field from a
 * value the caller already holds.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root;

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemStateMapper;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.RootFilterAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootFilterFragment_MembersInjector implements MembersInjector<RootFilterFragment> {
  /**
   * The provider itself is kept rather than a value, so each injected fragment gets whatever the
   * provider returns at that moment.
   */
  private final Provider<RootFilterItemStateMapper> itemsMapperProvider;

  private final Provider<RootFilterAdapterFactory> rootFilterAdapterFactoryProvider;

  public RootFilterFragment_MembersInjector(Provider<RootFilterItemStateMapper> itemsMapperProvider, Provider<RootFilterAdapterFactory> rootFilterAdapterFactoryProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.rootFilterAdapterFactoryProvider = rootFilterAdapterFactoryProvider;
  }

  public static MembersInjector<RootFilterFragment> create(Provider<RootFilterItemStateMapper> itemsMapperProvider, Provider<RootFilterAdapterFactory> rootFilterAdapterFactoryProvider) {
    return new RootFilterFragment_MembersInjector(itemsMapperProvider, rootFilterAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(RootFilterFragment instance) {
    // Until this runs, reading either field from the fragment throws, as both are lateinit.
    injectItemsMapper(instance, itemsMapperProvider.get());
    injectRootFilterAdapterFactory(instance, rootFilterAdapterFactoryProvider.get());
  }

  /**
   * Static, so a field can be set without going through a provider.
   */
  public static void injectItemsMapper(RootFilterFragment instance, RootFilterItemStateMapper itemsMapper) {
    instance.itemsMapper = itemsMapper;
  }

  public static void injectRootFilterAdapterFactory(RootFilterFragment instance, RootFilterAdapterFactory rootFilterAdapterFactory) {
    instance.rootFilterAdapterFactory = rootFilterAdapterFactory;
  }
}
