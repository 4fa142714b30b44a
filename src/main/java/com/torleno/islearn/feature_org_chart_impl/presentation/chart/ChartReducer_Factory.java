/*
 * Builds ChartReducer for Dagger. It keeps one Provider for each of the reducer's eight mappers.
 * Every get takes an instance from each provider and passes them to the constructor. create wraps
 * a set of providers in a new factory, and newInstance calls the constructor with instances
 * already made. Arguments follow the constructor's order throughout: root, department, supervisor,
 * co-supervisor, birthday, user field, search state, leave status.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart;

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.BirthdayFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.CoSupervisorFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.LeaveStatusFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.RootFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SearchStateMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SupervisorFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.UserFieldFilterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartReducer_Factory implements Factory<ChartReducer> {
  /**
   * Providers are only stored here. None is asked for an instance until get runs, so building the
   * factory creates no mapper.
   */
  private final Provider<RootFilterMapper> rootFilterMapperProvider;

  private final Provider<DepartmentFilterMapper> departmentFilterMapperProvider;

  private final Provider<SupervisorFilterMapper> supervisorFilterMapperProvider;

  private final Provider<CoSupervisorFilterMapper> coSupervisorFilterMapperProvider;

  private final Provider<BirthdayFilterMapper> birthdayFilterMapperProvider;

  private final Provider<UserFieldFilterMapper> userFieldFilterMapperProvider;

  private final Provider<SearchStateMapper> searchStateMapperProvider;

  private final Provider<LeaveStatusFilterMapper> leaveStatusFilterMapperProvider;

  /**
   * Stores the eight providers in the fields of the same name and does nothing else.
   */
  public ChartReducer_Factory(Provider<RootFilterMapper> rootFilterMapperProvider, Provider<DepartmentFilterMapper> departmentFilterMapperProvider, Provider<SupervisorFilterMapper> supervisorFilterMapperProvider, Provider<CoSupervisorFilterMapper> coSupervisorFilterMapperProvider, Provider<BirthdayFilterMapper> birthdayFilterMapperProvider, Provider<UserFieldFilterMapper> userFieldFilterMapperProvider, Provider<SearchStateMapper> searchStateMapperProvider, Provider<LeaveStatusFilterMapper> leaveStatusFilterMapperProvider) {
    this.rootFilterMapperProvider = rootFilterMapperProvider;
    this.departmentFilterMapperProvider = departmentFilterMapperProvider;
    this.supervisorFilterMapperProvider = supervisorFilterMapperProvider;
    this.coSupervisorFilterMapperProvider = coSupervisorFilterMapperProvider;
    this.birthdayFilterMapperProvider = birthdayFilterMapperProvider;
    this.userFieldFilterMapperProvider = userFieldFilterMapperProvider;
    this.searchStateMapperProvider = searchStateMapperProvider;
    this.leaveStatusFilterMapperProvider = leaveStatusFilterMapperProvider;
  }

  /**
   * Each call makes a new ChartReducer. Whether the mappers inside it are new or shared depends on
   * what each provider returns.
   */
  @Override
  public ChartReducer get() {
    // Each provider is asked once per call, in constructor order.
    return newInstance(rootFilterMapperProvider.get(), departmentFilterMapperProvider.get(), supervisorFilterMapperProvider.get(), coSupervisorFilterMapperProvider.get(), birthdayFilterMapperProvider.get(), userFieldFilterMapperProvider.get(), searchStateMapperProvider.get(), leaveStatusFilterMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a separate factory.
   */
  public static ChartReducer_Factory create(Provider<RootFilterMapper> rootFilterMapperProvider, Provider<DepartmentFilterMapper> departmentFilterMapperProvider, Provider<SupervisorFilterMapper> supervisorFilterMapperProvider, Provider<CoSupervisorFilterMapper> coSupervisorFilterMapperProvider, Provider<BirthdayFilterMapper> birthdayFilterMapperProvider, Provider<UserFieldFilterMapper> userFieldFilterMapperProvider, Provider<SearchStateMapper> searchStateMapperProvider, Provider<LeaveStatusFilterMapper> leaveStatusFilterMapperProvider) {
    return new ChartReducer_Factory(rootFilterMapperProvider, departmentFilterMapperProvider, supervisorFilterMapperProvider, coSupervisorFilterMapperProvider, birthdayFilterMapperProvider, userFieldFilterMapperProvider, searchStateMapperProvider, leaveStatusFilterMapperProvider);
  }

  /**
   * Builds the reducer straight from mapper instances, and get goes through here too. Every
   * parameter has a distinct type, so passing them in the wrong order won't build.
   */
  public static ChartReducer newInstance(RootFilterMapper rootFilterMapper, DepartmentFilterMapper departmentFilterMapper, SupervisorFilterMapper supervisorFilterMapper, CoSupervisorFilterMapper coSupervisorFilterMapper, BirthdayFilterMapper birthdayFilterMapper, UserFieldFilterMapper userFieldFilterMapper, SearchStateMapper searchStateMapper, LeaveStatusFilterMapper leaveStatusFilterMapper) {
    return new ChartReducer(rootFilterMapper, departmentFilterMapper, supervisorFilterMapper, coSupervisorFilterMapper, birthdayFilterMapper, userFieldFilterMapper, searchStateMapper, leaveStatusFilterMapper);
  }
}
