/*
 * Produces PlayerState by calling the module, which returns PlayerState.default(). No provider is
 * needed, and every get yields a new state.
 */
package com.torleno.islearn.feature_remark.di;

import com.torleno.islearn.feature_remark.presentation.player.PlayerState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemarkModule_TestPlayerStateFactory implements Factory<PlayerState> {
  private final RemarkModule module;

  public RemarkModule_TestPlayerStateFactory(RemarkModule module) {
    this.module = module;
  }

  @Override
  public PlayerState get() {
    return testPlayerState(module);
  }

  public static RemarkModule_TestPlayerStateFactory create(RemarkModule module) {
    return new RemarkModule_TestPlayerStateFactory(module);
  }

  public static PlayerState testPlayerState(RemarkModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.testPlayerState());
  }
}
