/*
 * Passes a reviewer's id to the gateway's checkReviewer and returns its CheckReviewerResult
 * unchanged, with no mapping or caching.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_impl.data.CheckReviewerResult
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway
import javax.inject.Inject

internal class CheckReviewerUseCase @Inject constructor(
    private val gateway: OnTheJobTrainingGateway,
) {
    /**
     * Suspends for as long as the gateway call does.
     */
    suspend operator fun invoke(reviewerId: EmployeeId): CheckReviewerResult = gateway.checkReviewer(reviewerId)
}
