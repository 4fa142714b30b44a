/*
 * Builds EmployeeViewModel instances from seven injected providers. The constructor or create
 * stores the providers, and get() pulls one value from each and passes them to newInstance, which
 * calls the EmployeeViewModel constructor. Every get() yields a new view model. Whether its
 * dependencies are shared depends on how each Provider was bound. newInstance can also be called
 * with ready objects, which skips the providers.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.employee;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_public_profile_api.domain.IEmployeeRepository;
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache;
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiStateMapper;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeViewModel_Factory implements Factory<EmployeeViewModel> {
  /**
   * Supplies the state the view model starts from; it is queried again on every get(), so whether
   * two view models share one EmployeeState depends on this provider's binding.
   */
  private final Provider<EmployeeState> initialStateProvider;

  private final Provider<IEmployeeRepository> employeeRepositoryProvider;

  private final Provider<IPublicProfileNavigator> navigatorProvider;

  private final Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<EmployeeUiStateMapper> employeeUiStateMapperProvider;

  private final Provider<PublicProfileCache> cacheProvider;

  /**
   * Fields are assigned as given with no null checks; a null provider only fails later, when get()
   * dereferences it.
   */
  public EmployeeViewModel_Factory(Provider<EmployeeState> initialStateProvider,
      Provider<IEmployeeRepository> employeeRepositoryProvider,
      Provider<IPublicProfileNavigator> navigatorProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IUserProvider> userProvider,
      Provider<EmployeeUiStateMapper> employeeUiStateMapperProvider,
      Provider<PublicProfileCache> cacheProvider) {
    this.initialStateProvider = initialStateProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.openComplaintCreationProvider = openComplaintCreationProvider;
    this.userProvider = userProvider;
    this.employeeUiStateMapperProvider = employeeUiStateMapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EmployeeViewModel get() {
    // Providers are queried left to right in constructor-parameter order, one get() each per call;
    // an exception from any provider aborts the build before the view model is created.
    return newInstance(initialStateProvider.get(), employeeRepositoryProvider.get(), navigatorProvider.get(), openComplaintCreationProvider.get(), userProvider.get(), employeeUiStateMapperProvider.get(), cacheProvider.get());
  }

  public static EmployeeViewModel_Factory create(Provider<EmployeeState> initialStateProvider,
      Provider<IEmployeeRepository> employeeRepositoryProvider,
      Provider<IPublicProfileNavigator> navigatorProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IUserProvider> userProvider,
      Provider<EmployeeUiStateMapper> employeeUiStateMapperProvider,
      Provider<PublicProfileCache> cacheProvider) {
    return new EmployeeViewModel_Factory(initialStateProvider, employeeRepositoryProvider, navigatorProvider, openComplaintCreationProvider, userProvider, employeeUiStateMapperProvider, cacheProvider);
  }

  /**
   * Direct construction path with no providers; arguments, including nulls, reach the
   * EmployeeViewModel constructor exactly as passed, since nothing here checks them.
   */
  public static EmployeeViewModel newInstance(EmployeeState initialState,
      IEmployeeRepository employeeRepository, IPublicProfileNavigator navigator,
      IOpenComplaintCreationUseCase openComplaintCreation, IUserProvider userProvider,
      EmployeeUiStateMapper employeeUiStateMapper, PublicProfileCache cache) {
    return new EmployeeViewModel(initialState, employeeRepository, navigator, openComplaintCreation, userProvider, employeeUiStateMapper, cache);
  }
}
