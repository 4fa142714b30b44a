/*
 * Declares an operator invoke, so instances are called like functions.
 */
package com.torleno.islearn.feature_review_app_redesign_api

interface IIncCompletedCourseCountUseCase {
    operator fun invoke()
}
