/*
 * Supplies IContentComplaintSettings through Dagger by forwarding every get to the stored
 * LoginApiModule's contentComplaintSettings method via a static helper. Generated component code
 * can therefore reach the same value with or without a factory object.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_ContentComplaintSettingsFactory implements Factory<IContentComplaintSettings> {
  private final LoginApiModule module;

  public LoginApiModule_ContentComplaintSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IContentComplaintSettings get() {
    return contentComplaintSettings(module);
  }

  public static LoginApiModule_ContentComplaintSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_ContentComplaintSettingsFactory(module);
  }

  public static IContentComplaintSettings contentComplaintSettings(LoginApiModule instance) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.contentComplaintSettings());
  }
}
