/*
 * Passes the request for the awards page address straight to the gateway, callable as a suspending
 * function.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardsListGateway

import javax.inject.Inject

class GetAwardsListUrlUseCase @Inject constructor(
    private val gateway: IAwardsListGateway,
) {
    /**
     * The address of the portal's awards page.
     */
    suspend operator fun invoke() = gateway.getAwardsListUrl()
}
