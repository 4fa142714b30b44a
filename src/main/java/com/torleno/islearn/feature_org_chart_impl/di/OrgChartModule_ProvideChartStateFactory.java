/*
 * Gives out ChartState through OrgChartModule with no cached instance, so each get returns a fresh
 * ChartState.default(). The static provideChartState can be called without a provider object; both
 * paths reject a null result with a NullPointerException.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgChartModule_ProvideChartStateFactory implements Factory<ChartState> {
  private final OrgChartModule module;

  public OrgChartModule_ProvideChartStateFactory(OrgChartModule module) {
    this.module = module;
  }

  @Override
  public ChartState get() {
    return provideChartState(module);
  }

  public static OrgChartModule_ProvideChartStateFactory create(OrgChartModule module) {
    return new OrgChartModule_ProvideChartStateFactory(module);
  }

  public static ChartState provideChartState(OrgChartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChartState());
  }
}
