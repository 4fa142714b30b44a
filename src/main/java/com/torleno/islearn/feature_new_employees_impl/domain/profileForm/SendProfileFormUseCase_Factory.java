/*
 * Builds SendProfileFormUseCase for injection. Each get resolves a gateway and the form settings
 * and passes them to its constructor. The settings are the concrete ProfileFormSettings class, the
 * same type NeedShowProfileFormUseCase reads its sent flag and last show date from.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm;

import com.torleno.islearn.feature_new_employees_impl.data.NewEmployeesGateway;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendProfileFormUseCase_Factory implements Factory<SendProfileFormUseCase> {
  private final Provider<NewEmployeesGateway> gatewayProvider;

  private final Provider<ProfileFormSettings> settingsProvider;

  public SendProfileFormUseCase_Factory(Provider<NewEmployeesGateway> gatewayProvider, Provider<ProfileFormSettings> settingsProvider) {
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SendProfileFormUseCase get() {
    // No instance is kept; every get builds a new use case.
    return newInstance(gatewayProvider.get(), settingsProvider.get());
  }

  public static SendProfileFormUseCase_Factory create(Provider<NewEmployeesGateway> gatewayProvider, Provider<ProfileFormSettings> settingsProvider) {
    return new SendProfileFormUseCase_Factory(gatewayProvider, settingsProvider);
  }

  public static SendProfileFormUseCase newInstance(NewEmployeesGateway gateway, ProfileFormSettings settings) {
    return new SendProfileFormUseCase(gateway, settings);
  }
}
