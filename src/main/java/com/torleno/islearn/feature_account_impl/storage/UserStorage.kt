package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.getBool
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_impl.domain.IContentSettings
import com.torleno.islearn.feature_account_impl.repository.GatewayMapper
import com.torleno.islearn.feature_account_impl.repository.asDomain
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson
import com.torleno.islearn.feature_account_impl.utils.UserLeaveStatusMapper
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.authChanged

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@FeatureScope
class UserStorage @Inject constructor(
    // General
    private val accountPreferences: AuthorizationPreferences,
    private val mapiVersionStorage: MAPIVersionStorage,

    // Content
    private val contentSettings: IContentSettings,
    private val dateProvider : SimpleCurrentDateProvider,

    // User
    private val featureStorage: FeatureStorage,
    private val userFieldStorage: UserFieldStorage,
    private val userPreferencesStorage: UserPreferencesStorage,
    private val userLeaveStatusMapper: UserLeaveStatusMapper
) : IUserStorage, IApiVersionObservable {

    /**
     * Seeded from storage when the object is built, so the flow has a value before any save or
     * update.
     */
    private val mUser: MutableStateFlow<LearnUser> = MutableStateFlow(
        restoreUser()
    )

    /**
     * Reads storage on every call instead of returning mUser.value, so it can show writes that
     * have not been notified yet.
     */
    override fun getUser(): LearnUser = restoreUser()

    override fun getUserFlow(): Flow<LearnUser> = mUser.asStateFlow()

    /**
     * "-1" is the value deleteAccount writes; save() writes the numeric id as text.
     */
    override fun isAccountExists(): Boolean = accountPreferences.getUserID() != "-1"

    /**
     * Every value is written before notifyAccountChanged, so the emitted user is complete.
     */
    override fun save(user: LearnUser) {
        // General
        mapiVersionStorage.setSupportedMobileApiVersions(user.supportedMAPIVersions)

        // Account
        accountPreferences.setLogin(user.login)
        accountPreferences.setAccountID(user.accountId)
        accountPreferences.setAccountUid(user.accountUid)
        accountPreferences.setAccountUrl(user.accountUrl)
        accountPreferences.setProfileUrl(user.profileUrl)
        accountPreferences.setUserID(user.id.toString())
        accountPreferences.setUserUID(user.uid)
        accountPreferences.setUserName(user.name)
        accountPreferences.setPrivacyPolicyStatus(user.privacyPolicyStatus)
        accountPreferences.setSupervisor(user.isSupervisor)
        accountPreferences.setParticipatesInAppraisalSession(user.participatesInAppraisalSession)
        accountPreferences.setCanManageTrainings(user.canManageTrainings)
        saveAuthorization(user.authorization)
        // Both refresh times are set to now on every save, whatever the authorization kind.
        accountPreferences.getTokenAuth().setLastRefreshTimeInSec(
            dateProvider.getCurrentDateInSec()
        )
        accountPreferences.setSsoLastRefreshTimeInSec(dateProvider.getCurrentDateInSec())

        // User
        featureStorage.save(user.features)
        notifyAccountChanged()
    }

    override fun deleteAccount() {
        // The breadcrumb is recorded before anything is cleared.
        BreadCrumb.authChanged(LearnAccountAuthorization.None)

        // General
        mapiVersionStorage.setSupportedMobileApiVersions("")

        // Content
        contentSettings.setContentTimeStamp(FULL_REFRESH_TIMESTAMP)

        // Resetting both timestamps to FULL_REFRESH_TIMESTAMP makes the next sync load the content
        // and catalog in full.
        contentSettings.setCatalogTimeStamp(FULL_REFRESH_TIMESTAMP)
        contentSettings.setAutoDownload(false)
        contentSettings.setAutoDeleteCompleted(false)

        // Account
        accountPreferences.setAccountID(
            -1
        )
        accountPreferences.setAccountUrl("")
        accountPreferences.setProfileUrl("")
        // Must stay "-1" so isAccountExists returns false after deletion.
        accountPreferences.setUserID("-1")
        accountPreferences.setUserUID(null)
        accountPreferences.setUserName("")
        accountPreferences.setPrivacyPolicyStatus(
            PrivacyPolicyStatus.DISABLED
        )
        accountPreferences.setSupervisor(false)
        accountPreferences.setParticipatesInAppraisalSession(false)
        accountPreferences.setCanManageTrainings(false)
        accountPreferences.setClassicPassword("")
        accountPreferences.setLogin("")

        // Clears the token fields, so restoreAuthorization can no longer build TokenAuth from
        // them.
        accountPreferences.getTokenAuth().clear()
        accountPreferences.setOidcAccessToken("")
        accountPreferences.setSsoAccessToken("")
        accountPreferences.setSsoRefreshToken("")
        accountPreferences.setSsoDurationInSec(0)
        accountPreferences.setSsoLastRefreshTimeInSec(0)
        accountPreferences.setAccountUid(null)

        // User
        featureStorage.clear()
        userFieldStorage.clear()
        userPreferencesStorage.clear()
        // Emits a user rebuilt from the cleared storage, with authorization None unless some
        // credential field is still non-blank.
        notifyAccountChanged()
    }

    /**
     * A null name or avatar is stored as an empty string. A null profileUrl or canManageTrainings
     * keeps the stored value instead.
     */
    override fun update(profileJson: ProfileJson) {
        accountPreferences.setUserUID(GatewayMapper.getUid(profileJson))
        accountPreferences.setUserName(profileJson.name ?: "")
        accountPreferences.setAvatarUrl(profileJson.userAvatarUrl ?: "")
        accountPreferences.setPrivacyPolicyStatus(GatewayMapper.getPrivacyPolicyStatus(profileJson))
        accountPreferences.setSupervisor(GatewayMapper.isSupervisor(profileJson))
        accountPreferences.setParticipatesInAppraisalSession(profileJson.getBool { participatesInAppraisalSessions })
        // A profile without profileUrl must not erase the one saved at login.
        accountPreferences.setProfileUrl(profileJson.profileUrl ?: accountPreferences.getProfileUrl())
        accountPreferences.setCanManageTrainings(profileJson.canManageTrainings ?: accountPreferences.getCanManageTrainings())

        userFieldStorage.update(profileJson.userFields)
        userPreferencesStorage.setJobTrainingObserver(profileJson.getBool { isJobTrainingObserver })
        userPreferencesStorage.setHasJobTrainingSessions(profileJson.getBool { hasJobTrainingSessions })
        userPreferencesStorage.setHasRemarkTestsEnrolled(profileJson.getBool { hasRemarkTestsEnrolled })
        userPreferencesStorage.setLeaveStatus(userLeaveStatusMapper.map(profileJson.leaveStatus))
        userPreferencesStorage.setCanCreateGroupChatFromSupervisorDashboard(
            profileJson.getBool { canCreateGroupChatFromSupervisorDashboard }
        )
        userPreferencesStorage.setCanCreateGroupChatFromMessenger(
            profileJson.getBool { canCreateGroupChatFromMessenger }
        )
        userPreferencesStorage.setAssignmentCurator(profileJson.getBool { isAssignmentCurator })
        userPreferencesStorage.setSupervisorPermissionLevel(GatewayMapper.getSupervisorPermissionLevel(profileJson.supervisorPermissionLevel))
        notifyAccountChanged()
    }

    override fun update(features: Features) {
        featureStorage.save(features)
        notifyAccountChanged()
    }

    override fun update(authorization: LearnAccountAuthorization) {
        saveAuthorization(authorization)
        notifyAccountChanged()
    }

    /**
     * Only the account uid and instance change; the other account fields stay as saved.
     */
    override fun update(accountInfo: AccountInfoJson) {
        accountPreferences.setAccountUid(accountInfo.id)
        accountPreferences.setAccountInstance(accountInfo.instance.asDomain())
        notifyAccountChanged()
    }

    override fun updateSupportedMAPIVersions(versions: String) {
        mapiVersionStorage.setSupportedMobileApiVersions(versions)
        notifyAccountChanged()
    }

    /**
     * Features are read first because the restored authorization depends on
     * isAuthenticationByTokens.
     */
    private fun restoreUser(): LearnUser {
        val features = featureStorage.get()
        return LearnUser(
            // An unparsable stored user id falls back to -1
            id = runCatching { accountPreferences.getUserID().toLong() }.getOrDefault(-1L),
            uid = accountPreferences.getUserUID(),
            accountId = accountPreferences.getAccountID(),
            accountUid = accountPreferences.getAccountUid(),
            accountUrl = accountPreferences.getAccountUrl(),
            instance = accountPreferences.getAccountInstance(),
            profileUrl = accountPreferences.getProfileUrl(),
            name = accountPreferences.getUserName(),
            login = accountPreferences.getLogin(),
            avatarUrl = accountPreferences.getAvatarUrl(),
            authorization = restoreAuthorization(features.isAuthenticationByTokens),
            supportedMAPIVersions = mapiVersionStorage.getSupportedMobileApiVersions(),
            features = features,
            privacyPolicyStatus = accountPreferences.getPrivacyPolicyStatus(),
            isSupervisor = accountPreferences.isSupervisor(),
            participatesInAppraisalSession = accountPreferences.getParticipatesInAppraisalSession(),
            userFields = userFieldStorage.get(),
            isJobTrainingObserver = userPreferencesStorage.isJobTrainingObserver(),
            hasJobTrainingSessions = userPreferencesStorage.getHasJobTrainingSessions(),
            hasRemarkTestsEnrolled = userPreferencesStorage.getHasRemarkTestsEnrolled(),
            leaveStatus = userPreferencesStorage.getLeaveStatus(),
            canCreateGroupChatFromMessenger = userPreferencesStorage.getCanCreateGroupChatFromMessenger(),
            canCreateGroupChatFromSupervisorDashboard = userPreferencesStorage.getCanCreateGroupChatFromSupervisorDashboard(),
            isAssignmentCurator = userPreferencesStorage.isAssignmentCurator(),
            supervisorPermissionLevel = userPreferencesStorage.getSupervisorPermissionLevel(),
            canManageTrainings = accountPreferences.getCanManageTrainings()
        )
    }

    /**
     * None writes nothing, so saving a user with None keeps whatever credentials were stored
     * before.
     */
    private fun saveAuthorization(authorization: LearnAccountAuthorization) {
        when (authorization) {
            LearnAccountAuthorization.None -> {
                // do nothing
            }
            is LearnAccountAuthorization.Classic -> {
                // For Classic this login overwrites the one save() wrote just before, because
                // saveAuthorization runs after setLogin.
                accountPreferences.setClassicPassword(authorization.md5Password)
                accountPreferences.setLogin(authorization.login)
            }
            is LearnAccountAuthorization.TokenAuth -> {
                val tokenAuth = accountPreferences.getTokenAuth()
                tokenAuth.setAccessToken(authorization.accessToken)
                tokenAuth.setRefreshToken(authorization.refreshToken)
                tokenAuth.setAccessTokenExpiresIn(authorization.accessTokenExpiresIn)
                tokenAuth.setRefreshTokenExpiresIn(authorization.refreshTokenExpiresIn)
                tokenAuth.setHasPassword(authorization.hasPassword)
            }
            is LearnAccountAuthorization.OpenIdConnect -> {
                accountPreferences.setOidcAccessToken(authorization.accessToken)
            }
            is LearnAccountAuthorization.SingleSignOn -> {
                accountPreferences.setSsoAccessToken(authorization.accessToken)
                accountPreferences.setSsoRefreshToken(authorization.refreshToken)
                accountPreferences.setSsoDurationInSec(authorization.tokenLifeTimeInSec)
            }
        }.exhaustive
    }

    /**
     * Kinds are tried in a fixed order: Classic, TokenAuth, OpenIdConnect, SingleSignOn, then
     * None. saveAuthorization never clears the other kinds' fields, so this order decides which
     * kind is restored when several are stored.
     */
    private fun restoreAuthorization(isAuthenticationByTokens: Boolean): LearnAccountAuthorization {
        val login = accountPreferences.getLogin()
        val password = accountPreferences.getClassicPassword()
        // When the features say tokens are used, a stored login and password are ignored and the
        // token kinds are tried instead.
        val isClassicSingleIn = login.isNotBlank() && password.isNotBlank() && !isAuthenticationByTokens

        return if (isClassicSingleIn) {
            return LearnAccountAuthorization.Classic(login, password)
        } else {
            val accessToken = accountPreferences.getTokenAuth().getAccessToken()
            val refreshToken = accountPreferences.getTokenAuth().getRefreshToken()

            // Both tokens must be non-blank; one without the other falls through to OpenIdConnect.
            if (!accessToken.isBlank() && !refreshToken.isBlank()) {
                LearnAccountAuthorization.TokenAuth(
                    accessToken,
                    refreshToken,
                    accountPreferences.getTokenAuth().getAccessTokenExpiresIn(),
                    accountPreferences.getTokenAuth().getRefreshTokenExpiresIn(),
                    accountPreferences.getTokenAuth().getHasPassword()
                )
            } else {
                val oidcAccessToken = accountPreferences.getOidcAccessToken()
                if (oidcAccessToken.isNotBlank()) {
                    LearnAccountAuthorization.OpenIdConnect(oidcAccessToken)
                } else {
                    val sso = accountPreferences.getSsoAccessToken()
                    val ssoRefresh = accountPreferences.getSsoRefreshToken()
                    val ssoDuration = accountPreferences.getSsoDurationInSec()
                    // Only the two tokens are checked; a zero duration still yields SingleSignOn.
                    if (sso.isNotBlank() && ssoRefresh.isNotBlank()) {
                        LearnAccountAuthorization.SingleSignOn(
                            sso,
                            ssoRefresh,
                            ssoDuration
                        )
                    } else {
                        LearnAccountAuthorization.None
                    }
                }
            }
        }
    }

    private fun notifyAccountChanged() {
        // The user is rebuilt from storage rather than from the argument, so subscribers see only
        // persisted state. A StateFlow skips values equal to the current one, and tryEmit on it
        // never fails.
        mUser.tryEmit(restoreUser())
    }

    companion object {
        /**
         * Stored as text, so the content settings take a string timestamp.
         */
        private const val FULL_REFRESH_TIMESTAMP = "0"
    }
}
