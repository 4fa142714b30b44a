/*
 * Supplies MyTeamLearningFilterReducer objects, whose constructor takes nothing, from one factory
 * created lazily in a holder class; get makes a new reducer on every call.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import dagger.internal.Factory;

public final class MyTeamLearningFilterReducer_Factory implements Factory<MyTeamLearningFilterReducer> {
  @Override
  public MyTeamLearningFilterReducer get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory, never a new one.
   */
  public static MyTeamLearningFilterReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyTeamLearningFilterReducer newInstance() {
    return new MyTeamLearningFilterReducer();
  }

  private static final class InstanceHolder {
    private static final MyTeamLearningFilterReducer_Factory INSTANCE = new MyTeamLearningFilterReducer_Factory();
  }
}
