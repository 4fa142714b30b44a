/*
 * Finds out how a portal signs users in and returns the matching InitializeUrlResult for the login
 * flow. It settles the API version in at most two requests. Only after a successful answer does it
 * store the accepted version list, record whether password reset is on for the portal and log the
 * event. Each sign-in kind becomes LoginSettings, except OIDC, which becomes the provider page
 * intent from IOIDCAuthService.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_impl.analytics.logUrlInitCompletedEvent
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.init.IOIDCAuthService
import com.torleno.islearn.feature_account_impl.domain.init.InitializeUrlResult
import com.torleno.islearn.feature_account_impl.domain.init.PrepareYandexIdUrlUseCase
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Asks the portal at [accountUrl] how its users sign in (account/init). The app offers every API
 * version it knows; a portal that takes none of them (406) answers with the versions it takes,
 * and the app asks again with the ones both know, or gives up: the app is too old for it.
 */
class InitializeUrlUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getOidcIntent: IOIDCAuthService,
    private val analyticsLogger: IAnalyticsLogger,
    private val resetPasswordFeatureToggle: ResetPasswordFeatureToggle,
    private val prepareYandexIdUrlUseCase: PrepareYandexIdUrlUseCase,
    private val mapiVersionStorage: MAPIVersionStorage
) {
    suspend operator fun invoke(accountUrl: String, login: String): InitializeUrlResult {
        // Starts with every MAPIVersion the app has, joined into one string by MAPIVersion.string.
        var versions = MAPIVersion.string(MAPIVersion.values().toList())
        var result = userRepository.getAuthMethod(accountUrl, versions)
        // A version refusal gets one retry with the versions MAPIVersion.parse reads from the
        // portal's list; a second refusal is final.
        if (result is GetAuthMethodResult.ErrorInvalidApiVersion) {
            val common = MAPIVersion.parse(result.availableVersions)
            // An empty parse result leaves nothing to offer, so no second request is made.
            if (common.isEmpty()) return InitializeUrlResult.ErrorUnsupportedAPIVersions
            versions = MAPIVersion.string(common)
            result = userRepository.getAuthMethod(accountUrl, versions)
            if (result is GetAuthMethodResult.ErrorInvalidApiVersion) return InitializeUrlResult.ErrorUnsupportedAPIVersions
        }
        // Other errors stop here, before any version, toggle or analytics state is written.
        if (result is GetAuthMethodResult.Error) return InitializeUrlResult.Error(result.error)

        // Saves the version string of the request that succeeded, which after a retry is the
        // narrowed list.
        mapiVersionStorage.supportedMobileApiVersions = versions
        // Recorded against accountUrl from this answer.
        resetPasswordFeatureToggle.setEnabled(accountUrl, result.isResetPasswordEnabled)
        analyticsLogger.logUrlInitCompletedEvent()
        // Classic portals offer SSO beside passwords only when ssoUrl is set. Yandex is always
        // marked SSO-available, with its settings prepared by PrepareYandexIdUrlUseCase. JWT and
        // SAML go through ssoSettings. For OIDC, getPage also stores the portal address in
        // LoginByOidcUseCase for the later callback.
        return when (result) {
            is GetAuthMethodResult.Classic -> InitializeUrlResult.LoginByPass(
                LoginSettings(accountUrl, login, result.authType, result.ssoUrl, result.ssoUrl != null, result.settings)
            )
            is GetAuthMethodResult.Jwt -> InitializeUrlResult.LoginBySso(ssoSettings(accountUrl, login, result.authType, result.ssoUrl))
            is GetAuthMethodResult.Saml -> InitializeUrlResult.LoginBySso(ssoSettings(accountUrl, login, result.authType, result.ssoUrl))
            is GetAuthMethodResult.Yandex -> InitializeUrlResult.LoginByYandex(
                LoginSettings(accountUrl, login, result.authType, result.ssoUrl, true, prepareYandexIdUrlUseCase(result.settings))
            )
            is GetAuthMethodResult.Oidc -> InitializeUrlResult.LoginByOidc(getOidcIntent.getPage(result.settings))
            is GetAuthMethodResult.Error -> InitializeUrlResult.Error(result.error)
            is GetAuthMethodResult.ErrorInvalidApiVersion -> InitializeUrlResult.ErrorUnsupportedAPIVersions
        }
    }

    /**
     * A portal that signs in only through its SSO page opens the page at once.
     */
    private fun ssoSettings(accountUrl: String, login: String, authType: AuthType, ssoUrl: String?) =
        LoginSettings(accountUrl, login, authType, ssoUrl, ssoUrl != null, null, needRedirectToSSO = authType == AuthType.SSO)
}
