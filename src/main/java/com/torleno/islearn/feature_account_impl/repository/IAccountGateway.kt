/*
 * Raw portal requests of the account feature, each returning the reply's JSON model or a plain
 * result rather than a stored user. Sign-in calls take the server URL, the account domain and an
 * API version string. The calls made after sign-in take the signed-in LearnUser instead.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import com.torleno.islearn.feature_account_impl.repository.login.oidc.OidcLoginResultJson

interface IAccountGateway {
    /**
     * Unlike the other calls, this one takes the account URL as well as the server URL and domain,
     * and returns a domain result instead of JSON.
     */
    fun getAuthMethod(accountUrl: String, serverUrl: String, accountDomain: String, apiVersions: String): GetAuthMethodResult

    /**
     * captchaToken is the only optional input; every other argument is required.
     */
    fun login(
        serverUrl: String,
        accountDomain: String,
        encodedEmail: String,
        md5password: String,
        apiVersion: String,
        captchaToken: String?
    ): LoginResultJson

    fun loginByYandex(serverUrl: String, accountDomain: String, yandexIdResultCode: String, apiVersion: String): LoginResultJson

    fun loginByOidc(serverUrl: String, accountDomain: String, loginData: OpenIdConnectLoginData, apiVersion: String): OidcLoginResultJson

    fun requestCode(serverUrl: String, accountDomain: String, phone: String, apiVersion: String, captchaToken: String?): LoginResultJson

    /**
     * The two confirmCode overloads differ only in identifying the user by e-mail and password or
     * by phone; both carry the verificationCode.
     */
    fun confirmCode(
        serverUrl: String,
        accountDomain: String,
        encodedEmail: String,
        md5password: String,
        apiVersion: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginResultJson

    fun confirmCode(
        serverUrl: String,
        accountDomain: String,
        phone: String,
        apiVersion: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginResultJson

    fun logout(user: LearnUser)

    /**
     * Profile and account info are nullable results, and callers must handle null; getFeatures
     * always returns a reply object.
     */
    fun getProfileInfo(user: LearnUser): ProfileJson?

    fun getFeatures(user: LearnUser): FeaturesJson

    fun getAccountInfo(user: LearnUser): AccountInfoJson?
}
