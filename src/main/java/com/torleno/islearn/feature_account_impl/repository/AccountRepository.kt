/*
 * Serves the signed-in account and runs each login flow. Reads of the account, features and
 * authorization go to the account storage, whose observable reports changes. Profile and features
 * refreshes fetch from the account API and write the result back to storage. Every login step
 * switches to the injected coroutine context and passes the supported API versions held in memory.
 * saveAccount copies those versions into the account it stores, so they should be saved before the
 * account is. Saving an account notifies the observer after the storage write, and deleting one
 * notifies it before the storage delete.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.google.gson.Gson
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountOptions
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.features.Features
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.LoginStatus
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OpenIdConnectLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.LoginByPhoneRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.LoginBy2FARepoResult
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ResendCodeRepoResult
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOLoginDataJson
import com.torleno.islearn.feature_account_impl.storage.IAccountStorage
import com.torleno.islearn.feature_account_impl.utils.account.LearnAccountOptionsUtils
import io.reactivex.Observable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Implements both the public account interface and the internal login interface, so one instance
 * backs account reads and every login step.
 */
internal class AccountRepository(
    private val observer: IAccountObserver,
    private val accountApi: IAccountApi,
    private val accountStorage: IAccountStorage,
    private val remoteStorage: IAccountRemoteStorage,
    private val coroutineContext: CoroutineContext,
    private val networkStateProvider: INetworkStateProvider
) : IAccountRepository, ILoginRepository {

    // Versions used for requests made before an account is stored
    private var mSupportedApiVersions = account.supportedMAPIVersions

    override val accountObservable: Observable<LearnAccountData>
        get() = accountStorage.accountObservable

    override val account: LearnAccountData
        get() = accountStorage.account

    override val isAuthenticated: Boolean
        get() = accountStorage.isAccountExists

    override val features: Features
        get() = accountStorage.features

    /**
     * Once an account is stored, options come from that account's versions. Before that, they come
     * from the in-memory field, so saveSupportedMAPIVersions only changes options while nobody is
     * authenticated.
     */
    override val options: LearnAccountOptions
        get() = if (isAuthenticated)
            LearnAccountOptionsUtils.getOptions(account.supportedMAPIVersions)
        else
            LearnAccountOptionsUtils.getOptions(mSupportedApiVersions)

    override fun saveAuthorization(authorization: LearnAccountAuthorization) =
        accountStorage.updateAuthorization(authorization)

    /**
     * Only updates memory. Nothing is persisted until saveAccount copies this value into the
     * stored account.
     */
    override fun saveSupportedMAPIVersions(versions: String) {
        mSupportedApiVersions = versions
    }

    override fun saveAccount(accountData: LearnAccountData) {
        // Whatever versions the caller's data carries are replaced. The stored account always gets
        // the value from the last saveSupportedMAPIVersions call, or the value read from storage
        // at construction.
        val data = accountData.copy(supportedMAPIVersions = mSupportedApiVersions)
        accountStorage.saveAccount(data)
        // Runs after the storage write, so listeners that read account see the new data.
        observer.onAfterAccountSet()
    }

    override fun requestProfileInfo() {
        // An exception from the fetch or from the storage update is printed and swallowed, so
        // callers get no signal. If the fetch fails, the stored profile is left as it was.
        try {
            val profileJson =
                RemoteExceptionHandler.invoke(networkStateProvider.isOffline) {
                    accountApi.getProfileInfo(account)
                }
            accountStorage.updateProfile(profileJson)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun requestFeatures() {
        // Same handling as the profile refresh: a failed fetch leaves the stored features
        // untouched, and the caller is not told.
        try {
            val featuresJson =
                RemoteExceptionHandler.invoke(networkStateProvider.isOffline) {
                    accountApi.getFeatures(account)
                }
            accountStorage.updateFeatures(featuresJson)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @Throws(InterruptedException::class)
    override fun deleteAccount() {
        // Captured before the storage delete because the logout request still needs this account's
        // data after local storage is cleared.
        val account = account
        // Observers run while the account still exists. Then the local copy is removed, and only
        // after that is the server logout sent. If the logout throws, the local account is already
        // gone.
        observer.onBeforeAccountDelete()
        accountStorage.deleteAccount()
        RemoteExceptionHandler.invoke(networkStateProvider.isOffline) {
            accountApi.logout(account)
        }
    }

    /**
     * This and each login call below run on coroutineContext and forward mSupportedApiVersions, so
     * the versions must be saved before the flow starts.
     */
    override suspend fun getAuthMethod(accountUrl: String): GetAuthMethodResult =
        withContext(coroutineContext) {
            remoteStorage.getAuthMethod(accountUrl, mSupportedApiVersions)
        }

    override suspend fun login(loginData: PasswordLoginData): LoginByPasswordRepoResult =
        withContext(coroutineContext) {
            remoteStorage.login(loginData, mSupportedApiVersions)
        }

    /**
     * The password and phone overloads are chosen by the login data type and return different
     * result types.
     */
    override suspend fun confirmCode(
        loginData: PasswordLoginData,
        confirmationCode: String
    ): LoginBy2FARepoResult =
        withContext(coroutineContext) {
            remoteStorage.confirmCode(loginData, mSupportedApiVersions, confirmationCode)
        }

    override suspend fun confirmCode(
        loginData: PhoneLoginData,
        confirmationCode: String
    ): LoginByPhoneRepoResult =
        withContext(coroutineContext) {
            remoteStorage.confirmCode(loginData, mSupportedApiVersions, confirmationCode)
        }

    override suspend fun requestConfirmationCode(loginData: PasswordLoginData): ResendCodeRepoResult =
        withContext(coroutineContext) {
            remoteStorage.requestConfirmationCode(loginData, mSupportedApiVersions)
        }

    override suspend fun requestConfirmationCode(loginData: PhoneLoginData): RequestCodeRepoResult =
        withContext(coroutineContext) {
            remoteStorage.requestConfirmationCode(loginData, mSupportedApiVersions)
        }

    override suspend fun login(loginData: OpenIdConnectLoginData): LearnAccountData =
        withContext(coroutineContext) {
            remoteStorage.login(loginData, mSupportedApiVersions)
        }

    /**
     * Builds the account from the JSON the SSO page hands back but does not save it. The caller
     * still has to pass the result to saveAccount.
     */
    override suspend fun login(ssoUrl: String, loginData: String): LearnAccountData =
        withContext(coroutineContext) {
            Timber.d("SSO login data json received")
            val json = Gson().fromJson(loginData, SSOLoginDataJson::class.java)
            val userDataJson = json.userData
            val fjson = userDataJson.features

            val loginStatus = userDataJson.status
            // Any status outside SUCCESSFUL_LOGIN aborts the login with the exception that
            // LoginStatus maps it to, before any URL is derived.
            if (!LoginStatus.SUCCESSFUL_LOGIN.contains(loginStatus)) {
                throw LoginStatus.asException(loginStatus)
            }

            // The domain is derived from the SSO address first, then combined with the user data
            // to give the account URL stored as domainUrl.
            val domainUrl = AccountRemoteStorage.toAccountDomainUrl(ssoUrl)
            val accountUrl = AccountRemoteStorage.getAccountUrl(userDataJson, domainUrl)

            // Each feature flag falls back to false when the features object is absent, and
            // experiments is true only if the list contains QUESTIONS_BANK.
            LearnAccountData(
                userId = userDataJson.userId,
                accountId = userDataJson.accountId,
                domainUrl = accountUrl,
                userName = userDataJson.name,
                userProfileUrl = userDataJson.profileUrl,
                userAvatarUrl = userDataJson.userAvatarUrl.orEmpty(),
                isGamificationEnabled = fjson?.isGamificationEnabled ?: false,
                isCatalogEnabled = fjson?.isCourseCatalogEnabled ?: false,
                supportedMAPIVersions = mSupportedApiVersions,
                authorization = LearnAccountAuthorization.SingleSignOn(
                    json.tokens.accessToken,
                    json.tokens.refreshToken,
                    json.tokens.durationInSec
                ),
                isTrainingsCatalogEnabled = fjson?.isTrainingsCatalogEnabled ?: false,
                isQuestionsAnswersEnabled = fjson?.isQuestionsAnswersEnabled ?: false,
                isResourcesBaseEnabled = fjson?.isResourcesBaseEnabled ?: false,
                isMessagingEnabled = fjson?.isMessagingEnabled ?: false,
                experiments = fjson?.experiments.orEmpty().contains(FeaturesJson.ExperimentJson.QUESTIONS_BANK),
                privacyPolicyStatus = userDataJson.privacyPolicyAccepted.let { isAccepted ->
                    when (isAccepted) {
                        // privacyPolicyAccepted is nullable here: true maps to ACCEPTED, false to
                        // NOT_ACCEPTED, and a missing value to DISABLED.
                        true -> PrivacyPolicyStatus.ACCEPTED
                        false -> PrivacyPolicyStatus.NOT_ACCEPTED
                        else -> PrivacyPolicyStatus.DISABLED
                    }
                }
            )
        }
}
