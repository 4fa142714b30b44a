/*
 * Supplies CompetencyAppraisalFragmentProvider instances to Dagger; create always returns the same
 * factory object, while get and newInstance both call the no-argument constructor, so each call
 * yields a new object.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation;

import dagger.internal.Factory;

public final class CompetencyAppraisalFragmentProvider_Factory implements Factory<CompetencyAppraisalFragmentProvider> {
  @Override
  public CompetencyAppraisalFragmentProvider get() {
    return newInstance();
  }

  public static CompetencyAppraisalFragmentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompetencyAppraisalFragmentProvider newInstance() {
    return new CompetencyAppraisalFragmentProvider();
  }

  /**
   * Holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final CompetencyAppraisalFragmentProvider_Factory INSTANCE = new CompetencyAppraisalFragmentProvider_Factory();
  }
}
