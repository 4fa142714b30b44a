/*
 * Supplies AboutAppState to Dagger by calling the module's provideAboutAppState on each get.
 * checkNotNullFromProvides throws if the module returns null, so a missing state fails at
 * injection rather than later in the code that receives it.
 */
package com.torleno.islearn.settings.di;

import com.torleno.islearn.settings.presentation.aboutApp.AboutAppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideAboutAppStateFactory implements Factory<AboutAppState> {
  private final SettingsModule module;

  public SettingsModule_ProvideAboutAppStateFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public AboutAppState get() {
    return provideAboutAppState(module);
  }

  public static SettingsModule_ProvideAboutAppStateFactory create(SettingsModule module) {
    return new SettingsModule_ProvideAboutAppStateFactory(module);
  }

  public static AboutAppState provideAboutAppState(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutAppState());
  }
}
