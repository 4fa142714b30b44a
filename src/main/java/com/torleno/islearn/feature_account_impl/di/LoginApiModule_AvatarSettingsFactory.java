/*
 * Dagger factory for IAvatarSettings: create wraps a LoginApiModule, get calls the static
 * avatarSettings helper, and that helper reads the value from the module.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_AvatarSettingsFactory implements Factory<IAvatarSettings> {
  private final LoginApiModule module;

  public LoginApiModule_AvatarSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IAvatarSettings get() {
    return avatarSettings(module);
  }

  public static LoginApiModule_AvatarSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_AvatarSettingsFactory(module);
  }

  public static IAvatarSettings avatarSettings(LoginApiModule instance) {
    // A null result from the module is rejected with NullPointerException, so injected fields
    // never receive null through this path.
    return Preconditions.checkNotNullFromProvides(instance.avatarSettings());
  }
}
