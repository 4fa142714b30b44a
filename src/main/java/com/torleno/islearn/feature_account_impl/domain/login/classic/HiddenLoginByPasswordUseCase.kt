/*
 * Signs in again with a freshly set password without any screen; the result is a nullable
 * DomainError where null means signed in. It first runs InitializeUrlUseCase for the portal, and
 * only a portal that takes passwords (LoginByPass) goes on to UserRepository.login. On success
 * completeLogin applies the user, accepts the terms of use and logs the event. Unlike
 * LoginByPasswordUseCase, it opens no screen afterwards.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.login.IHiddenLoginByPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.init.InitializeUrlResult
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase

/**
 * Signs in without the login screen, with the password just set after a reset.
 */
class HiddenLoginByPasswordUseCase(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val initializeUrl: InitializeUrlUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val acceptTermsOfUse: IAcceptTermsOfUseUseCase
) : IHiddenLoginByPasswordUseCase {

    /**
     * Only the login request sits inside the try, so an exception from initializeUrl goes to the
     * caller. SSO, Yandex and OIDC portals end in CANT_LOGIN through else.
     */
    override suspend fun invoke(accountUrl: String, login: String, password: String): DomainError? =
        when (val init = initializeUrl(accountUrl, login)) {
            is InitializeUrlResult.Error -> init.error
            is InitializeUrlResult.LoginByPass -> try {
                // No captcha token is sent, so a captcha demand, too many requests or an unknown
                // e-mail or phone all end in CANT_LOGIN.
                when (val result = userRepository.login(PasswordLoginData(accountUrl, login, password), null)) {
                    is LoginByPasswordRepoResult.Completed -> {
                        completeLogin(result.user, applyUser, analyticsLogger) { acceptTermsOfUse() }
                        null
                    }
                    is LoginByPasswordRepoResult.RequireSecurityCode -> DomainError.TWO_FACTOR_AUTH_REQUIRED
                    else -> DomainError.CANT_LOGIN
                }
            } catch (e: Exception) {
                // asLoginError rethrows cancellation; unknown exceptions are logged and become
                // UNKNOWN_ERROR.
                e.asLoginError(analyticsLogger)
            }
            InitializeUrlResult.ErrorUnsupportedAPIVersions -> DomainError.UNSUPPORTED_API_VERSION
            else -> DomainError.CANT_LOGIN
        }
}
