/*
 * Defines the contract shared by every reviews-screen action: each one gets a state reader, a
 * plain and a suspending reducer, and an event sink, all passed in by the caller.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

interface IAction {
    /**
     * The four-parameter overload defaults to calling the five-parameter one with a no-op
     * onSuccess.
     */
    suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        execute(getState, reduce, reduceSuspend, event, onSuccess = {})
    }

    /**
     * This default body is empty, so an implementation must override at least one overload. One
     * that overrides only the four-parameter form does nothing when called with onSuccess.
     */
    suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit,
        onSuccess: () -> Unit = {}
    ) {}

}
