/*
 * Use case that loads one learner's awards by employee id and returns the gateway's result
 * unchanged, with no extra processing.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_awards_impl.domain.interfaces.ILearnerAwardsGateway

import javax.inject.Inject

class GetLearnerAwardsUseCase @Inject constructor(
    private val gateway: ILearnerAwardsGateway,
) {
    suspend operator fun invoke(leanerId: EmployeeId) = gateway.getAwards(leanerId)
}
