/*
 * Creates EmployeeAvatarViewModel for Dagger from two providers, one for the complaint-creation
 * use case and one for the public-profile navigator. get() resolves both providers on every call
 * and passes the values to newInstance, which is the only path to the constructor. create only
 * wraps the providers in a new factory.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.employee;

import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeAvatarViewModel_Factory implements Factory<EmployeeAvatarViewModel> {
  private final Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider;

  private final Provider<IPublicProfileNavigator> navigatorProvider;

  public EmployeeAvatarViewModel_Factory(
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IPublicProfileNavigator> navigatorProvider) {
    this.openComplaintCreationProvider = openComplaintCreationProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Nothing is cached here: each call asks both providers again and returns a new view model.
   */
  @Override
  public EmployeeAvatarViewModel get() {
    return newInstance(openComplaintCreationProvider.get(), navigatorProvider.get());
  }

  public static EmployeeAvatarViewModel_Factory create(
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IPublicProfileNavigator> navigatorProvider) {
    return new EmployeeAvatarViewModel_Factory(openComplaintCreationProvider, navigatorProvider);
  }

  public static EmployeeAvatarViewModel newInstance(
      IOpenComplaintCreationUseCase openComplaintCreationUseCase,
      IPublicProfileNavigator navigator) {
    return new EmployeeAvatarViewModel(openComplaintCreationUseCase, navigator);
  }
}
