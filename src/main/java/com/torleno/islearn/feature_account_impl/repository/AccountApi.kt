/*
 * Builds and runs blocking AndroidNetworking calls for the account feature. It covers finding out
 * how a server signs users in, signing in by password, phone code or OpenID Connect, signing out,
 * and reading profile and feature flags. Sign-in calls take a server URL and account domain and
 * send credentials in headers added to BasicApi.baseHeaders. Calls for a signed-in account take
 * the URL, headers and tag from LearnAccountData. Profile and feature reads go through
 * BasicApi.accountRequestsManager, while logout is sent directly.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.getAccountHeaders
import com.torleno.islearn.coreremote.extensions.getAccountTag
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import com.torleno.islearn.feature_account_impl.repository.login.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.repository.login.oidc.OidcLoginResultJson

object AccountApi: IAccountApi {

    /**
     * Path suffixes that BasicApi.getUrl joins to a server URL. The account/login path serves
     * password sign-in, code request and both code confirmations, which differ only in the headers
     * they send.
     */
    private const val GET_LOGIN_METHOD_PART = "account/init"
    private const val PASSWORD_LOGIN_PART = "account/login"
    private const val LOGOUT_PART = "account/logout"
    private const val GET_PROFILE_PART = "user/profile_info"
    private const val GET_FEATURES_PART = "account/features"
    private const val OIDC_LOGIN_PART = "account/oidc/login"

    /**
     * Query parameter names for the OpenID Connect sign-in POST, filled from the fields of
     * OpenIdConnectLoginData.
     */
    private const val OIDC_CODE_KEY = "code"
    private const val OIDC_CODE_VERIFIER_KEY = "code_verifier"
    private const val OIDC_NONCE_KEY = "nonce"
    private const val OIDC_REDIRECT_URI_KEY = "redirect_uri"
    private const val OIDC_STATE_KEY = "state"

    /**
     * HTTP statuses checked only by getAuthMethod, where each becomes a result or an error before
     * asObject is reached.
     */
    private const val UNSUPPORTED_API_ERROR_CODE = 406
    private const val NOT_FOUND_ERROR_CODE = 404


    @Throws(LearnAppException::class)
    override fun getAuthMethod(serverUrl: String, accountDomain: String, apiVersions: String): GetAuthMethodResult =
        AndroidNetworking.get(BasicApi.getUrl(serverUrl, GET_LOGIN_METHOD_PART))
            .addPathParameter(null)
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-API-Version" to apiVersions
            ))
            .build()
            .executeForObject(GetAuthMethodResult.AuthMethodData::class.java)
            .run {
                // A missing OkHttp response is reported as ACCOUNT_WRONG_URL, the same error used
                // for a 404 and for an unparsable body.
                val response = okHttpResponse ?: throw DomainException(DomainError.ACCOUNT_WRONG_URL)
                when (response.code()) {
                    // Because run is inline, this return leaves getAuthMethod itself. It carries
                    // the versions the server lists in X-Accept-Versions, or an empty string if
                    // that header is absent.
                    UNSUPPORTED_API_ERROR_CODE -> return GetAuthMethodResult.UnsupportedApiVersion(
                        response.header("X-Accept-Versions") ?: ""
                    )
                    NOT_FOUND_ERROR_CODE -> throw DomainException(DomainError.ACCOUNT_WRONG_URL)
                    else -> {
                        // For any other status, error code 0 with detail parseError means the body
                        // could not be read as AuthMethodData, so the server URL is treated as
                        // wrong.
                        if (error?.errorCode == 0 && error?.errorDetail == "parseError") {
                            throw DomainException(DomainError.ACCOUNT_WRONG_URL)
                        }
                    }
                }
                // Reached only when none of the checks above threw or returned.
                return asObject()
            }

    /**
     * Password sign-in is a GET in which the email and password travel only in headers, sent
     * exactly as the caller passes them, with no encoding done here.
     */
    @Throws(LearnAppException::class)
    override fun login(serverUrl: String, accountDomain: String, encodedEmail: String, md5password: String, apiVersion: String) =
        AndroidNetworking.get(BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART))
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-Auth-Email-Or-Login" to encodedEmail,
                "X-Auth-Password" to md5password,
                "X-API-Version" to apiVersion
            ))
            .build()
            .executeForObject(LoginResultJson::class.java)
            .asObject<LoginResultJson>()

    /**
     * Unlike the other sign-in calls, this is a POST. The authorization values (code, verifier,
     * nonce, redirect URI, state) go in the query string rather than in headers.
     */
    @Throws(LearnAppException::class)
    override fun login(
        serverUrl: String,
        accountDomain: String,
        loginData: OpenIdConnectLoginData,
        apiVersion: String
    ): OidcLoginResultJson =
        AndroidNetworking.post(BasicApi.getUrl(serverUrl, OIDC_LOGIN_PART))
            .addQueryParameter(mapOf(
                OIDC_CODE_KEY to loginData.code,
                OIDC_CODE_VERIFIER_KEY to loginData.codeVerifier,
                OIDC_NONCE_KEY to loginData.nonce,
                OIDC_REDIRECT_URI_KEY to loginData.redirectUri,
                OIDC_STATE_KEY to loginData.state
            ))
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-API-Version" to apiVersion
            ))
            .build()
            .executeForObject(OidcLoginResultJson::class.java)
            .asObject()

    /**
     * Hits the same endpoint as password sign-in with only a phone header and no verification
     * code. The phone overload of confirmCode differs only by adding X-Auth-Verification-Code.
     */
    @Throws(LearnAppException::class)
    override fun requestCode(serverUrl: String, accountDomain: String, phone: String, apiVersion: String) =
        AndroidNetworking.get(BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART))
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-Auth-Phone-Number" to phone,
                "X-API-Version" to apiVersion
            ))
            .build()
            .executeForObject(LoginResultJson::class.java)
            .asObject<LoginResultJson>()

    /**
     * Same headers as password login, plus X-Auth-Verification-Code.
     */
    @Throws(LearnAppException::class)
    override fun confirmCode(serverUrl: String, accountDomain: String, encodedEmail: String, md5password: String, apiVersion: String, verificationCode: String) =
        AndroidNetworking.get(BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART))
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-Auth-Email-Or-Login" to encodedEmail,
                "X-Auth-Password" to md5password,
                "X-API-Version" to apiVersion,
                "X-Auth-Verification-Code" to verificationCode
            ))
            .build()
            .executeForObject(LoginResultJson::class.java)
            .asObject<LoginResultJson>()

    @Throws(LearnAppException::class)
    override fun confirmCode(serverUrl: String, accountDomain: String, phone: String, apiVersion: String, verificationCode: String) =
        AndroidNetworking.get(BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART))
            .addHeaders(BasicApi.baseHeaders + mapOf(
                "X-Auth-Domain" to accountDomain,
                "X-Auth-Phone-Number" to phone,
                "X-API-Version" to apiVersion,
                "X-Auth-Verification-Code" to verificationCode
            ))
            .build()
            .executeForObject(LoginResultJson::class.java)
            .asObject<LoginResultJson>()

    @Throws(LearnAppException::class)
    override fun logout (accountData: LearnAccountData) {
        // Sent directly rather than through accountRequestsManager, and its response is read as
        // Any and not used. The account tag groups the request with the account's other calls,
        // which AndroidNetworking can cancel by tag.
        AndroidNetworking.post(BasicApi.getUrl(accountData.accountUrl, LOGOUT_PART))
            .addHeaders(BasicApi.baseHeaders + getAccountHeaders(accountData))
            .setTag(getAccountTag(accountData))
            .build()
            .executeForObject(Any::class.java)
    }

    @Throws(LearnAppException::class)
    override fun getProfileInfo(accountData: LearnAccountData): ProfileJson = BasicApi.accountRequestsManager
        .request(accountData) {
            // The request is built from it, the account that accountRequestsManager passes to the
            // block, not from accountData directly. asObject is then applied to whatever request
            // returns.
            AndroidNetworking.get(BasicApi.getUrl(it.accountUrl, GET_PROFILE_PART))
                .addHeaders(BasicApi.baseHeaders + getAccountHeaders(it))
                .setTag(getAccountTag(it))
                .build()
                .executeForObject(ProfileJson::class.java)
        }.asObject()

    override fun getFeatures(accountData: LearnAccountData) = BasicApi.accountRequestsManager
        .request(accountData) {
            // Same pattern as getProfileInfo, with the body parsed as FeaturesJson.
            AndroidNetworking.get(BasicApi.getUrl(it.accountUrl, GET_FEATURES_PART))
                .addHeaders(BasicApi.baseHeaders + getAccountHeaders(it))
                .setTag(getAccountTag(it))
                .build()
                .executeForObject(FeaturesJson::class.java)
        }.asObject<FeaturesJson>()

}
