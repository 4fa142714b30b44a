/*
 * Records a logout as one analytics event tagged with the reason and the current user's
 * authorization kind. For domain errors it also reports the error as an exception. The user is
 * read from IUserProvider at call time, not captured at construction.
 */
package com.torleno.islearn.feature_account_impl.analytics

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import javax.inject.Inject

class LogoutAnalyticsLogger @Inject constructor(
    private val userProvider: IUserProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {

    companion object {
        private const val LOGOUT = "isp_logout"

        // Logout reason keys
        private const val ERROR_NAME = "isp_error_name"
        private const val REASON = "isp_reason"

        // Logout reasons
        private const val BY_USER = "by_user"
        private const val PRIVACY_POLICY_REJECTED = "privacy_policy_rejected"
        private const val UNSUPPORTED_API = "unsupported_api"
        private const val DOMAIN_ERROR = "domain_error"

        // Auth types
        private const val AUTH_TYPE = "isp_auth_type"
        private const val AUTH_NONE = "none"
        private const val AUTH_CLASSIC = "classic"
        private const val AUTH_OID = "oid"
        private const val AUTH_SSO = "sso"
        private const val AUTH_TOKEN = "token"
    }


    /**
     * Maps the reason to a string, then reads the authorization, then sends the event, then the
     * exception. For a DomainError whose e prints as "java.io.IOException: timeout", the event
     * carries isp_reason "domain_error" and isp_error_name "java.io.IOException: timeout", and a
     * LogoutException with that same message follows.
     */
    fun log(reason: LogoutReason) {
        var reasonName: String
        var errorName: String? = null
        var domainError: LogoutException? = null
        // There is no else branch, and reasonName must be definitely assigned, so a new
        // LogoutReason variant will not compile until it gets a case here.
        when (reason) {
            LogoutReason.ByUser -> reasonName = BY_USER
            LogoutReason.PrivacyPolicyRejected -> reasonName = PRIVACY_POLICY_REJECTED
            LogoutReason.UnsupportedApi -> reasonName = UNSUPPORTED_API
            is LogoutReason.DomainError -> {
                val message = reason.e.toString()
                domainError = LogoutException(message)
                reasonName = DOMAIN_ERROR
                errorName = message
            }
        }

        // Used as an expression, this when must cover every authorization variant. None is
        // compared as an object; the rest are matched by type.
        val authType = when (userProvider.getUser().authorization) {
            LearnAccountAuthorization.None -> AUTH_NONE
            is LearnAccountAuthorization.Classic -> AUTH_CLASSIC
            is LearnAccountAuthorization.TokenAuth -> AUTH_TOKEN
            is LearnAccountAuthorization.OpenIdConnect -> AUTH_OID
            is LearnAccountAuthorization.SingleSignOn -> AUTH_SSO
        }

        // The trailing block adds parameters to the event. isp_error_name is present only when
        // errorName was set, which happens only for DomainError.
        analyticsLogger.log(LOGOUT) {
            putString(AUTH_TYPE, authType)
            putString(REASON, reasonName)
            errorName?.let { putString(ERROR_NAME, it) }
        }

        // Only DomainError sets this, so every other reason produces exactly one analytics call.
        domainError?.let {
            analyticsLogger.log(it)
        }
    }

    /**
     * A logout exception wrapper.
     */
    class LogoutException(override val message: String?) : Exception()
}
