/*
 * Supplies SetIsAfterCompletedCourseUseCase objects to Dagger; its only dependency is a course
 * preferences store, fetched from the stored Provider when get() runs and passed through
 * newInstance to the constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIsAfterCompletedCourseUseCase_Factory implements Factory<SetIsAfterCompletedCourseUseCase> {
  private final Provider<ICoursePreferencesStore> storeProvider;

  public SetIsAfterCompletedCourseUseCase_Factory(Provider<ICoursePreferencesStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SetIsAfterCompletedCourseUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static SetIsAfterCompletedCourseUseCase_Factory create(
      Provider<ICoursePreferencesStore> storeProvider) {
    return new SetIsAfterCompletedCourseUseCase_Factory(storeProvider);
  }

  /**
   * Being public and static, this builds the use case straight from a store without going through
   * a Provider.
   */
  public static SetIsAfterCompletedCourseUseCase newInstance(ICoursePreferencesStore store) {
    return new SetIsAfterCompletedCourseUseCase(store);
  }
}
