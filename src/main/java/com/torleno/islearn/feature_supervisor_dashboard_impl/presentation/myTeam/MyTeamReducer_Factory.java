/*
 * Supplies MyTeamReducer through Dagger. It keeps nine providers, eight for the sub-reducers and
 * one for RootFilterItemMapper. Each get() reads all nine and builds a fresh reducer through
 * newInstance(). create() only wraps the providers, so nothing is resolved until get().
 * newInstance() is the one call into the MyTeamReducer constructor and can also be used directly
 * with ready sub-reducers.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonFilterReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamDepartmentTreeReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamGroupReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamLearningFilterReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSearchReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSortReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamUpdateTeamItemsReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamReducer_Factory implements Factory<MyTeamReducer> {
  /**
   * The fields hold providers, not values, in the order of MyTeamReducer's constructor. The search
   * reducer comes first here even though MyTeamReducer's when dispatches to it last, because only
   * the constructor order matters.
   */
  private final Provider<MyTeamSearchReducer> searchReducerProvider;

  private final Provider<MyTeamCommonFilterReducer> commonFilterReducerProvider;

  private final Provider<MyTeamLearningFilterReducer> learningFilterReducerProvider;

  private final Provider<MyTeamCommonReducer> commonReducerProvider;

  private final Provider<MyTeamSortReducer> sortReducerProvider;

  private final Provider<MyTeamGroupReducer> groupReducerProvider;

  private final Provider<MyTeamDepartmentTreeReducer> departmentTreeReducerProvider;

  private final Provider<MyTeamUpdateTeamItemsReducer> updateTeamItemsReducerProvider;

  /**
   * RootFilterItemMapper is declared in this same myTeam package, unlike the sub-reducers, which
   * are imported from the reducers package, so it needs no import.
   */
  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  /**
   * Assigns the providers without calling them; a null provider is only noticed when get()
   * dereferences it.
   */
  public MyTeamReducer_Factory(Provider<MyTeamSearchReducer> searchReducerProvider, Provider<MyTeamCommonFilterReducer> commonFilterReducerProvider, Provider<MyTeamLearningFilterReducer> learningFilterReducerProvider, Provider<MyTeamCommonReducer> commonReducerProvider, Provider<MyTeamSortReducer> sortReducerProvider, Provider<MyTeamGroupReducer> groupReducerProvider, Provider<MyTeamDepartmentTreeReducer> departmentTreeReducerProvider, Provider<MyTeamUpdateTeamItemsReducer> updateTeamItemsReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider) {
    this.searchReducerProvider = searchReducerProvider;
    this.commonFilterReducerProvider = commonFilterReducerProvider;
    this.learningFilterReducerProvider = learningFilterReducerProvider;
    this.commonReducerProvider = commonReducerProvider;
    this.sortReducerProvider = sortReducerProvider;
    this.groupReducerProvider = groupReducerProvider;
    this.departmentTreeReducerProvider = departmentTreeReducerProvider;
    this.updateTeamItemsReducerProvider = updateTeamItemsReducerProvider;
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
  }

  /**
   * Each call builds a new MyTeamReducer from whatever the nine providers return at that moment;
   * this factory caches no reducer.
   */
  @Override
  public MyTeamReducer get() {
    // Providers are read in constructor order. An exception from one stops the rest, and no
    // reducer is returned.
    return newInstance(searchReducerProvider.get(), commonFilterReducerProvider.get(), learningFilterReducerProvider.get(), commonReducerProvider.get(), sortReducerProvider.get(), groupReducerProvider.get(), departmentTreeReducerProvider.get(), updateTeamItemsReducerProvider.get(), rootFilterItemMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, since each factory carries its own providers.
   */
  public static MyTeamReducer_Factory create(Provider<MyTeamSearchReducer> searchReducerProvider, Provider<MyTeamCommonFilterReducer> commonFilterReducerProvider, Provider<MyTeamLearningFilterReducer> learningFilterReducerProvider, Provider<MyTeamCommonReducer> commonReducerProvider, Provider<MyTeamSortReducer> sortReducerProvider, Provider<MyTeamGroupReducer> groupReducerProvider, Provider<MyTeamDepartmentTreeReducer> departmentTreeReducerProvider, Provider<MyTeamUpdateTeamItemsReducer> updateTeamItemsReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider) {
    return new MyTeamReducer_Factory(searchReducerProvider, commonFilterReducerProvider, learningFilterReducerProvider, commonReducerProvider, sortReducerProvider, groupReducerProvider, departmentTreeReducerProvider, updateTeamItemsReducerProvider, rootFilterItemMapperProvider);
  }

  /**
   * Keep this parameter list in the constructor's order. A change to MyTeamReducer's constructor
   * must be mirrored here, in get(), in create() and in the fields.
   */
  public static MyTeamReducer newInstance(MyTeamSearchReducer searchReducer, MyTeamCommonFilterReducer commonFilterReducer, MyTeamLearningFilterReducer learningFilterReducer, MyTeamCommonReducer commonReducer, MyTeamSortReducer sortReducer, MyTeamGroupReducer groupReducer, MyTeamDepartmentTreeReducer departmentTreeReducer, MyTeamUpdateTeamItemsReducer updateTeamItemsReducer, RootFilterItemMapper rootFilterItemMapper) {
    return new MyTeamReducer(searchReducer, commonFilterReducer, learningFilterReducer, commonReducer, sortReducer, groupReducer, departmentTreeReducer, updateTeamItemsReducer, rootFilterItemMapper);
  }
}
