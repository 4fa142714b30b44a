/*
 * Hands out new FooterStateMachine.Store objects for Dagger; because Store takes no arguments,
 * create() returns one lazily built shared factory.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList;

import dagger.internal.Factory;

public final class FooterStateMachine_Store_Factory implements Factory<FooterStateMachine.Store> {
  @Override
  public FooterStateMachine.Store get() {
    return newInstance();
  }

  public static FooterStateMachine_Store_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FooterStateMachine.Store newInstance() {
    return new FooterStateMachine.Store();
  }

  /**
   * JVM class initialization builds INSTANCE only on first access from create(), and only once.
   */
  private static final class InstanceHolder {
    private static final FooterStateMachine_Store_Factory INSTANCE = new FooterStateMachine_Store_Factory();
  }
}
