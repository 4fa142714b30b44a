/*
 * Turns the module's resources method into a Factory fed by a Context provider. Every get fetches
 * the context and calls the module anew with no caching, and a null Resources result throws a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_questions_answers_impl.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsAnswersModule_ResourcesFactory implements Factory<Resources> {
  private final QuestionsAnswersModule module;

  private final Provider<Context> contextProvider;

  public QuestionsAnswersModule_ResourcesFactory(QuestionsAnswersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The context is fetched at get time, not when the factory is created.
    return resources(module, contextProvider.get());
  }

  public static QuestionsAnswersModule_ResourcesFactory create(QuestionsAnswersModule module,
      Provider<Context> contextProvider) {
    return new QuestionsAnswersModule_ResourcesFactory(module, contextProvider);
  }

  public static Resources resources(QuestionsAnswersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.resources(context));
  }
}
