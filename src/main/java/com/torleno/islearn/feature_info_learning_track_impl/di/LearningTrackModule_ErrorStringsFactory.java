/*
 * Supplies ErrorStrings by asking the context provider for a Context on each get() and passing it
 * to LearningTrackModule.errorStrings. No instance is cached, and a null return from the module
 * makes checkNotNullFromProvides throw a NullPointerException.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import android.content.Context;

import com.torleno.islearn.corefeature.error.ErrorStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningTrackModule_ErrorStringsFactory implements Factory<ErrorStrings> {
  private final LearningTrackModule module;

  private final Provider<Context> contextProvider;

  public LearningTrackModule_ErrorStringsFactory(LearningTrackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorStrings get() {
    // The context is fetched at call time, not when the factory is built, so the context provider
    // is not touched until the first get().
    return errorStrings(module, contextProvider.get());
  }

  public static LearningTrackModule_ErrorStringsFactory create(LearningTrackModule module,
      Provider<Context> contextProvider) {
    return new LearningTrackModule_ErrorStringsFactory(module, contextProvider);
  }

  public static ErrorStrings errorStrings(LearningTrackModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.errorStrings(context));
  }
}
