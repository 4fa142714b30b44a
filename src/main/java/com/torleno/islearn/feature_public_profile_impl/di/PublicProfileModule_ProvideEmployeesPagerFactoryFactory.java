/*
 * Builds an EmployeesPagerFactory through PublicProfileModule.provideEmployeesPagerFactory,
 * feeding it an EmployeesDataSource and a CoroutineContextProvider. The module and both providers
 * are fixed at construction, and each get resolves the two providers and calls the module method
 * again.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublicProfileModule_ProvideEmployeesPagerFactoryFactory implements Factory<EmployeesPagerFactory> {
  private final PublicProfileModule module;

  /**
   * Resolved on every get, so whether the same data source is reused depends on how this provider
   * is bound.
   */
  private final Provider<EmployeesDataSource> employeesDataSourceProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PublicProfileModule_ProvideEmployeesPagerFactoryFactory(PublicProfileModule module, Provider<EmployeesDataSource> employeesDataSourceProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.employeesDataSourceProvider = employeesDataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public EmployeesPagerFactory get() {
    // Java evaluates arguments left to right, so the data source provider is asked before the
    // coroutine context provider.
    return provideEmployeesPagerFactory(module, employeesDataSourceProvider.get(), coroutineContextProvider.get());
  }

  public static PublicProfileModule_ProvideEmployeesPagerFactoryFactory create(PublicProfileModule module, Provider<EmployeesDataSource> employeesDataSourceProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PublicProfileModule_ProvideEmployeesPagerFactoryFactory(module, employeesDataSourceProvider, coroutineContextProvider);
  }

  public static EmployeesPagerFactory provideEmployeesPagerFactory(PublicProfileModule instance, EmployeesDataSource employeesDataSource, CoroutineContextProvider coroutineContextProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesPagerFactory(employeesDataSource, coroutineContextProvider));
  }
}
