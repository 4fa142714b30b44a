package com.torleno.islearn.feature_password_reset_impl.domain

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

/**
 * The portal's password reset, before the user is signed in; [domain] names the portal.
 */
interface IResetPasswordGateway {
    fun requestResetLink(email: String, domain: String): RequestResetLinkResult

    fun checkToken(token: String, domain: String): CheckTokenResult

    /**
     * Null when the portal took the new password.
     */
    fun resetPassword(data: ResetPasswordData, password: String): DomainError?
}
