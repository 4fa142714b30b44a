/*
 * Makes the account-related HTTP calls with AndroidNetworking: finding the auth method, logging in
 * by password, Yandex ID or OIDC, requesting and confirming codes, logging out, and fetching
 * profile, features and account info. Each call joins a base URL with a fixed path from the
 * companion object and merges the shared base headers with call-specific ones. It then runs the
 * request synchronously with executeForObject and unwraps the parsed body with asObject. Only
 * getAuthMethod runs inside RemoteExceptionHandler and turns HTTP statuses into results or
 * DomainException. Profile and features go through the account request manager, which supplies the
 * user the request is built from.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.getRequestHeaders
import com.torleno.islearn.coreremote.extensions.getRequestTag
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import com.torleno.islearn.feature_account_impl.repository.login.init.GetAuthMethodResultJson
import com.torleno.islearn.feature_account_impl.repository.login.oidc.OidcLoginResultJson
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import okhttp3.Response

/**
 * Its only state is the injected network state provider, and only getAuthMethod uses it.
 */
@FeatureScope
class AccountGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider
) : IAccountGateway {
    @Throws(LearnAppException::class)
    override fun getAuthMethod(
        accountUrl: String,
        serverUrl: String,
        accountDomain: String,
        apiVersions: String
    ): GetAuthMethodResult {
        // The whole request runs inside RemoteExceptionHandler. The return@invoke below leaves
        // only this lambda, so its value becomes the method's result.
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            val url = BasicApi.getUrl(serverUrl, GET_LOGIN_METHOD_PART)
            val response = AndroidNetworking.get(url)
                .addPathParameter(null)
                .addHeaders(BasicApi.getBaseHeaders())
                .addHeaders(
                    mapOf(
                        "X-Auth-Domain" to accountDomain,
                        "X-API-Version" to apiVersions
                    )
                )
                .build()
                .executeForObject<GetAuthMethodResultJson>(GetAuthMethodResultJson::class.java)
            // updateApiVersion sees the response before any status check, so it runs for 406 and
            // 404 replies too.
            BasicApi.updateApiVersion(response)
            // A response with no underlying OkHttp response is reported as ACCOUNT_WRONG_URL
            // rather than parsed.
            val okHttpResponse: Response = response.okHttpResponse
                ?: throw DomainException(DomainError.ACCOUNT_WRONG_URL)
            // The server rejected the requested API version and reports the ones it accepts
            if (okHttpResponse.code() == 406) {
                // If the X-Accept-Versions header is absent, the result is still
                // ErrorInvalidApiVersion, carrying an empty string.
                val acceptVersions =
                    okHttpResponse.header("X-Accept-Versions") ?: ""
                return@invoke GetAuthMethodResult.ErrorInvalidApiVersion(acceptVersions)
            }
            // A 404 is mapped to the same ACCOUNT_WRONG_URL error as a missing response.
            if (okHttpResponse.code() == 404) {
                throw DomainException(DomainError.ACCOUNT_WRONG_URL)
            }
            // Error code 0 with detail parseError is how AndroidNetworking reports a body it could
            // not parse into GetAuthMethodResultJson. That case is also treated as a wrong account
            // URL.
            if (response.error != null && response.error.errorCode == 0
                && response.error.errorDetail == "parseError"
            ) {
                throw DomainException(DomainError.ACCOUNT_WRONG_URL)
            }
            // Only reached for statuses other than 406 and 404 with no parse error; asResult turns
            // the body into the domain result, given accountUrl.
            response.asObject<GetAuthMethodResultJson>()
                .asResult(accountUrl)
        }
    }

    /**
     * Credentials travel as headers on a GET, and encodedEmail and md5password are sent exactly as
     * received. There is no RemoteExceptionHandler here, so no status code is inspected before
     * unwrapping.
     */
    @Throws(LearnAppException::class)
    override fun login(
        serverUrl: String,
        accountDomain: String,
        encodedEmail: String,
        md5password: String,
        apiVersion: String,
        captchaToken: String?
    ): LoginResultJson {
        val url = BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART)
        // Mutable so that the optional captcha header can be added below.
        val params = mutableMapOf(
            "X-Auth-Domain" to accountDomain,
            "X-Auth-Email-Or-Login" to encodedEmail,
            "X-Auth-Password" to md5password,
            "X-API-Version" to apiVersion,
            "X-Auth-Device-OS" to "android"
        )

        // The captcha header is sent only when a token is given; null leaves it out entirely.
        if (captchaToken != null) {
            params["X-Auth-Recaptcha-Token"] = captchaToken
        }
        // In the + merge the right-hand map wins, so a call-specific header with the same name as
        // a base header overrides it.
        val response = AndroidNetworking.get(url)
            .addHeaders(BasicApi.getBaseHeaders() + params)
            .build()
            .executeForObject<LoginResultJson>(LoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * A POST carrying the Yandex result code as a header. Unlike the password login, it sends no
     * captcha or device OS header.
     */
    override fun loginByYandex(
        serverUrl: String,
        accountDomain: String,
        yandexIdResultCode: String,
        apiVersion: String
    ): LoginResultJson {
        val url = BasicApi.getUrl(serverUrl, YANDEX_ID_LOGIN_PART)

        val params = mapOf(
            "X-Auth-Domain" to accountDomain,
            "X-Auth-Yandex-Result-Code" to yandexIdResultCode,
            "X-API-Version" to apiVersion
        )
        val response = AndroidNetworking.post(url)
            .addHeaders(BasicApi.getBaseHeaders() + params)
            .build()
            .executeForObject<LoginResultJson>(LoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * The five OIDC fields from loginData go as query parameters, while domain and API version go
     * as headers. The body is parsed as OidcLoginResultJson, not LoginResultJson.
     */
    @Throws(LearnAppException::class)
    override fun loginByOidc(
        serverUrl: String,
        accountDomain: String,
        loginData: OpenIdConnectLoginData,
        apiVersion: String
    ): OidcLoginResultJson {
        val url = BasicApi.getUrl(serverUrl, OIDC_LOGIN_PART)

        val params = mapOf(
            OIDC_CODE_KEY to loginData.code,
            OIDC_CODE_VERIFIER_KEY to loginData.codeVerifier,
            OIDC_NONCE_KEY to loginData.nonce,
            OIDC_REDIRECT_URI_KEY to loginData.redirectUri,
            OIDC_STATE_KEY to loginData.state
        )

        val headers = mapOf(
            "X-Auth-Domain" to accountDomain,
            "X-API-Version" to apiVersion
        )

        val response = AndroidNetworking.post(url)
            .addQueryParameter(params)
            .addHeaders(BasicApi.getBaseHeaders() + headers)
            .build()
            .executeForObject<OidcLoginResultJson>(OidcLoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * Uses the same account/login path as login, but sends a phone number instead of email and
     * password. The phone confirmCode overload repeats these headers and adds
     * X-Auth-Verification-Code.
     */
    override fun requestCode(
        serverUrl: String,
        accountDomain: String,
        phone: String,
        apiVersion: String,
        captchaToken: String?
    ): LoginResultJson {
        val url = BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART)
        val params = mutableMapOf(
            "X-Auth-Domain" to accountDomain,
            "X-Auth-Phone-Number" to phone,
            "X-API-Version" to apiVersion,
            "X-Auth-Device-OS" to "android"
        )

        if (captchaToken != null) {
            params["X-Auth-Recaptcha-Token"] = captchaToken
        }
        val response = AndroidNetworking.get(url)
            .addHeaders(BasicApi.getBaseHeaders() + params)
            .build()
            .executeForObject<LoginResultJson>(LoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * Sends the password login headers plus X-Auth-Verification-Code to the same path, with the
     * captcha header again only when a token is given.
     */
    @Throws(LearnAppException::class)
    override fun confirmCode(
        serverUrl: String,
        accountDomain: String,
        encodedEmail: String,
        md5password: String,
        apiVersion: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginResultJson {
        val url = BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART)
        val params = mutableMapOf(
            "X-Auth-Domain" to accountDomain,
            "X-Auth-Email-Or-Login" to encodedEmail,
            "X-Auth-Password" to md5password,
            "X-API-Version" to apiVersion,
            "X-Auth-Verification-Code" to verificationCode,
            "X-Auth-Device-OS" to "android"
        )

        if (captchaToken != null) {
            params["X-Auth-Recaptcha-Token"] = captchaToken
        }
        val response = AndroidNetworking.get(url)
            .addHeaders(BasicApi.getBaseHeaders() + params)
            .build()
            .executeForObject<LoginResultJson>(LoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * Phone overload, told apart from the email one by its parameter list: it sends the
     * requestCode headers plus the verification code.
     */
    override fun confirmCode(
        serverUrl: String,
        accountDomain: String,
        phone: String,
        apiVersion: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginResultJson {
        val url = BasicApi.getUrl(serverUrl, PASSWORD_LOGIN_PART)
        val params = mutableMapOf(
            "X-Auth-Domain" to accountDomain,
            "X-Auth-Phone-Number" to phone,
            "X-API-Version" to apiVersion,
            "X-Auth-Verification-Code" to verificationCode,
            "X-Auth-Device-OS" to "android"
        )

        if (captchaToken != null) {
            params["X-Auth-Recaptcha-Token"] = captchaToken
        }
        val response = AndroidNetworking.get(url)
            .addHeaders(BasicApi.getBaseHeaders() + params)
            .build()
            .executeForObject<LoginResultJson>(LoginResultJson::class.java)
        return response.asObject()
    }

    /**
     * The response body is ignored. The request uses the user's own account URL and headers, and
     * setTag files it under the user's tag, by which AndroidNetworking can cancel requests.
     */
    @Throws(LearnAppException::class)
    override fun logout(user: LearnUser) {
        AndroidNetworking.post(BasicApi.getUrl(user.accountUrl, LOGOUT_PART))
            .addHeaders(BasicApi.getBaseHeaders() + user.getRequestHeaders())
            .setTag(user.getRequestTag())
            .build()
            .executeForObject<Any>(Any::class.java)
    }

    /**
     * The request is built from newUser, the user the request manager passes to the lambda. The
     * response is widened to ANResponse<Any> to fit the manager's signature, and the unwrapped
     * object is cast back to ProfileJson.
     */
    @Throws(LearnAppException::class)
    override fun getProfileInfo(user: LearnUser): ProfileJson? {
        return BasicApi.getAccountRequestManager().request { newUser: LearnUser ->
            AndroidNetworking.get(BasicApi.getUrl(newUser.accountUrl, GET_PROFILE_PART))
                .addHeaders(BasicApi.getBaseHeaders() + newUser.getRequestHeaders())
                .setTag(newUser.getRequestTag())
                .build()
                .executeForObject<ProfileJson>(ProfileJson::class.java) as ANResponse<Any>
        }.asObject() as ProfileJson
    }

    /**
     * Same request-manager pattern as getProfileInfo, against GET_FEATURES_PART, with the result
     * cast to FeaturesJson.
     */
    override fun getFeatures(user: LearnUser): FeaturesJson {
        return BasicApi.getAccountRequestManager().request { newUser: LearnUser ->
            AndroidNetworking.get(BasicApi.getUrl(newUser.accountUrl, GET_FEATURES_PART))
                .addHeaders(BasicApi.getBaseHeaders() + newUser.getRequestHeaders())
                .setTag(newUser.getRequestTag())
                .build()
                .executeForObject<FeaturesJson>(FeaturesJson::class.java) as ANResponse<Any>
        }.asObject() as FeaturesJson
    }

    /**
     * Hands the whole request to BasicApi.get with ACCOUNT_INFO_PART, unlike the calls above,
     * which build their requests here.
     */
    override fun getAccountInfo(user: LearnUser): AccountInfoJson? {
        return BasicApi.get<AccountInfoJson>(AccountInfoJson::class.java, ACCOUNT_INFO_PART)
    }

    /**
     * The paths are joined to a server or account base URL by BasicApi.getUrl.
     */
    companion object {
        private const val GET_LOGIN_METHOD_PART: String = "account/init"
        private const val PASSWORD_LOGIN_PART: String = "account/login"
        private const val YANDEX_ID_LOGIN_PART: String = "account/yandexid/login"
        private const val OIDC_LOGIN_PART: String = "account/oidc/login"
        private const val LOGOUT_PART: String = "account/logout"
        private const val GET_PROFILE_PART: String = "user/profile_info"
        private const val GET_FEATURES_PART: String = "account/features"
        private const val ACCOUNT_INFO_PART: String = "account/info"
        /**
         * Query parameter names for loginByOidc, one for each field read from
         * OpenIdConnectLoginData.
         */
        private const val OIDC_CODE_KEY: String = "code"
        private const val OIDC_CODE_VERIFIER_KEY: String = "code_verifier"
        private const val OIDC_NONCE_KEY: String = "nonce"
        private const val OIDC_REDIRECT_URI_KEY: String = "redirect_uri"
        private const val OIDC_STATE_KEY: String = "state"
    }
}
