/*
 * Supplies ProfileFormViewModel instances. It keeps four providers, for the starting state, the
 * user provider, the form feature handler and the send use case. Each get() reads all four and
 * passes them in constructor order to newInstance. create wraps given providers in a new factory,
 * and newInstance builds the view model from ready values.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.SendProfileFormUseCase;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFormViewModel_Factory implements Factory<ProfileFormViewModel> {
  /**
   * Gives the initial ProfileFormState, which the view model then fills from the handler's form
   * and the user flow.
   */
  private final Provider<ProfileFormState> stateProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * The handler class is marked FeatureScope, so within that scope each view model can read the
   * form the handler last loaded.
   */
  private final Provider<NewEmployeesProfileFormFeatureHandler> featureHandlerProvider;

  private final Provider<SendProfileFormUseCase> sendProfileFormProvider;

  public ProfileFormViewModel_Factory(Provider<ProfileFormState> stateProvider, Provider<IUserProvider> userProvider, Provider<NewEmployeesProfileFormFeatureHandler> featureHandlerProvider, Provider<SendProfileFormUseCase> sendProfileFormProvider) {
    this.stateProvider = stateProvider;
    this.userProvider = userProvider;
    this.featureHandlerProvider = featureHandlerProvider;
    this.sendProfileFormProvider = sendProfileFormProvider;
  }

  @Override
  public ProfileFormViewModel get() {
    // Every call reads each provider again, so each view model gets whatever state and
    // collaborators the providers return at that moment.
    return newInstance(stateProvider.get(), userProvider.get(), featureHandlerProvider.get(), sendProfileFormProvider.get());
  }

  public static ProfileFormViewModel_Factory create(Provider<ProfileFormState> stateProvider, Provider<IUserProvider> userProvider, Provider<NewEmployeesProfileFormFeatureHandler> featureHandlerProvider, Provider<SendProfileFormUseCase> sendProfileFormProvider) {
    return new ProfileFormViewModel_Factory(stateProvider, userProvider, featureHandlerProvider, sendProfileFormProvider);
  }

  public static ProfileFormViewModel newInstance(ProfileFormState state, IUserProvider userProvider, NewEmployeesProfileFormFeatureHandler featureHandler, SendProfileFormUseCase sendProfileForm) {
    return new ProfileFormViewModel(state, userProvider, featureHandler, sendProfileForm);
  }
}
