package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_course_reviews_impl.presentation.executor.CourseReviewsExecutor
import com.torleno.islearn.feature_course_reviews_impl.presentation.reducer.CourseReviewsReducer
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

/**
 * The reviews screen's view model, which its comments share.
 */
internal class CourseReviewsStore @Inject constructor(
    executor: CourseReviewsExecutor,
    reducer: CourseReviewsReducer,
    initialState: CourseReviewsState,
) : Store<CourseReviewsState, Action, Event, Result>(executor, reducer, initialState)
