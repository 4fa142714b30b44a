/*
 * Supplies ListStatesMapper instances. The factory keeps a provider of DepartmentTabsMapper, and
 * each get() asks it for a mapper and builds a new ListStatesMapper around it through newInstance.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListStatesMapper_Factory implements Factory<ListStatesMapper> {
  private final Provider<DepartmentTabsMapper> departmentTabsMapperProvider;

  public ListStatesMapper_Factory(Provider<DepartmentTabsMapper> departmentTabsMapperProvider) {
    this.departmentTabsMapperProvider = departmentTabsMapperProvider;
  }

  @Override
  public ListStatesMapper get() {
    // The provider is read on every call, so whether two ListStatesMappers share one tab mapper
    // depends on how that provider is bound.
    return newInstance(departmentTabsMapperProvider.get());
  }

  public static ListStatesMapper_Factory create(Provider<DepartmentTabsMapper> departmentTabsMapperProvider) {
    return new ListStatesMapper_Factory(departmentTabsMapperProvider);
  }

  public static ListStatesMapper newInstance(DepartmentTabsMapper departmentTabsMapper) {
    return new ListStatesMapper(departmentTabsMapper);
  }
}
