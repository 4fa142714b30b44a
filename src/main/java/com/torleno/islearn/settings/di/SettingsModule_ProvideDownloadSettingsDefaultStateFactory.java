/*
 * Supplies DownloadSettingsState to Dagger, which DownloadSettingsViewModel takes as its initial
 * state, by calling the module's provideDownloadSettingsDefaultState on each get.
 * checkNotNullFromProvides throws on a null result, so the view model never starts without a
 * state.
 */
package com.torleno.islearn.settings.di;

import com.torleno.islearn.settings.presentation.download.DownloadSettingsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideDownloadSettingsDefaultStateFactory implements Factory<DownloadSettingsState> {
  private final SettingsModule module;

  public SettingsModule_ProvideDownloadSettingsDefaultStateFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public DownloadSettingsState get() {
    return provideDownloadSettingsDefaultState(module);
  }

  public static SettingsModule_ProvideDownloadSettingsDefaultStateFactory create(SettingsModule module) {
    return new SettingsModule_ProvideDownloadSettingsDefaultStateFactory(module);
  }

  public static DownloadSettingsState provideDownloadSettingsDefaultState(SettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadSettingsDefaultState());
  }
}
