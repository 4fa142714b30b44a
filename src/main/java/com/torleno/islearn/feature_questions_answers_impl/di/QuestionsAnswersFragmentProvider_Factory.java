/*
 * Exposes QuestionsAnswersFragmentProvider through Dagger's Factory interface: create always
 * returns one shared factory, and get builds a new provider on every call.
 */
package com.torleno.islearn.feature_questions_answers_impl.di;

import dagger.internal.Factory;

public final class QuestionsAnswersFragmentProvider_Factory implements Factory<QuestionsAnswersFragmentProvider> {
  @Override
  public QuestionsAnswersFragmentProvider get() {
    return newInstance();
  }

  public static QuestionsAnswersFragmentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionsAnswersFragmentProvider newInstance() {
    return new QuestionsAnswersFragmentProvider();
  }

  /**
   * The holder class is initialized on the first create call, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final QuestionsAnswersFragmentProvider_Factory INSTANCE = new QuestionsAnswersFragmentProvider_Factory();
  }
}
