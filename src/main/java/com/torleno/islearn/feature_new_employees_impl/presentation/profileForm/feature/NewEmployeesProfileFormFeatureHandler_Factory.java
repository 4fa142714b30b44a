/*
 * Supplies NewEmployeesProfileFormFeatureHandler instances from five providers: the coroutine
 * scope, the settings, the date provider and the two use cases. get() reads each provider and
 * hands the values in constructor order to newInstance, which constructs the handler. create
 * builds a factory around providers already at hand.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.GetProfileFormUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.NeedShowProfileFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewEmployeesProfileFormFeatureHandler_Factory implements Factory<NewEmployeesProfileFormFeatureHandler> {
  /**
   * The scope into which the handler launches its loading and hiding.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Settings in which the handler records the date a form was last shown.
   */
  private final Provider<ProfileFormSettings> settingsProvider;

  /**
   * Supplies the current time, which is recorded as the show date.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<GetProfileFormUseCase> getProfileFormProvider;

  /**
   * Decides whether the form must be shown and whether it is already filled.
   */
  private final Provider<NeedShowProfileFormUseCase> needShowProfileFormProvider;

  public NewEmployeesProfileFormFeatureHandler_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProfileFormSettings> settingsProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<GetProfileFormUseCase> getProfileFormProvider, Provider<NeedShowProfileFormUseCase> needShowProfileFormProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.settingsProvider = settingsProvider;
    this.dateProvider = dateProvider;
    this.getProfileFormProvider = getProfileFormProvider;
    this.needShowProfileFormProvider = needShowProfileFormProvider;
  }

  @Override
  public NewEmployeesProfileFormFeatureHandler get() {
    // Each call builds a new handler. The class carries FeatureScope, so keeping one handler per
    // scope depends on how the graph binds this factory, not on the factory itself.
    return newInstance(coroutineScopeProvider.get(), settingsProvider.get(), dateProvider.get(), getProfileFormProvider.get(), needShowProfileFormProvider.get());
  }

  public static NewEmployeesProfileFormFeatureHandler_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProfileFormSettings> settingsProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<GetProfileFormUseCase> getProfileFormProvider, Provider<NeedShowProfileFormUseCase> needShowProfileFormProvider) {
    return new NewEmployeesProfileFormFeatureHandler_Factory(coroutineScopeProvider, settingsProvider, dateProvider, getProfileFormProvider, needShowProfileFormProvider);
  }

  public static NewEmployeesProfileFormFeatureHandler newInstance(CoroutineScope coroutineScope, ProfileFormSettings settings, IThreeTenDateProvider dateProvider, GetProfileFormUseCase getProfileForm, NeedShowProfileFormUseCase needShowProfileForm) {
    return new NewEmployeesProfileFormFeatureHandler(coroutineScope, settings, dateProvider, getProfileForm, needShowProfileForm);
  }
}
