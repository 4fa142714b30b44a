/*
 * Each get() asks the module for AvatarChangeState.default() anew, so every AvatarChangeViewModel
 * built through it starts from a separate default state. A null from the module is rejected by
 * checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_avatar_change_impl.di;

import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarChangeModule_ProvideAvatarChangeStateFactory implements Factory<AvatarChangeState> {
  private final AvatarChangeModule module;

  public AvatarChangeModule_ProvideAvatarChangeStateFactory(AvatarChangeModule module) {
    this.module = module;
  }

  @Override
  public AvatarChangeState get() {
    return provideAvatarChangeState(module);
  }

  /**
   * create only wraps the module; nothing is provided until get().
   */
  public static AvatarChangeModule_ProvideAvatarChangeStateFactory create(AvatarChangeModule module) {
    return new AvatarChangeModule_ProvideAvatarChangeStateFactory(module);
  }

  public static AvatarChangeState provideAvatarChangeState(AvatarChangeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarChangeState());
  }
}
