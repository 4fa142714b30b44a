package com.torleno.islearn.feature_account_impl.repository.login

import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.TokenAuthTokensJson

/**
 * account/login (and account/yandexid/login): the [status] of the sign-in (LoginStatus) and, when
 * it signed in, the user, the account and the features; [tokens] when the account signs in by
 * tokens; [verification] when a code is needed; [recaptchaSiteKey] when a captcha is.
 */
data class LoginResultJson(
    val status: Int,
    val serverDomain: String?,
    val userId: Long,
    val userUid: String?,
    val accountId: Long,
    val accountUid: String?,
    val name: String?,
    val login: String?,
    val profileUrl: String?,
    val userAvatarUrl: String?,
    val securityPolicyAccepted: Boolean?,
    val isSupervisor: Boolean?,
    val features: FeaturesJson?,
    val tokens: TokenAuthTokensJson?,
    val verification: VerificationJson?,
    val recaptchaSiteKey: String?
) {
    class VerificationJson(
        val codeLength: Int?,
        val codeLifetime: Long?,
        val resendTimeout: Long?,
        val attemptsCount: Int?,
        val awaitCodeViaSMS: Boolean?
    ) {
        fun asAuthSettings(): CodeConfirmationSettings {
            val default = CodeConfirmationSettings.default()
            return CodeConfirmationSettings(
                codeLength = codeLength ?: default.codeLength,
                codeLifetimeInSec = codeLifetime ?: default.codeLifetimeInSec,
                resendTimeoutInSec = resendTimeout ?: default.resendTimeoutInSec,
                attemptsCount = attemptsCount ?: default.attemptsCount,
                awaitCodeViaSMS = awaitCodeViaSMS ?: default.awaitCodeViaSMS
            )
        }
    }
}
