/*
 * Adapts CourseInfoModule's uiContentItemMapper method into a provider. get() fetches a Context
 * from contextProvider on every call and passes it to the module, so the module method runs again
 * on each call.
 */
package com.torleno.islearn.feature_info_course.di;

import android.content.Context;

import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseInfoModule_UiContentItemMapperFactory implements Factory<UIContentItemMapper> {
  private final CourseInfoModule module;

  private final Provider<Context> contextProvider;

  public CourseInfoModule_UiContentItemMapperFactory(CourseInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UIContentItemMapper get() {
    return uiContentItemMapper(module, contextProvider.get());
  }

  public static CourseInfoModule_UiContentItemMapperFactory create(CourseInfoModule module,
      Provider<Context> contextProvider) {
    return new CourseInfoModule_UiContentItemMapperFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers of get() never
   * receive null.
   */
  public static UIContentItemMapper uiContentItemMapper(CourseInfoModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.uiContentItemMapper(context));
  }
}
