/*
 * Dagger factory that builds a CourseReviewsStore from an executor, a reducer and an initial
 * state, each taken from its own Provider. get() asks each provider on every call, so each store
 * it returns gets whatever instances those providers hand out at that moment. create() wraps the
 * providers into a factory, and newInstance() is the plain constructor call that get() delegates
 * to.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation;

import com.torleno.islearn.feature_course_reviews_impl.presentation.executor.CourseReviewsExecutor;
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CourseReviewsReducer;
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseReviewsStore_Factory implements Factory<CourseReviewsStore> {
  private final Provider<CourseReviewsExecutor> executorProvider;

  private final Provider<CourseReviewsReducer> reducerProvider;

  private final Provider<CourseReviewsState> initialStateProvider;

  public CourseReviewsStore_Factory(Provider<CourseReviewsExecutor> executorProvider, Provider<CourseReviewsReducer> reducerProvider, Provider<CourseReviewsState> initialStateProvider) {
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public CourseReviewsStore get() {
    // The provider order must match the store's constructor: executor, reducer, then initial
    // state.
    return newInstance(executorProvider.get(), reducerProvider.get(), initialStateProvider.get());
  }

  public static CourseReviewsStore_Factory create(Provider<CourseReviewsExecutor> executorProvider, Provider<CourseReviewsReducer> reducerProvider, Provider<CourseReviewsState> initialStateProvider) {
    return new CourseReviewsStore_Factory(executorProvider, reducerProvider, initialStateProvider);
  }

  public static CourseReviewsStore newInstance(CourseReviewsExecutor executor, CourseReviewsReducer reducer, CourseReviewsState initialState) {
    return new CourseReviewsStore(executor, reducer, initialState);
  }
}
