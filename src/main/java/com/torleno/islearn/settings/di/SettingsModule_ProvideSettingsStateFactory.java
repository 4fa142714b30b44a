/*
 * Supplies SettingsState to Dagger, the initial state that SettingsViewModel_Factory passes on, by
 * calling the module's provideSettingsState on each get. checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.torleno.islearn.settings.di;

import com.torleno.islearn.settings.presentation.common.SettingsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideSettingsStateFactory implements Factory<SettingsState> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsStateFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsState get() {
    return provideSettingsState(module);
  }

  public static SettingsModule_ProvideSettingsStateFactory create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsStateFactory(module);
  }

  public static SettingsState provideSettingsState(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsState());
  }
}
