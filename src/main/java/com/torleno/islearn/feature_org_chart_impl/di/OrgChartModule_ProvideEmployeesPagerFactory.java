/*
 * Exposes OrgChartModule's pager method as a Dagger Factory. It holds the module together with
 * providers for an employees data source and a coroutine context. On each request it resolves both
 * providers and passes the results to the module, whose result must be non-null.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_org_chart_impl.data.EmployeesDataSource;
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds;
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgChartModule_ProvideEmployeesPagerFactory implements Factory<Pager> {
  private final OrgChartModule module;

  private final Provider<EmployeesDataSource> employeesDataSourceProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public OrgChartModule_ProvideEmployeesPagerFactory(OrgChartModule module,
      Provider<EmployeesDataSource> employeesDataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.employeesDataSourceProvider = employeesDataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public Pager get() {
    // Calls both providers on every get(), so each pager is built from whatever instances they
    // return at that moment.
    return provideEmployeesPager(module, employeesDataSourceProvider.get(), coroutineContextProvider.get());
  }

  public static OrgChartModule_ProvideEmployeesPagerFactory create(OrgChartModule module,
      Provider<EmployeesDataSource> employeesDataSourceProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new OrgChartModule_ProvideEmployeesPagerFactory(module, employeesDataSourceProvider, coroutineContextProvider);
  }

  public static Pager provideEmployeesPager(
      OrgChartModule instance, EmployeesDataSource employeesDataSource,
      CoroutineContextProvider coroutineContextProvider) {
    // Throws a NullPointerException if the module method returns null. The static form lets
    // callers that already hold the arguments skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesPager(employeesDataSource, coroutineContextProvider));
  }
}
