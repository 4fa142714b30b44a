/*
 * Exposes TrainingInfoViewModel_Factory as ITrainingInfoViewModelFactory, forwarding each
 * TrainingInfoState to the delegate's get(state).
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ITrainingInfoViewModelFactory_Impl implements ITrainingInfoViewModelFactory {
  private final TrainingInfoViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the wrapper only through create or
   * createFactoryProvider.
   */
  ITrainingInfoViewModelFactory_Impl(TrainingInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrainingInfoViewModel get(TrainingInfoState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so the returned provider always yields that one
   * wrapper; createFactoryProvider builds an equivalent provider typed as
   * dagger.internal.Provider.
   */
  public static Provider<ITrainingInfoViewModelFactory> create(
      TrainingInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ITrainingInfoViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ITrainingInfoViewModelFactory> createFactoryProvider(
      TrainingInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ITrainingInfoViewModelFactory_Impl(delegateFactory));
  }
}
