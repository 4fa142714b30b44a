/*
 * Dagger factory returning ISupervisorRequestsSettings from its LoginApiModule. get forwards to
 * the static supervisorRequestsSettings helper, which component code can use directly when it
 * holds the module instead of a factory.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_SupervisorRequestsSettingsFactory implements Factory<ISupervisorRequestsSettings> {
  private final LoginApiModule module;

  public LoginApiModule_SupervisorRequestsSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public ISupervisorRequestsSettings get() {
    return supervisorRequestsSettings(module);
  }

  public static LoginApiModule_SupervisorRequestsSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_SupervisorRequestsSettingsFactory(module);
  }

  public static ISupervisorRequestsSettings supervisorRequestsSettings(LoginApiModule instance) {
    // A null from the module stops here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.supervisorRequestsSettings());
  }
}
