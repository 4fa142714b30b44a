/*
 * Dagger factory that returns IEventsSettings from the held LoginApiModule. get delegates to the
 * static eventsSettings helper and stores nothing between calls.
 */
package com.torleno.islearn.feature_account_impl.di;

import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_EventsSettingsFactory implements Factory<IEventsSettings> {
  private final LoginApiModule module;

  public LoginApiModule_EventsSettingsFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public IEventsSettings get() {
    return eventsSettings(module);
  }

  public static LoginApiModule_EventsSettingsFactory create(LoginApiModule module) {
    return new LoginApiModule_EventsSettingsFactory(module);
  }

  public static IEventsSettings eventsSettings(LoginApiModule instance) {
    // If the module method yields null, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.eventsSettings());
  }
}
