/*
 * Contract that AccountApi implements for the account feature's server calls, so callers can
 * depend on this interface rather than on the object. Sign-in methods take a server URL and
 * account domain, while logout, profile and features take a signed-in LearnAccountData. The
 * overloads split by credential type: login takes a password or OpenID Connect data, and
 * confirmCode takes email and password or a phone number.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import com.torleno.islearn.feature_account_impl.repository.login.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.repository.login.oidc.OidcLoginResultJson

interface IAccountApi {

    /**
     * Returns either the server's auth method data or, when the server refuses the requested API
     * version, the versions it accepts. AccountApi throws a DomainException for a wrong URL.
     */
    fun getAuthMethod(serverUrl: String, accountDomain: String, apiVersions: String): GetAuthMethodResult

    @Throws(LearnAppException::class)
    fun login(serverUrl: String, accountDomain: String, encodedEmail: String, md5password: String, apiVersion: String): LoginResultJson

    @Throws(LearnAppException::class)
    fun login(serverUrl: String, accountDomain: String, loginData: OpenIdConnectLoginData, apiVersion: String): OidcLoginResultJson

    @Throws(LearnAppException::class)
    fun requestCode(serverUrl: String, accountDomain: String, phone: String, apiVersion: String): LoginResultJson

    @Throws(LearnAppException::class)
    fun confirmCode(serverUrl: String, accountDomain: String, encodedEmail: String, md5password: String, apiVersion: String, verificationCode: String): LoginResultJson

    @Throws(LearnAppException::class)
    fun confirmCode(serverUrl: String, accountDomain: String, phone: String, apiVersion: String, verificationCode: String): LoginResultJson

    @Throws(LearnAppException::class)
    fun logout(accountData: LearnAccountData)

    fun getProfileInfo(accountData: LearnAccountData): ProfileJson

    fun getFeatures(accountData: LearnAccountData): FeaturesJson

}
