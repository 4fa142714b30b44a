/*
 * Builds IncCompletedCourseCountUseCase instances for Dagger, combining a course preferences store
 * with a CoroutineScope. Both come from Providers that are resolved only inside get(), which
 * forwards them to newInstance and from there to the use case constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IncCompletedCourseCountUseCase_Factory implements Factory<IncCompletedCourseCountUseCase> {
  private final Provider<ICoursePreferencesStore> preferenceStoreProvider;

  /**
   * The scope is taken from the Dagger graph, not created here, so its lifetime is set by
   * whichever binding supplies it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public IncCompletedCourseCountUseCase_Factory(
      Provider<ICoursePreferencesStore> preferenceStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public IncCompletedCourseCountUseCase get() {
    return newInstance(preferenceStoreProvider.get(), coroutineScopeProvider.get());
  }

  public static IncCompletedCourseCountUseCase_Factory create(
      Provider<ICoursePreferencesStore> preferenceStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new IncCompletedCourseCountUseCase_Factory(preferenceStoreProvider, coroutineScopeProvider);
  }

  public static IncCompletedCourseCountUseCase newInstance(ICoursePreferencesStore preferenceStore,
      CoroutineScope coroutineScope) {
    return new IncCompletedCourseCountUseCase(preferenceStore, coroutineScope);
  }
}
