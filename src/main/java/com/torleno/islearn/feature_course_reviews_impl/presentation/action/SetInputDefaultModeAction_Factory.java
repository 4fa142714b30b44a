/*
 * Supplies SetInputDefaultModeAction, which has no dependencies: get builds a new action on every
 * call, while create always returns the one shared factory.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.Factory;

public final class SetInputDefaultModeAction_Factory implements Factory<SetInputDefaultModeAction> {
  @Override
  public SetInputDefaultModeAction get() {
    return newInstance();
  }

  public static SetInputDefaultModeAction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetInputDefaultModeAction newInstance() {
    return new SetInputDefaultModeAction();
  }

  /**
   * The holder creates the shared factory when create first touches it, through JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final SetInputDefaultModeAction_Factory INSTANCE = new SetInputDefaultModeAction_Factory();
  }
}
