/*
 * Builds DashboardAdapter from a mix of injected and caller-given arguments. The four mappers come
 * from providers stored at construction, while the item callback is passed in on each get call.
 * Unlike the other factories here, this class does not implement Factory, since the callback is
 * known only when a caller asks for an adapter. The static newInstance takes every argument
 * directly.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter;

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDashboardItemCallback;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper;
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper;
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;

import javax.inject.Provider;

public final class DashboardAdapter_Factory {
  private final Provider<ChecklistFilterStringMapper> checklistFilterStringMapperProvider;

  private final Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider;

  private final Provider<SubordinationTypeFilterStringMapper> subordinationTypeFilterStringMapperProvider;

  private final Provider<AttentionsTypeMapper> attentionsTypeMapperProvider;

  /**
   * The constructor only stores the providers; nothing is created until get runs.
   */
  public DashboardAdapter_Factory(Provider<ChecklistFilterStringMapper> checklistFilterStringMapperProvider, Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider, Provider<SubordinationTypeFilterStringMapper> subordinationTypeFilterStringMapperProvider, Provider<AttentionsTypeMapper> attentionsTypeMapperProvider) {
    this.checklistFilterStringMapperProvider = checklistFilterStringMapperProvider;
    this.periodFilterStringMapperProvider = periodFilterStringMapperProvider;
    this.subordinationTypeFilterStringMapperProvider = subordinationTypeFilterStringMapperProvider;
    this.attentionsTypeMapperProvider = attentionsTypeMapperProvider;
  }

  /**
   * Each call builds a new adapter and reads every provider again. Two adapters, e.g. one for the
   * dashboard list and one for search results, can then hold different callbacks while sharing
   * whatever the providers share.
   */
  public DashboardAdapter get(IDashboardItemCallback itemCallback) {
    return newInstance(itemCallback, checklistFilterStringMapperProvider.get(), periodFilterStringMapperProvider.get(), subordinationTypeFilterStringMapperProvider.get(), attentionsTypeMapperProvider.get());
  }

  public static DashboardAdapter_Factory create(Provider<ChecklistFilterStringMapper> checklistFilterStringMapperProvider, Provider<PeriodFilterStringMapper> periodFilterStringMapperProvider, Provider<SubordinationTypeFilterStringMapper> subordinationTypeFilterStringMapperProvider, Provider<AttentionsTypeMapper> attentionsTypeMapperProvider) {
    return new DashboardAdapter_Factory(checklistFilterStringMapperProvider, periodFilterStringMapperProvider, subordinationTypeFilterStringMapperProvider, attentionsTypeMapperProvider);
  }

  /**
   * The callback comes first, followed by the mappers in provider order, matching
   * DashboardAdapter's constructor. Keep the two aligned when adding a dependency.
   */
  public static DashboardAdapter newInstance(IDashboardItemCallback itemCallback, ChecklistFilterStringMapper checklistFilterStringMapper, PeriodFilterStringMapper periodFilterStringMapper, SubordinationTypeFilterStringMapper subordinationTypeFilterStringMapper, AttentionsTypeMapper attentionsTypeMapper) {
    return new DashboardAdapter(itemCallback, checklistFilterStringMapper, periodFilterStringMapper, subordinationTypeFilterStringMapper, attentionsTypeMapper);
  }
}
