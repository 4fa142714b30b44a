/*
 * Supplies PersonalInfoExecutor under the dagger.internal.Factory contract from seven providers:
 * the analytics logger, the refresh, save and read use cases, the user provider and the profile
 * navigator. The constructor only stores them. Each get call asks every provider for a value and
 * passes them to newInstance, so each call returns a separate executor. create wraps ready
 * providers, and newInstance takes ready values.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase;
import com.torleno.islearn.feature_profile_impl.domain.RefreshPersonalInfoUseCase;
import com.torleno.islearn.feature_profile_impl.domain.SaveFieldsUseCase;
import com.torleno.islearn.feature_profile_impl.domain.SaveLeaveStatusVisibilityUseCase;
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoExecutor_Factory implements Factory<PersonalInfoExecutor> {
  /**
   * Each field holds a provider, not a value, so a dependency is obtained only when get runs.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<RefreshPersonalInfoUseCase> refreshPersonalInfoProvider;

  private final Provider<SaveLeaveStatusVisibilityUseCase> saveLeaveStatusVisibilityProvider;

  private final Provider<SaveFieldsUseCase> saveFieldsProvider;

  private final Provider<GetPersonalInfoUseCase> getPersonalInfoProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<IProfileNavigator> navigatorProvider;

  /**
   * The seven parameters follow the executor's constructor order, which get and newInstance
   * repeat.
   */
  public PersonalInfoExecutor_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<RefreshPersonalInfoUseCase> refreshPersonalInfoProvider, Provider<SaveLeaveStatusVisibilityUseCase> saveLeaveStatusVisibilityProvider, Provider<SaveFieldsUseCase> saveFieldsProvider, Provider<GetPersonalInfoUseCase> getPersonalInfoProvider, Provider<IUserProvider> userProvider, Provider<IProfileNavigator> navigatorProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.refreshPersonalInfoProvider = refreshPersonalInfoProvider;
    this.saveLeaveStatusVisibilityProvider = saveLeaveStatusVisibilityProvider;
    this.saveFieldsProvider = saveFieldsProvider;
    this.getPersonalInfoProvider = getPersonalInfoProvider;
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PersonalInfoExecutor get() {
    // All seven providers are called in turn on every get, so each executor built here has its own
    // mIsOpenedForEditing flag.
    return newInstance(analyticsLoggerProvider.get(), refreshPersonalInfoProvider.get(), saveLeaveStatusVisibilityProvider.get(), saveFieldsProvider.get(), getPersonalInfoProvider.get(), userProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry for wiring code that holds providers; it stores them and creates no executor yet.
   */
  public static PersonalInfoExecutor_Factory create(Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<RefreshPersonalInfoUseCase> refreshPersonalInfoProvider, Provider<SaveLeaveStatusVisibilityUseCase> saveLeaveStatusVisibilityProvider, Provider<SaveFieldsUseCase> saveFieldsProvider, Provider<GetPersonalInfoUseCase> getPersonalInfoProvider, Provider<IUserProvider> userProvider, Provider<IProfileNavigator> navigatorProvider) {
    return new PersonalInfoExecutor_Factory(analyticsLoggerProvider, refreshPersonalInfoProvider, saveLeaveStatusVisibilityProvider, saveFieldsProvider, getPersonalInfoProvider, userProvider, navigatorProvider);
  }

  /**
   * Builds the executor directly from ready values, for a caller that already holds all seven
   * dependencies.
   */
  public static PersonalInfoExecutor newInstance(IAnalyticsLogger analyticsLogger, RefreshPersonalInfoUseCase refreshPersonalInfo, SaveLeaveStatusVisibilityUseCase saveLeaveStatusVisibility, SaveFieldsUseCase saveFields, GetPersonalInfoUseCase getPersonalInfo, IUserProvider userProvider, IProfileNavigator navigator) {
    return new PersonalInfoExecutor(analyticsLogger, refreshPersonalInfo, saveLeaveStatusVisibility, saveFields, getPersonalInfo, userProvider, navigator);
  }
}
