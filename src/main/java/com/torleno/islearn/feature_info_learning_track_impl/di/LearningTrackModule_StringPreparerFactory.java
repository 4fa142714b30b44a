/*
 * Supplies StringPreparer by taking a Context from the context provider on each get() and passing
 * it to LearningTrackModule.stringPreparer. Nothing is cached between calls, and
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import android.content.Context;

import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningTrackModule_StringPreparerFactory implements Factory<StringPreparer> {
  private final LearningTrackModule module;

  private final Provider<Context> contextProvider;

  public LearningTrackModule_StringPreparerFactory(LearningTrackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringPreparer get() {
    // Both the context lookup and the module call happen per request, so each get() may yield a
    // different StringPreparer, depending on the module.
    return stringPreparer(module, contextProvider.get());
  }

  public static LearningTrackModule_StringPreparerFactory create(LearningTrackModule module,
      Provider<Context> contextProvider) {
    return new LearningTrackModule_StringPreparerFactory(module, contextProvider);
  }

  public static StringPreparer stringPreparer(LearningTrackModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.stringPreparer(context));
  }
}
