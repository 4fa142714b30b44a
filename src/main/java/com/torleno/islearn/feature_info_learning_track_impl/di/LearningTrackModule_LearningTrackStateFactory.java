/*
 * Supplies LearningTrackState by calling LearningTrackModule.learningTrackState() on every get().
 * No instance is kept between calls, and checkNotNullFromProvides turns a null from the module
 * into a NullPointerException.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningTrackModule_LearningTrackStateFactory implements Factory<LearningTrackState> {
  private final LearningTrackModule module;

  public LearningTrackModule_LearningTrackStateFactory(LearningTrackModule module) {
    this.module = module;
  }

  @Override
  public LearningTrackState get() {
    return learningTrackState(module);
  }

  public static LearningTrackModule_LearningTrackStateFactory create(LearningTrackModule module) {
    return new LearningTrackModule_LearningTrackStateFactory(module);
  }

  /**
   * Usable without constructing the factory; the module instance passed in decides what state is
   * returned.
   */
  public static LearningTrackState learningTrackState(LearningTrackModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.learningTrackState());
  }
}
