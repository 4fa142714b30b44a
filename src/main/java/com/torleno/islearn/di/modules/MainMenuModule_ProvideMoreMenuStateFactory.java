/*
 * Supplies a MoreMenuState from MainMenuModule.provideMoreMenuState. That method takes no inputs,
 * so only the module is held.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.presentation.moreMenu.MoreMenuState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuModule_ProvideMoreMenuStateFactory implements Factory<MoreMenuState> {
  private final MainMenuModule module;

  public MainMenuModule_ProvideMoreMenuStateFactory(MainMenuModule module) {
    this.module = module;
  }

  @Override
  public MoreMenuState get() {
    // Nothing is cached here; each call goes back to the module for the state.
    return provideMoreMenuState(module);
  }

  public static MainMenuModule_ProvideMoreMenuStateFactory create(MainMenuModule module) {
    return new MainMenuModule_ProvideMoreMenuStateFactory(module);
  }

  public static MoreMenuState provideMoreMenuState(MainMenuModule module) {
    // A null state from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMoreMenuState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
