/*
 * Supplies a ThrottleFirstUseCase by delegating to PlayModule.throttleFirstUseCase() on the stored
 * module. get() forwards to the static throttleFirstUseCase(...), and nothing is cached, so each
 * request reaches the module method again.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.coreutils.ThrottleFirstUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayModule_ThrottleFirstUseCaseFactory implements Factory<ThrottleFirstUseCase> {
  private final PlayModule module;

  public PlayModule_ThrottleFirstUseCaseFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public ThrottleFirstUseCase get() {
    return throttleFirstUseCase(module);
  }

  public static PlayModule_ThrottleFirstUseCaseFactory create(PlayModule module) {
    return new PlayModule_ThrottleFirstUseCaseFactory(module);
  }

  public static ThrottleFirstUseCase throttleFirstUseCase(PlayModule instance) {
    // The not-null check turns a null from the module into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.throttleFirstUseCase());
  }
}
