/*
 * Dagger factory for ITrainingsSettings. It keeps one LoginApiModule, and each get obtains the
 * value by calling trainingsSettings on it via a static helper.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_TrainingsSettingsFactory implements Factory<ITrainingsSettings> {
  private final LoginApiModule module;

  public LoginApiModule_TrainingsSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public ITrainingsSettings get() {
    return trainingsSettings(module);
  }

  public static LoginApiModule_TrainingsSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_TrainingsSettingsFactory(module);
  }

  public static ITrainingsSettings trainingsSettings(LoginApiModule instance) {
    // Throws NullPointerException if the module returns null, so the graph never injects null
    // here.
    return Preconditions.checkNotNullFromProvides(instance.trainingsSettings());
  }
}
