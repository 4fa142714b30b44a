/*
 * Declares the suspend call that refreshes profile data.
 */
package com.torleno.islearn.feature_account_impl.domain.profile

interface IRefreshProfileUseCase {
    suspend operator fun invoke(): RefreshProfileResult
}
