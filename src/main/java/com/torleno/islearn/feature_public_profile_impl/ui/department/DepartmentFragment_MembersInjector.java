/*
 * Dagger's members injector for DepartmentFragment. It holds a provider of
 * IEmployeeListAdapterFactory, and injectMembers takes one instance from it and writes that
 * instance into the fragment's employeeListAdapterFactory field. The static
 * injectEmployeeListAdapterFactory does the write alone, for callers that already hold a factory.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department;

import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentFragment_MembersInjector implements MembersInjector<DepartmentFragment> {
  private final Provider<IEmployeeListAdapterFactory> employeeListAdapterFactoryProvider;

  public DepartmentFragment_MembersInjector(Provider<IEmployeeListAdapterFactory> employeeListAdapterFactoryProvider) {
    this.employeeListAdapterFactoryProvider = employeeListAdapterFactoryProvider;
  }

  public static MembersInjector<DepartmentFragment> create(Provider<IEmployeeListAdapterFactory> employeeListAdapterFactoryProvider) {
    return new DepartmentFragment_MembersInjector(employeeListAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(DepartmentFragment instance) {
    // The provider is asked on every call, so each injected fragment gets whatever instance the
    // provider yields.
    injectEmployeeListAdapterFactory(instance, employeeListAdapterFactoryProvider.get());
  }

  public static void injectEmployeeListAdapterFactory(DepartmentFragment instance, IEmployeeListAdapterFactory employeeListAdapterFactory) {
    instance.employeeListAdapterFactory = employeeListAdapterFactory;
  }
}
