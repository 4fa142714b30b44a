/*
 * Provides IGamificationSettings to the dependency graph. The factory holds one LoginApiModule,
 * and each get runs gamificationSettings on it through a static helper that can also be called
 * without a factory.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_GamificationSettingsFactory implements Factory<IGamificationSettings> {
  private final LoginApiModule module;

  public LoginApiModule_GamificationSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IGamificationSettings get() {
    return gamificationSettings(module);
  }

  public static LoginApiModule_GamificationSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_GamificationSettingsFactory(module);
  }

  public static IGamificationSettings gamificationSettings(LoginApiModule instance) {
    // A null value from the module is not passed on; it raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gamificationSettings());
  }
}
