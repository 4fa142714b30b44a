/*
 * Builds ChartStore for Dagger from four providers: executor, reducer, initial state and event
 * bus. Each get asks every provider for an instance. create wraps the providers in a new factory,
 * and newInstance calls the constructor directly.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart;

import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartStore_Factory implements Factory<ChartStore> {
  private final Provider<ChartExecutor> executorProvider;

  private final Provider<ChartReducer> reducerProvider;

  private final Provider<ChartState> initialStateProvider;

  private final Provider<OrgChartEventBus> eventBusProvider;

  public ChartStore_Factory(Provider<ChartExecutor> executorProvider, Provider<ChartReducer> reducerProvider, Provider<ChartState> initialStateProvider, Provider<OrgChartEventBus> eventBusProvider) {
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.initialStateProvider = initialStateProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call makes a new store, and that store's init starts listening to the event bus
   * immediately.
   */
  @Override
  public ChartStore get() {
    return newInstance(executorProvider.get(), reducerProvider.get(), initialStateProvider.get(), eventBusProvider.get());
  }

  public static ChartStore_Factory create(Provider<ChartExecutor> executorProvider, Provider<ChartReducer> reducerProvider, Provider<ChartState> initialStateProvider, Provider<OrgChartEventBus> eventBusProvider) {
    return new ChartStore_Factory(executorProvider, reducerProvider, initialStateProvider, eventBusProvider);
  }

  /**
   * Arguments go in constructor order; the four types are all distinct.
   */
  public static ChartStore newInstance(ChartExecutor executor, ChartReducer reducer, ChartState initialState, OrgChartEventBus eventBus) {
    return new ChartStore(executor, reducer, initialState, eventBus);
  }
}
