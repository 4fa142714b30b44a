/*
 * Dagger Factory for SearchStateMapper: get() builds a new mapper each time, and create() returns
 * one shared, lazily created factory.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class SearchStateMapper_Factory implements Factory<SearchStateMapper> {
  @Override
  public SearchStateMapper get() {
    return newInstance();
  }

  public static SearchStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchStateMapper newInstance() {
    return new SearchStateMapper();
  }

  /**
   * Holder class, initialized on its first use, so the single factory is made once.
   */
  private static final class InstanceHolder {
    private static final SearchStateMapper_Factory INSTANCE = new SearchStateMapper_Factory();
  }
}
