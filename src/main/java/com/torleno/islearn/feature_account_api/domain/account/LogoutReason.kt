/*
 * Closed set of logout reasons; only the domain-error case carries data.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.coredomain.model.consts.DomainError as Error

sealed interface LogoutReason {
    object ByUser : LogoutReason
    object PrivacyPolicyRejected : LogoutReason
    object UnsupportedApi : LogoutReason
    /**
     * Wraps the core DomainError, imported as Error because this class reuses that name.
     */
    data class DomainError(val e: Error) : LogoutReason
}
