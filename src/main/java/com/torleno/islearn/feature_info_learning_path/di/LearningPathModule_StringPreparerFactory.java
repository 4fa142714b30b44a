/*
 * Supplies a StringPreparer made by stringPreparer on the LearningPathModule held here, from an
 * Android Context fetched through its Provider on each get(). The result passes through
 * checkNotNullFromProvides, so a null from the module method throws instead of being returned.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import android.content.Context;

import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_StringPreparerFactory implements Factory<StringPreparer> {
  private final LearningPathModule module;

  private final Provider<Context> contextProvider;

  public LearningPathModule_StringPreparerFactory(LearningPathModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringPreparer get() {
    // StringPreparer is also the single input of LearningPathModule_UiContentItemMapperFactory in
    // this package.
    return stringPreparer(module, contextProvider.get());
  }

  public static LearningPathModule_StringPreparerFactory create(LearningPathModule module,
      Provider<Context> contextProvider) {
    return new LearningPathModule_StringPreparerFactory(module, contextProvider);
  }

  public static StringPreparer stringPreparer(LearningPathModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.stringPreparer(context));
  }
}
