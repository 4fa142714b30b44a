/*
 * Supplies an ExternalContentState by delegating to PlayModule.externalContentState() on the
 * module stored at construction. Both get() and the static externalContentState(...) follow that
 * path, and neither caches, so every call asks the module again.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.play.presentation.externalContent.ExternalContentState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayModule_ExternalContentStateFactory implements Factory<ExternalContentState> {
  private final PlayModule module;

  public PlayModule_ExternalContentStateFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public ExternalContentState get() {
    return externalContentState(module);
  }

  public static PlayModule_ExternalContentStateFactory create(PlayModule module) {
    return new PlayModule_ExternalContentStateFactory(module);
  }

  public static ExternalContentState externalContentState(PlayModule instance) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.externalContentState());
  }
}
