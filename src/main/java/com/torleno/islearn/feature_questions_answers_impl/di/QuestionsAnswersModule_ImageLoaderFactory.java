/*
 * Turns the module's imageLoader method into a Factory that reads a Context from the given
 * provider. Each get fetches the context again and calls the module once, so there is no caching,
 * and a null loader throws a NullPointerException.
 */
package com.torleno.islearn.feature_questions_answers_impl.di;

import android.content.Context;

import com.torleno.islearn.coreui.ui.view.IImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsAnswersModule_ImageLoaderFactory implements Factory<IImageLoader> {
  private final QuestionsAnswersModule module;

  private final Provider<Context> contextProvider;

  public QuestionsAnswersModule_ImageLoaderFactory(QuestionsAnswersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IImageLoader get() {
    // The context is resolved at get time rather than at construction, so the factory can be
    // created before any context exists.
    return imageLoader(module, contextProvider.get());
  }

  public static QuestionsAnswersModule_ImageLoaderFactory create(QuestionsAnswersModule module,
      Provider<Context> contextProvider) {
    return new QuestionsAnswersModule_ImageLoaderFactory(module, contextProvider);
  }

  public static IImageLoader imageLoader(QuestionsAnswersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.imageLoader(context));
  }
}
