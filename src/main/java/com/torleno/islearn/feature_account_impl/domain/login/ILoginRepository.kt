/*
 * Declares the portal sign-in calls: a method lookup for an address, password login with
 * two-factor code confirm and resend, phone code request and confirm, and direct logins by OpenID
 * Connect, Yandex ID or SSO. Methods returning repo result types leave the next step to the
 * caller, while the direct logins return the signed-in LearnUser.
 */
package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.LoginByPhoneRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.LoginBy2FARepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ResendCodeRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdData

/**
 * The sign-in requests, with the API versions agreed with the portal at account/init. They throw
 * LearnAppException (LearnAuthException for a refused account) on failure.
 */
interface ILoginRepository {
    suspend fun getAuthMethod(accountUrl: String, apiVersions: String): GetAuthMethodResult

    /**
     * Overloaded by argument type: password, OpenID Connect, Yandex ID and SSO data each pick
     * their own login.
     */
    suspend fun login(loginData: PasswordLoginData, captchaToken: String?): LoginByPasswordRepoResult

    /**
     * Takes the same PasswordLoginData as login, so the caller keeps it between the password step
     * and the code step.
     */
    suspend fun confirmCode(loginData: PasswordLoginData, code: String, captchaToken: String?): LoginBy2FARepoResult

    suspend fun resendCode(loginData: PasswordLoginData, captchaToken: String?): ResendCodeRepoResult

    /**
     * Phone sign-in calls requestCode first, then confirmCode with the received code and the same
     * PhoneLoginData.
     */
    suspend fun requestCode(loginData: PhoneLoginData, captchaToken: String?): RequestCodeRepoResult

    suspend fun confirmCode(loginData: PhoneLoginData, code: String, captchaToken: String?): LoginByPhoneRepoResult

    suspend fun login(loginData: OpenIdConnectLoginData): LearnUser

    suspend fun login(loginData: LoginByYandexIdData): LearnUser

    /**
     * [loginData] is the JSON that the portal's SSO page handed over.
     */
    suspend fun login(ssoUrl: String, loginData: String): LearnUser
}
