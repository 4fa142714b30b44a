/*
 * Sign-in operations one level above the raw gateway calls: each takes a login-data object and the
 * supported API versions string, and returns a typed result or a ready LearnUser. The password,
 * two-factor and phone flows each have their own result types, while the OpenID Connect and
 * LoginByYandexIdData logins return the user directly. UserRepository passes the versions string
 * stored on the current user into every call.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.Md5PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.LoginByPhoneRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.LoginBy2FARepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ResendCodeRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdData

/**
 * The sign-in requests, checked and mapped to results; the account's state refusals come out as
 * LearnAuthException.
 */
interface IAccountRemoteStorage {
    fun getAuthMethod(accountUrl: String, apiVersions: String): GetAuthMethodResult

    /**
     * There are two password overloads: the Md5PasswordLoginData one takes no captcha token, and
     * the PasswordLoginData one does.
     */
    fun login(loginData: Md5PasswordLoginData, supportedApiVersions: String): LoginByPasswordRepoResult

    fun login(loginData: PasswordLoginData, supportedApiVersions: String, captchaToken: String?): LoginByPasswordRepoResult

    fun confirmCode(
        loginData: PasswordLoginData,
        supportedApiVersions: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginBy2FARepoResult

    fun confirmCode(
        loginData: PhoneLoginData,
        supportedApiVersions: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginByPhoneRepoResult

    /**
     * Resending a code for a password login and requesting a code for a phone login share this
     * name but return different result types.
     */
    fun requestConfirmationCode(loginData: PasswordLoginData, supportedApiVersions: String, captchaToken: String?): ResendCodeRepoResult

    fun requestConfirmationCode(loginData: PhoneLoginData, supportedApiVersions: String, captchaToken: String?): RequestCodeRepoResult

    fun login(loginData: OpenIdConnectLoginData, supportedApiVersions: String): LearnUser

    fun login(data: LoginByYandexIdData, supportedApiVersions: String): LearnUser
}
