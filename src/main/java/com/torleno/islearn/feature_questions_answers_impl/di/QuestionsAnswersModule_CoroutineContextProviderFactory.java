/*
 * Adapts the module's coroutineContextProvider method to a Factory. Each get calls the module
 * again with no caching, and a null result from the module throws a NullPointerException from
 * checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_questions_answers_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionsAnswersModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final QuestionsAnswersModule module;

  public QuestionsAnswersModule_CoroutineContextProviderFactory(QuestionsAnswersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static QuestionsAnswersModule_CoroutineContextProviderFactory create(
      QuestionsAnswersModule module) {
    return new QuestionsAnswersModule_CoroutineContextProviderFactory(module);
  }

  /**
   * This static form needs no factory object; get reaches it by passing the stored module.
   */
  public static CoroutineContextProvider coroutineContextProvider(QuestionsAnswersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
