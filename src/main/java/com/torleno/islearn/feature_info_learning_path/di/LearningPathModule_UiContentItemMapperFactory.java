/*
 * Supplies a UIContentItemMapper by passing a StringPreparer, resolved through its Provider on
 * each get(), to uiContentItemMapper on the LearningPathModule held here. StringPreparer is the
 * type that LearningPathModule_StringPreparerFactory in this package returns, and a null from the
 * module method throws instead of being returned.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_UiContentItemMapperFactory implements Factory<UIContentItemMapper> {
  private final LearningPathModule module;

  private final Provider<StringPreparer> stringPreparerProvider;

  public LearningPathModule_UiContentItemMapperFactory(LearningPathModule module,
      Provider<StringPreparer> stringPreparerProvider) {
    this.module = module;
    this.stringPreparerProvider = stringPreparerProvider;
  }

  @Override
  public UIContentItemMapper get() {
    // The StringPreparer is resolved before the module method runs, so a failure there leaves the
    // module uncalled.
    return uiContentItemMapper(module, stringPreparerProvider.get());
  }

  public static LearningPathModule_UiContentItemMapperFactory create(LearningPathModule module,
      Provider<StringPreparer> stringPreparerProvider) {
    return new LearningPathModule_UiContentItemMapperFactory(module, stringPreparerProvider);
  }

  public static UIContentItemMapper uiContentItemMapper(LearningPathModule instance,
      StringPreparer stringPreparer) {
    return Preconditions.checkNotNullFromProvides(instance.uiContentItemMapper(stringPreparer));
  }
}
