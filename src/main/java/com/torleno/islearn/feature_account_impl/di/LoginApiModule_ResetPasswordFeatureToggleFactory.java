/*
 * Dagger factory bridging LoginApiModule to IResetPasswordFeatureToggle, a type from the password
 * reset API package. get and the static resetPasswordFeatureToggle helper both take the value
 * straight from the module.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_ResetPasswordFeatureToggleFactory implements Factory<IResetPasswordFeatureToggle> {
  private final LoginApiModule module;

  public LoginApiModule_ResetPasswordFeatureToggleFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IResetPasswordFeatureToggle get() {
    return resetPasswordFeatureToggle(module);
  }

  public static LoginApiModule_ResetPasswordFeatureToggleFactory create(LoginApiModule module) {
    return new LoginApiModule_ResetPasswordFeatureToggleFactory(module);
  }

  public static IResetPasswordFeatureToggle resetPasswordFeatureToggle(LoginApiModule instance) {
    // Rejects a null toggle with NullPointerException before Dagger hands it to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.resetPasswordFeatureToggle());
  }
}
