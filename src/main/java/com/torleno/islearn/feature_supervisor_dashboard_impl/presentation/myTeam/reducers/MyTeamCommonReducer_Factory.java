/*
 * Supplies MyTeamCommonReducer objects to Dagger from a MyTeamState provider; get reads it once
 * per call and passes it through newInstance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamCommonReducer_Factory implements Factory<MyTeamCommonReducer> {
  /**
   * Whatever MyTeamState this provider yields becomes the state that MyTeamCommonReducer.clear
   * returns, so it decides what a reset leaves behind.
   */
  private final Provider<MyTeamState> defaultStateProvider;

  public MyTeamCommonReducer_Factory(Provider<MyTeamState> defaultStateProvider) {
    this.defaultStateProvider = defaultStateProvider;
  }

  @Override
  public MyTeamCommonReducer get() {
    return newInstance(defaultStateProvider.get());
  }

  public static MyTeamCommonReducer_Factory create(Provider<MyTeamState> defaultStateProvider) {
    return new MyTeamCommonReducer_Factory(defaultStateProvider);
  }

  public static MyTeamCommonReducer newInstance(MyTeamState defaultState) {
    return new MyTeamCommonReducer(defaultState);
  }
}
