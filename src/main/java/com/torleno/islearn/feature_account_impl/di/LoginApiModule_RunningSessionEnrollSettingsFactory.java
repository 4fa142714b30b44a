/*
 * Provides IRunningSessionEnrollSettings through Dagger. create builds the factory around one
 * LoginApiModule, and each get calls the module's runningSessionEnrollSettings method via the
 * static helper of the same name.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_RunningSessionEnrollSettingsFactory implements Factory<IRunningSessionEnrollSettings> {
  private final LoginApiModule module;

  public LoginApiModule_RunningSessionEnrollSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IRunningSessionEnrollSettings get() {
    return runningSessionEnrollSettings(module);
  }

  public static LoginApiModule_RunningSessionEnrollSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_RunningSessionEnrollSettingsFactory(module);
  }

  public static IRunningSessionEnrollSettings runningSessionEnrollSettings(LoginApiModule instance) {
    // The returned settings must be non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.runningSessionEnrollSettings());
  }
}
