/*
 * Turns the account sign-in flows (password, phone code, two-factor code, OpenID Connect and
 * Yandex ID) into gateway requests and maps each server reply onto a domain result or exception.
 * Each public method follows the same path: an optional offline and empty-field check, normalising
 * the account URL with toAccountDomainUrl, building the base URL and encoded domain name, picking
 * one API version with MAPIVersion.preferredFrom, and calling the gateway inside
 * RemoteExceptionHandler.invoke with the current offline flag. The numeric status of the reply
 * then selects a sealed result, or LoginStatus.asException turns it into a thrown error.
 * Successful replies go through LearnUserMapper via one of three private builders that attach a
 * classic, token or OpenID Connect authorization. The class keeps no mutable state of its own,
 * only its injected collaborators.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.crypto.CryptoUtils
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.LoginStatus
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
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import com.torleno.islearn.feature_account_impl.utils.server.ServerUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Имплементация [IAccountRemoteStorage].
 * Основная задача класса это предоставить функционал запросов с сервера
 * и обработки ошибок, чтобы в других классах была чистая логика.
 */
class AccountRemoteStorage @Inject constructor(
    private val gateway: AccountGateway,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val userMapper: LearnUserMapper
) : IAccountRemoteStorage {

    /**
     * Static helpers that need no injected collaborator, so other code can call them without an
     * instance.
     */
    companion object {
        /** Возвращает базовый URL компании (https://company.example/). */
        fun getAccountUrl(loginResultUser: LoginResultJson, requestUrl: String): String =
            ServerUtils.initBaseUrl(
                if (loginResultUser.status == 2 && loginResultUser.serverDomain != null) loginResultUser.serverDomain!! else requestUrl
            )

        /** Возвращает из https:\\company.example домен: https://company.example */
        fun toAccountDomainUrl(url: String): String =
            ServerUtils.removeLastSlashes(url.replace(":\\\\", "://"))
    }

    /**
     * Unlike the login methods, this never throws to the caller: every failure is logged and
     * returned as GetAuthMethodResult.Error.
     */
    override fun getAuthMethod(accountUrl: String, apiVersions: String): GetAuthMethodResult {
        return try {
            // The domain is normalised before either derived value is built, so both the base URL
            // and the encoded name come from the same cleaned string.
            val domain = toAccountDomainUrl(accountUrl)

            // Slashes are stripped after initBaseUrl here, while the login methods strip them from
            // the domain before calling initBaseUrl.
            val initBaseUrl = UrlUtils.removeLastSlashes(ServerUtils.initBaseUrl(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)

            RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
                val apiVersion = MAPIVersion.preferredFrom(apiVersions)
                // The raw accountUrl is passed along with the derived values, so the gateway
                // receives the user's original input as well.
                gateway.getAuthMethod(accountUrl, initBaseUrl, encodedDomainName, apiVersion.string)
            }
        } catch (e: DomainException) {
            // DomainException is caught first so its own error code reaches the result; any other
            // exception is still logged but reported as UNKNOWN_ERROR.
            analyticsLogger.log(e)
            GetAuthMethodResult.Error(e.error)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            GetAuthMethodResult.Error(DomainError.UNKNOWN_ERROR)
        }
    }

    override fun login(
        loginData: Md5PasswordLoginData,
        supportedApiVersions: String
    ): LoginByPasswordRepoResult {
        // Delegates with loginData and captchaToken left null, so if the server answers -9 the
        // shared login throws UNKNOWN_ERROR, because there is no PasswordLoginData to carry into
        // RequireSecurityCode.
        return login(
            loginData.accountUrl,
            loginData.login,
            loginData.md5Password,
            supportedApiVersions
        )
    }

    override fun login(
        loginData: PasswordLoginData,
        supportedApiVersions: String,
        captchaToken: String?
    ): LoginByPasswordRepoResult {
        // The plain password is passed through CryptoUtils.md5 here, so the shared login only ever
        // sees the md5Password value; loginData is kept for a possible second step.
        return login(
            loginData.accountUrl,
            loginData.login,
            CryptoUtils.md5(loginData.password),
            supportedApiVersions,
            loginData,
            captchaToken
        )
    }

    /**
     * Shared body of both password logins; it throws on offline state, empty fields, an unusable
     * -9 reply and any status not listed in its branches.
     */
    private fun login(
        accountUrl: String,
        login: String,
        md5Password: String,
        supportedApiVersions: String,
        loginData: PasswordLoginData? = null,
        captchaToken: String? = null
    ): LoginByPasswordRepoResult {
        // The value checked here is md5Password, so the empty-password check applies to the md5
        // value passed in, not to the raw password.
        checkLoginRequirements(accountUrl, login, md5Password)
        val domain = toAccountDomainUrl(accountUrl)

        // Everything that talks to the network runs inside the handler; the URL derivations are
        // also in the block, so anything they throw is run through the handler as well.
        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)
            val encodedLogin = UrlUtils.encodeURL(login)

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.login(
                initBaseUrl, encodedDomainName, encodedLogin, md5Password, apiVersion.string,
                captchaToken
            )
        }

        // Status mapping: -9 needs a verification code, -14 too many requests, -12 email not
        // found, -13 phone not found, -16 captcha needed, SUCCESSFUL_LOGIN builds the user, and
        // anything else is thrown.
        return when (data.status) {
            // требуется код подтверждения
            -9 -> {
                // A -9 reply can only go on to the code step when this call came from the
                // PasswordLoginData overload, since the result must carry that data.
                loginData ?: throw DomainException(DomainError.UNKNOWN_ERROR)
                // A -9 reply without verification settings is treated as an unknown error, not as
                // a code request.
                val settings = data.verification?.asAuthSettings()
                    ?: throw DomainException(DomainError.UNKNOWN_ERROR)
                LoginByPasswordRepoResult.RequireSecurityCode(
                    verificationSettings = settings,
                    data = loginData
                )
            }
            -14 -> LoginByPasswordRepoResult.TooManyRequests
            -12 -> LoginByPasswordRepoResult.EmailNotFound
            -13 -> LoginByPasswordRepoResult.PhoneNotFound
            -16 -> LoginByPasswordRepoResult.NeedCaptchaConfirmation(
                data.recaptchaSiteKey.orEmpty()
            )

            in LoginStatus.SUCCESSFUL_LOGIN -> {
                // Token authorization is used only when features exists and
                // isAuthenticationByTokens is exactly true; null features or a false or null flag
                // fall back to classic login and md5 password.
                val userData = data.features
                    ?.takeIf { it.isAuthenticationByTokens == true }
                    ?.let { asTokenAuthUser(data, domain, supportedApiVersions, true) }
                    ?: asClassicAuthUser(data, domain, supportedApiVersions, login, md5Password)

                // The login the user typed overwrites whatever login the mapper filled in from the
                // reply.
                LoginByPasswordRepoResult.Completed(userData.copy(login = login))
            }
            else -> throw LoginStatus.asException(data.status)
        }
    }

    /**
     * Second step of the password flow; it repeats the login credentials together with the code
     * the user entered.
     */
    override fun confirmCode(
        loginData: PasswordLoginData,
        supportedApiVersions: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginBy2FARepoResult {
        // Here the raw password is checked, so an empty PasswordLoginData.password fails before
        // any request with ACCOUNT_PASSWORD_EMPTY.
        checkLoginRequirements(loginData.accountUrl, loginData.login, loginData.password)
        val domain = toAccountDomainUrl(loginData.accountUrl)

        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)
            val encodedLogin = UrlUtils.encodeURL(loginData.login)

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            // The password is hashed again inside the request block, the same way the first login
            // step hashes it.
            gateway.confirmCode(
                initBaseUrl,
                encodedDomainName,
                encodedLogin,
                CryptoUtils.md5(loginData.password),
                apiVersion.string,
                verificationCode,
                captchaToken
            )
        }

        // -10 means a wrong code and -11 means no attempts are left; the other non-success codes
        // match the first password step.
        return when (data.status) {
            -10 -> LoginBy2FARepoResult.InvalidCode
            -12 -> LoginBy2FARepoResult.EmailNotFound
            -13 -> LoginBy2FARepoResult.PhoneNotFound
            -11 -> LoginBy2FARepoResult.NoAttemptsLeft
            -14 -> LoginBy2FARepoResult.TooManyRequests
            -16 -> LoginBy2FARepoResult.NeedCaptchaConfirmation(
                data.recaptchaSiteKey.orEmpty()
            )

            in LoginStatus.SUCCESSFUL_LOGIN -> {
                // Success after a code always builds a token user with hasPassword true, whatever
                // the features flag says, and, unlike password login, does not overwrite the
                // login.
                val userData =
                    asTokenAuthUser(data, domain, supportedApiVersions, true)
                LoginBy2FARepoResult.Completed(userData)
            }
            else -> throw LoginStatus.asException(data.status)
        }
    }

    /**
     * The phone flow runs no checkLoginRequirements, so an empty account URL or phone goes to the
     * server; the offline flag is still passed to the handler.
     */
    override fun confirmCode(
        loginData: PhoneLoginData,
        supportedApiVersions: String,
        verificationCode: String,
        captchaToken: String?
    ): LoginByPhoneRepoResult {
        val domain = toAccountDomainUrl(loginData.accountUrl)

        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.confirmCode(
                initBaseUrl,
                encodedDomainName,
                loginData.phone,
                apiVersion.string,
                verificationCode,
                captchaToken
            )
        }

        // Phone confirmation has no -12 branch, so that status falls through to the thrown
        // exception.
        return when (data.status) {
            -13 -> LoginByPhoneRepoResult.PhoneNotFound
            -14 -> LoginByPhoneRepoResult.TooManyRequests
            -10 -> LoginByPhoneRepoResult.InvalidCode
            -11 -> LoginByPhoneRepoResult.NoAttemptsLeft
            -16 -> LoginByPhoneRepoResult.NeedCaptchaConfirmation(
                data.recaptchaSiteKey.orEmpty()
            )
            in LoginStatus.SUCCESSFUL_LOGIN -> {
                // hasPassword is false because the account was entered by phone code, not by
                // password.
                val userData = asTokenAuthUser(data, domain, supportedApiVersions, false)
                LoginByPhoneRepoResult.Success(userData)
            }
            else -> throw LoginStatus.asException(data.status)
        }
    }

    /**
     * A resend is sent as a repeat of the password login request; the server replies -9 with fresh
     * settings when it sends a new code.
     */
    override fun requestConfirmationCode(
        loginData: PasswordLoginData,
        supportedApiVersions: String,
        captchaToken: String?
    ): ResendCodeRepoResult {
        checkLoginRequirements(loginData.accountUrl, loginData.login, loginData.password)
        val domain = toAccountDomainUrl(loginData.accountUrl)
        // Hashed once, outside the request block, so the same value goes into the request and, on
        // success, into the classic authorization.
        val md5Password = CryptoUtils.md5(loginData.password)

        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)
            val encodedLogin = UrlUtils.encodeURL(loginData.login)

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.login(
                initBaseUrl, encodedDomainName,
                encodedLogin, md5Password,
                apiVersion.string,
                captchaToken
            )
        }

        // Here -12 and -13 become UnknownError, and -14 has no branch of its own, so it reaches
        // the thrown exception.
        return when (data.status) {
            -12,
            -13 -> ResendCodeRepoResult.UnknownError

            -16 -> ResendCodeRepoResult.NeedCaptchaConfirmation(
                data.recaptchaSiteKey.orEmpty()
            )

            -9 -> {
                // A missing verification block returns UnknownError from the whole method, not an
                // exception as in the first login step.
                val settings = data.verification?.asAuthSettings()
                    ?: return ResendCodeRepoResult.UnknownError
                ResendCodeRepoResult.ResendCompleted(settings)
            }

            in LoginStatus.SUCCESSFUL_LOGIN -> {
                // Same token-or-classic choice as the password login: a direct success on resend
                // completes sign-in instead of sending a code.
                val user = data.features
                    ?.takeIf { it.isAuthenticationByTokens == true }
                    ?.let { asTokenAuthUser(data, domain, supportedApiVersions, true) }
                    ?: asClassicAuthUser(data, domain, supportedApiVersions, loginData.login, md5Password)
                ResendCodeRepoResult.LoginCompleted(user)
            }
            else -> throw LoginStatus.asException(data.status)
        }
    }

    /**
     * Asks the server to send a code to the phone; the reply's settings feed the later phone
     * confirmCode.
     */
    override fun requestConfirmationCode(
        loginData: PhoneLoginData,
        supportedApiVersions: String,
        captchaToken: String?
    ): RequestCodeRepoResult {
        val domain = toAccountDomainUrl(loginData.accountUrl)

        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val encodedDomainName = UrlUtils.getEncodedDomainName(domain)

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.requestCode(
                initBaseUrl, encodedDomainName, loginData.phone,
                apiVersion.string,
                captchaToken
            )
        }

        // In this flow -1 means the phone was not found and -13 that the user has no phone, which
        // is not how -13 reads in the other methods.
        return when (data.status) {
            -1 -> RequestCodeRepoResult.PhoneNotFound
            -16 -> RequestCodeRepoResult.NeedCaptchaConfirmation(
                data.recaptchaSiteKey.orEmpty()
            )
            -14 -> RequestCodeRepoResult.TooManyRequests
            // код отправлен, ожидается подтверждение
            -9 -> {
                val settings = data.verification?.asAuthSettings()
                    ?: return RequestCodeRepoResult.Error(DomainError.UNKNOWN_ERROR)
                RequestCodeRepoResult.Success(settings)
            }
            -13 -> RequestCodeRepoResult.UserHasNoPhone
            else -> RequestCodeRepoResult.Error(LoginStatus.asException(data.status).error)
        }
    }

    /**
     * OpenID Connect sign-in returns the LearnUser directly or throws; it has no sealed result
     * type.
     */
    override fun login(loginData: OpenIdConnectLoginData, supportedApiVersions: String): LearnUser {
        checkLoginRequirements(loginData)

        val domain = toAccountDomainUrl(loginData.accountUrl)
        // The encoded domain name is built outside the handler, so anything it throws is not
        // passed through RemoteExceptionHandler.
        val encodedDomainName = UrlUtils.getEncodedDomainName(domain)
        val data = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))

            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.loginByOidc(initBaseUrl, encodedDomainName, loginData, apiVersion.string)
        }

        val result = data.userData
        // The status sits in the nested userData, while the error text and access token sit on the
        // outer reply.
        when {
            result.status in LoginStatus.SUCCESSFUL_LOGIN -> Unit
            // A status of 0 with a non-empty error string becomes CANT_LOGIN; status 0 with an
            // empty error falls to asException.
            result.status == 0 && data.error.isNotEmpty() ->
                throw LearnAuthException(DomainError.CANT_LOGIN)
            else -> throw LoginStatus.asException(result.status)
        }
        // The access token comes from the outer reply, not from userData.tokens, and is the only
        // credential stored.
        return asOidcAuthUser(result, domain, supportedApiVersions, data.accessToken)
    }

    /**
     * Returns the user or throws; there is no empty URL check, but the offline state is checked
     * before any URL work.
     */
    override fun login(data: LoginByYandexIdData, supportedApiVersions: String): LearnUser {
        if (networkStateProvider.isOffline()) {
            throw LearnAuthException(DomainError.NO_INTERNET)
        }
        val domain = toAccountDomainUrl(data.accountUrl)
        val encodedDomainName = UrlUtils.getEncodedDomainName(domain)
        val json = RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            val initBaseUrl = ServerUtils.initBaseUrl(UrlUtils.removeLastSlashes(domain))
            val apiVersion = MAPIVersion.preferredFrom(supportedApiVersions)
            gateway.loginByYandex(
                serverUrl = initBaseUrl,
                accountDomain = encodedDomainName,
                yandexIdResultCode = data.resultCode,
                apiVersion = apiVersion.string
            )
        }
        // Only success is handled; every other status, including captcha or rate-limit codes, is
        // thrown.
        return when (json.status) {
            in LoginStatus.SUCCESSFUL_LOGIN -> asTokenAuthUser(
                json = json,
                requestUrl = domain,
                accountMobileApiVersions = supportedApiVersions,
                hasPassword = false
            )
            else -> throw LoginStatus.asException(json.status)
        }
    }

    /**
     * Order matters: offline is checked first, so an offline call with an empty URL reports
     * NO_INTERNET and not ACCOUNT_URL_INCORRECT.
     */
    private fun checkLoginRequirements(url: String, email: String, pass: String) {
        if (networkStateProvider.isOffline())
            throw LearnAuthException(DomainError.NO_INTERNET)

        if (url.isEmpty()) throw LearnAuthException(DomainError.ACCOUNT_URL_INCORRECT)
        if (email.isEmpty()) throw LearnAuthException(DomainError.ACCOUNT_EMAIL_INCORRECT)
        if (pass.isEmpty()) throw LearnAuthException(DomainError.ACCOUNT_PASSWORD_EMPTY)
    }

    /**
     * OIDC needs only a reachable network and a non-empty account URL; its other fields are not
     * checked here.
     */
    private fun checkLoginRequirements(openIdConnectLoginData: OpenIdConnectLoginData) {
        if (networkStateProvider.isOffline()) {
            throw LearnAuthException(DomainError.NO_INTERNET)
        }

        if (openIdConnectLoginData.accountUrl.isEmpty()) {
            throw LearnAuthException(DomainError.ACCOUNT_URL_INCORRECT)
        }
    }

    private fun asOidcAuthUser(
        json: LoginResultJson,
        requestUrl: String,
        accountMobileApiVersions: String,
        accessToken: String
    ): LearnUser {
        return userMapper.map(
            json = json,
            requestUrl = requestUrl,
            accountMobileApiVersions = accountMobileApiVersions,
            auth = LearnAccountAuthorization.OpenIdConnect(accessToken)
        )
    }

    /**
     * Keeps the login and md5 password as the stored credentials of the classic authorization.
     */
    private fun asClassicAuthUser(
        json: LoginResultJson,
        requestUrl: String,
        accountMobileApiVersions: String,
        email: String,
        md5Password: String
    ): LearnUser {
        return userMapper.map(
            json = json,
            requestUrl = requestUrl,
            accountMobileApiVersions = accountMobileApiVersions,
            auth = LearnAccountAuthorization.Classic(
                login = email,
                md5Password = md5Password
            )
        )
    }

    /**
     * Missing tokens are not an error: a reply without tokens yields empty token strings and
     * expiry values of 0L.
     */
    private fun asTokenAuthUser(
        json: LoginResultJson,
        requestUrl: String,
        accountMobileApiVersions: String,
        hasPassword: Boolean
    ): LearnUser {
        return userMapper.map(
            json = json,
            requestUrl = requestUrl,
            accountMobileApiVersions = accountMobileApiVersions,
            auth = LearnAccountAuthorization.TokenAuth(
                accessToken = json.tokens?.accessToken.orEmpty(),
                refreshToken = json.tokens?.refreshToken.orEmpty(),
                accessTokenExpiresIn = json.tokens?.accessTokenExpiresIn ?: 0L,
                refreshTokenExpiresIn = json.tokens?.refreshTokenExpiresIn ?: 0L,
                hasPassword = hasPassword
            )
        )
    }
}
