/*
 * Exposes CourseInfoDialogViewModel_Factory through the ICourseInfoDialogViewModelFactory
 * interface, forwarding each state to the delegate so callers depend only on the interface.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ICourseInfoDialogViewModelFactory_Impl implements ICourseInfoDialogViewModelFactory {
  private final CourseInfoDialogViewModel_Factory delegateFactory;

  ICourseInfoDialogViewModelFactory_Impl(CourseInfoDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CourseInfoDialogViewModel get(CourseInfoState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so every get() on the returned provider yields that
   * same Impl; createFactoryProvider below does the same and differs only in its declared provider
   * type.
   */
  public static Provider<ICourseInfoDialogViewModelFactory> create(
      CourseInfoDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ICourseInfoDialogViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ICourseInfoDialogViewModelFactory> createFactoryProvider(
      CourseInfoDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ICourseInfoDialogViewModelFactory_Impl(delegateFactory));
  }
}
