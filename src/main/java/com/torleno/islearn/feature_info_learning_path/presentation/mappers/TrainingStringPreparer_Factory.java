/*
 * Builds TrainingStringPreparer objects for Dagger from a date source and an Android Context, each
 * taken from its own provider when get() runs. create wraps the two providers, and newInstance
 * calls the constructor directly.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers;

import android.content.Context;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingStringPreparer_Factory implements Factory<TrainingStringPreparer> {
  private final Provider<IThreeTenDateProvider> currentDateProvider;

  private final Provider<Context> contextProvider;

  public TrainingStringPreparer_Factory(
      Provider<IThreeTenDateProvider> currentDateProvider,
      Provider<Context> contextProvider) {
    this.currentDateProvider = currentDateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainingStringPreparer get() {
    // currentDateProvider.get() yields an IThreeTenDateProvider object rather than a date value,
    // so the preparer receives the date source itself.
    return newInstance(currentDateProvider.get(), contextProvider.get());
  }

  public static TrainingStringPreparer_Factory create(
      Provider<IThreeTenDateProvider> currentDateProvider,
      Provider<Context> contextProvider) {
    return new TrainingStringPreparer_Factory(currentDateProvider, contextProvider);
  }

  public static TrainingStringPreparer newInstance(IThreeTenDateProvider currentDate,
      Context context) {
    return new TrainingStringPreparer(currentDate, context);
  }
}
