/*
 * Builds FindTrainingEnrollmentUseCase from two local storages, a general enrollment storage and a
 * training-specific one, each fetched through its own javax.inject provider. get() resolves both
 * providers and delegates to newInstance, which is the only place that calls the use case
 * constructor. The constructor and create() only store providers, so every path ends at that one
 * construction step.
 */
package com.torleno.islearn.feature_events_impl.domain;

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.feature_events_impl.repository.training.ILocalTrainingEnrollmentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindTrainingEnrollmentUseCase_Factory implements Factory<FindTrainingEnrollmentUseCase> {
  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalTrainingEnrollmentStorage> trainingEnrollmentStorageProvider;

  public FindTrainingEnrollmentUseCase_Factory(
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalTrainingEnrollmentStorage> trainingEnrollmentStorageProvider) {
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.trainingEnrollmentStorageProvider = trainingEnrollmentStorageProvider;
  }

  @Override
  public FindTrainingEnrollmentUseCase get() {
    // A new use case is built on each call and nothing is cached here, so callers wanting one
    // shared instance depend on the scoping of the graph that uses this factory.
    return newInstance(enrollmentStorageProvider.get(), trainingEnrollmentStorageProvider.get());
  }

  public static FindTrainingEnrollmentUseCase_Factory create(
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalTrainingEnrollmentStorage> trainingEnrollmentStorageProvider) {
    return new FindTrainingEnrollmentUseCase_Factory(enrollmentStorageProvider, trainingEnrollmentStorageProvider);
  }

  public static FindTrainingEnrollmentUseCase newInstance(ILocalEnrollmentStorage enrollmentStorage,
      ILocalTrainingEnrollmentStorage trainingEnrollmentStorage) {
    return new FindTrainingEnrollmentUseCase(enrollmentStorage, trainingEnrollmentStorage);
  }
}
