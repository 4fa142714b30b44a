package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException

/**
 * The "status" of an account/login reply. 1 signs in; 2 signs in on another server of the portal
 * (serverDomain). The negative ones the login flows handle themselves are -9 (a code is needed),
 * -10 and -11 (wrong code, no attempts left), -12 and -13 (no such login or phone), -14 (too many
 * requests) and -16 (captcha); the others refuse the sign-in for the account's state.
 */
object LoginStatus {
    val SUCCESSFUL_LOGIN = 1..2

    fun asException(status: Int): LearnAuthException = LearnAuthException(
        when (status) {
            0, -1 -> DomainError.ACCOUNT_WRONG_PASSWORD
            -2 -> DomainError.LOGIN_ACCOUNT_EXPIRED
            -3 -> DomainError.LOGIN_ACCOUNT_NON_ACTIVE
            -4 -> DomainError.LOGIN_ACCOUNT_FORBIDDEN
            -5 -> DomainError.LOGIN_ACCOUNT_DELETED
            -6 -> DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED
            -7 -> DomainError.ACCOUNT_BLOCKED
            -8 -> DomainError.ACCOUNT_EXPIRED
            -9 -> DomainError.TWO_FACTOR_AUTH_REQUIRED
            -12, -13 -> DomainError.ACCOUNT_EMAIL_INCORRECT
            else -> DomainError.CANT_LOGIN
        }
    )
}
