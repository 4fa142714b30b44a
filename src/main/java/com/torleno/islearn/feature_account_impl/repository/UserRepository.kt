/*
 * Owns the signed-in user for the account feature. Reads go straight to UserStorage, sign-in calls
 * go to AccountRemoteStorage, and refreshes fetch the profile, features or account info through
 * AccountGateway and store them. Sign-in calls send the API versions string kept on the stored
 * user, which getAuthMethod writes, so that value should be set first. Refresh calls report
 * failure as a DomainError instead of throwing, while sign-in calls let their exceptions through.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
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
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOLoginDataJson
import com.torleno.islearn.feature_account_impl.storage.UserStorage
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The signed-in user: kept by UserStorage, signed in through AccountRemoteStorage and refreshed
 * from the portal. Every request runs on the io context.
 */
@FeatureScope
class UserRepository @Inject constructor(
    private val gateway: AccountGateway,
    private val userStorage: UserStorage,
    private val remoteStorage: AccountRemoteStorage,
    private val networkStateProvider: INetworkStateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val userMapper: LearnUserMapper,
    private val featuresMapper: FeaturesMapper
) : IUserRepository, ILoginRepository {

    /**
     * A copy-on-write list, so observers can be added on one thread while another notifies them;
     * each notification loop sees a fixed snapshot.
     */
    private val observers = CopyOnWriteArrayList<IAccountObserver>()

    override fun getUser(): LearnUser = userStorage.getUser()

    override fun getUserFlow(): Flow<LearnUser> = userStorage.getUserFlow()

    override fun getFeatures(): Features = userStorage.getUser().features

    override fun isAuthenticated(): Boolean = userStorage.isAccountExists()

    fun addObserver(observer: IAccountObserver) {
        observers += observer
    }

    /**
     * Observers run after the save, so any observer that reads getUser sees the new user.
     */
    override fun saveUser(user: LearnUser) {
        userStorage.save(user)
        observers.forEach { it.onAfterAccountSet() }
    }

    /**
     * Keeps credentials that a request manager renewed, and gives the user with them.
     */
    fun updateAuthorization(authorization: LearnAccountAuthorization): LearnUser {
        // Returns the user read back from storage after the update, not a locally built copy.
        userStorage.update(authorization)
        return userStorage.getUser()
    }

    /**
     * A null profile reply stores nothing but still counts as success, so the result is null.
     */
    override suspend fun requestProfileInfo(): DomainError? = request {
        gateway.getProfileInfo(getUser())?.let(userStorage::update)
    }

    /**
     * The features reply is mapped to domain Features before it is stored; a failure in either the
     * gateway or the mapper becomes the returned error.
     */
    override suspend fun requestFeatures(): DomainError? = request {
        userStorage.update(featuresMapper.map(gateway.getFeatures(getUser())))
    }

    suspend fun requestAccountInfo(): DomainError? = request {
        gateway.getAccountInfo(getUser())?.let(userStorage::update)
    }

    /**
     * Tells the portal (when online; a failure is only logged), then forgets the user.
     */
    suspend fun logout() = withContext(coroutineContextProvider.io) {
        // The user is read before observers run and before deletion, so the logout request still
        // has the credentials.
        val user = getUser()
        // An exception from an observer, such as the declared InterruptedException, ends logout
        // here and leaves the user stored.
        observers.forEach { it.onBeforeAccountDelete() }
        // No request is sent when offline or when the user holds no authorization; deletion still
        // follows.
        if (!networkStateProvider.isOffline() && user.authorization != LearnAccountAuthorization.None) {
            // runCatching keeps a failed logout request from stopping the local deletion below.
            runCatching { gateway.logout(user) }.onFailure(analyticsLogger::log)
        }
        userStorage.deleteAccount()
    }

    override suspend fun getAuthMethod(accountUrl: String, apiVersions: String): GetAuthMethodResult =
        withContext(coroutineContextProvider.io) {
            // also runs only if getAuthMethod returned, so a failed lookup leaves the stored
            // versions unchanged. A successful lookup makes versions() return apiVersions for the
            // logins that follow.
            remoteStorage.getAuthMethod(accountUrl, apiVersions)
                .also { userStorage.updateSupportedMAPIVersions(apiVersions) }
        }

    /**
     * Like the other sign-in calls, this returns or throws whatever remoteStorage does; nothing is
     * caught here, unlike in request.
     */
    suspend fun login(loginData: Md5PasswordLoginData): LoginByPasswordRepoResult = io {
        remoteStorage.login(loginData, versions())
    }

    override suspend fun login(loginData: PasswordLoginData, captchaToken: String?): LoginByPasswordRepoResult = io {
        remoteStorage.login(loginData, versions(), captchaToken)
    }

    override suspend fun confirmCode(loginData: PasswordLoginData, code: String, captchaToken: String?): LoginBy2FARepoResult =
        io { remoteStorage.confirmCode(loginData, versions(), code, captchaToken) }

    override suspend fun resendCode(loginData: PasswordLoginData, captchaToken: String?): ResendCodeRepoResult =
        io { remoteStorage.requestConfirmationCode(loginData, versions(), captchaToken) }

    override suspend fun requestCode(loginData: PhoneLoginData, captchaToken: String?): RequestCodeRepoResult =
        io { remoteStorage.requestConfirmationCode(loginData, versions(), captchaToken) }

    override suspend fun confirmCode(loginData: PhoneLoginData, code: String, captchaToken: String?): LoginByPhoneRepoResult =
        io { remoteStorage.confirmCode(loginData, versions(), code, captchaToken) }

    override suspend fun login(loginData: OpenIdConnectLoginData): LearnUser = io { remoteStorage.login(loginData, versions()) }

    override suspend fun login(loginData: LoginByYandexIdData): LearnUser = io { remoteStorage.login(loginData, versions()) }

    /**
     * loginData is JSON text parsed into SSOLoginDataJson; a status outside SUCCESSFUL_LOGIN
     * throws the exception LoginStatus gives for it, before any user is built.
     */
    override suspend fun login(ssoUrl: String, loginData: String): LearnUser = io {
        val json = Gson().fromJson(loginData, SSOLoginDataJson::class.java)
        val status = json.userData.status
        if (status !in LoginStatus.SUCCESSFUL_LOGIN) throw LoginStatus.asException(status)
        // The account URL comes from the SSO URL through toAccountDomainUrl, and the reply's
        // access token, refresh token and duration become SingleSignOn credentials; nothing is
        // stored here.
        userMapper.map(
            json = json.userData,
            requestUrl = AccountRemoteStorage.toAccountDomainUrl(ssoUrl),
            accountMobileApiVersions = versions(),
            auth = LearnAccountAuthorization.SingleSignOn(
                json.tokens.accessToken,
                json.tokens.refreshToken,
                json.tokens.durationInSec
            )
        )
    }

    /**
     * Reads the stored user each time, so it picks up the versions that getAuthMethod wrote.
     */
    private fun versions(): String = userStorage.getUser().supportedMAPIVersions

    /**
     * Runs a blocking call on the io context and returns its result or rethrows its exception.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(coroutineContextProvider.io) { block() }

    /**
     * Runs a request of the signed-in user; null when it went through, else its error.
     */
    private suspend fun request(block: () -> Unit): DomainError? = withContext(coroutineContextProvider.io) {
        // Exceptions are checked in order: LearnAuthException and DomainException each give their
        // own error, and any other Exception is logged and becomes UNKNOWN_ERROR.
        try {
            block()
            null
        } catch (e: LearnAuthException) {
            e.error
        } catch (e: DomainException) {
            e.error
        } catch (e: Exception) {
            analyticsLogger.log(e)
            DomainError.UNKNOWN_ERROR
        }
    }
}
