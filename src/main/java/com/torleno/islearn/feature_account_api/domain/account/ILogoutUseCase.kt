/*
 * Suspending logout call that takes a LogoutReason saying why it happens.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface ILogoutUseCase {
    suspend operator fun invoke(reason: LogoutReason)
}
