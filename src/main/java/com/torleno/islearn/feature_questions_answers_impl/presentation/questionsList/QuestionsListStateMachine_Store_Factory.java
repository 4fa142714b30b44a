/*
 * Supplies QuestionsListStateMachine.Store objects to Dagger through a single shared factory
 * obtained from create(), whose get() builds a new store on each call.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList;

import dagger.internal.Factory;

public final class QuestionsListStateMachine_Store_Factory implements Factory<QuestionsListStateMachine.Store> {
  @Override
  public QuestionsListStateMachine.Store get() {
    return newInstance();
  }

  public static QuestionsListStateMachine_Store_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionsListStateMachine.Store newInstance() {
    // Nothing is cached here, so two get() calls return two separate stores with independent
    // state.
    return new QuestionsListStateMachine.Store();
  }

  private static final class InstanceHolder {
    private static final QuestionsListStateMachine_Store_Factory INSTANCE = new QuestionsListStateMachine_Store_Factory();
  }
}
