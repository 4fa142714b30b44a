/*
 * Use case that resolves an award id to its URL by delegating straight to the award gateway.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardGateway

import javax.inject.Inject

class GetAwardUrlUseCase @Inject constructor(
    private val gateway: IAwardGateway,
) {
    suspend operator fun invoke(awardId: AwardId) = gateway.getAwardsUrl(awardId)
}
