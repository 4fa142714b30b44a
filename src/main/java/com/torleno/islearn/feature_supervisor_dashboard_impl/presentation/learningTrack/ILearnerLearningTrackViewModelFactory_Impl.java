/*
 * Exposes LearnerLearningTrackViewModel_Factory through the ILearnerLearningTrackViewModelFactory
 * interface, passing each caller-supplied LearningTrackState to the delegate.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ILearnerLearningTrackViewModelFactory_Impl implements ILearnerLearningTrackViewModelFactory {
  private final LearnerLearningTrackViewModel_Factory delegateFactory;

  ILearnerLearningTrackViewModelFactory_Impl(
      LearnerLearningTrackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LearnerLearningTrackViewModel get(LearningTrackState state) {
    return delegateFactory.get(state);
  }

  /**
   * Returns a provider holding a single Impl instance, so each get() on it hands back the same
   * wrapper while every view model that wrapper builds is new; createFactoryProvider does the same
   * under the dagger.internal.Provider type.
   */
  public static Provider<ILearnerLearningTrackViewModelFactory> create(
      LearnerLearningTrackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ILearnerLearningTrackViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ILearnerLearningTrackViewModelFactory> createFactoryProvider(
      LearnerLearningTrackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ILearnerLearningTrackViewModelFactory_Impl(delegateFactory));
  }
}
