/*
 * Supplies SessionReportState from the module's provideSessionReportState, which takes no inputs.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnTheJobTrainingModule_ProvideSessionReportStateFactory implements Factory<SessionReportState> {
  private final OnTheJobTrainingModule module;

  public OnTheJobTrainingModule_ProvideSessionReportStateFactory(OnTheJobTrainingModule module) {
    this.module = module;
  }

  @Override
  public SessionReportState get() {
    return provideSessionReportState(module);
  }

  public static OnTheJobTrainingModule_ProvideSessionReportStateFactory create(OnTheJobTrainingModule module) {
    return new OnTheJobTrainingModule_ProvideSessionReportStateFactory(module);
  }

  public static SessionReportState provideSessionReportState(OnTheJobTrainingModule instance) {
    // Each call asks the module again with no caching, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionReportState());
  }
}
