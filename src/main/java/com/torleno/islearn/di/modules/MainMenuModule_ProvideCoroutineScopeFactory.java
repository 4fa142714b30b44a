/*
 * Supplies a CoroutineScope from MainMenuModule.provideCoroutineScope. That method takes no
 * inputs, so only the module is held.
 */
package com.torleno.islearn.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MainMenuModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final MainMenuModule module;

  public MainMenuModule_ProvideCoroutineScopeFactory(MainMenuModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // The factory keeps no scope, so each call asks the module again.
    return provideCoroutineScope(module);
  }

  public static MainMenuModule_ProvideCoroutineScopeFactory create(MainMenuModule module) {
    return new MainMenuModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(MainMenuModule module) {
    // A null scope becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
