/*
 * Declares the suspend call that refreshes the two-factor code.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

interface IRefreshCodeUseCase {
    suspend operator fun invoke(): RefreshCodeResult
}
