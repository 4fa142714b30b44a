/*
 * A Dagger Factory for FiltersStateMapper. It keeps a Provider for the tab filter mapper and one
 * for the root filter mapper, and each get() asks both for an instance and passes them to the
 * constructor. create builds the factory from those Providers, and newInstance builds the mapper
 * directly from instances.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersStateMapper_Factory implements Factory<FiltersStateMapper> {
  private final Provider<TabFilterItemMapper> tabFilterItemMapperProvider;

  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  public FiltersStateMapper_Factory(Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider) {
    this.tabFilterItemMapperProvider = tabFilterItemMapperProvider;
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
  }

  @Override
  public FiltersStateMapper get() {
    // Each call makes a new FiltersStateMapper; whether its two mappers are shared depends on how
    // their Providers are bound.
    return newInstance(tabFilterItemMapperProvider.get(), rootFilterItemMapperProvider.get());
  }

  public static FiltersStateMapper_Factory create(Provider<TabFilterItemMapper> tabFilterItemMapperProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider) {
    return new FiltersStateMapper_Factory(tabFilterItemMapperProvider, rootFilterItemMapperProvider);
  }

  public static FiltersStateMapper newInstance(TabFilterItemMapper tabFilterItemMapper, RootFilterItemMapper rootFilterItemMapper) {
    return new FiltersStateMapper(tabFilterItemMapper, rootFilterItemMapper);
  }
}
