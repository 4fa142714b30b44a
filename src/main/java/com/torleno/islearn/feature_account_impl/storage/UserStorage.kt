/*
 * Keeps the signed-in learner's account in several preference stores and rebuilds a LearnUser from
 * them. Each public write method (save, the update overloads, updateSupportedMAPIVersions and
 * deleteAccount) writes its fields to the stores and then calls notifyAccountChanged. That call
 * reads everything back through restoreUser and pushes the result into a StateFlow. getUser
 * rebuilds the user from storage on each call, while getUserFlow hands out the last snapshot
 * pushed. Each kind of authorization has its own storage slots, and restoreAuthorization picks one
 * kind by a fixed priority order.
 */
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
     * The flow is seeded from storage when the object is built, so a collector gets the stored
     * user at once, even before any write.
     */
    private val mUser: MutableStateFlow<LearnUser> = MutableStateFlow(
        restoreUser()
    )

    /**
     * Builds a fresh LearnUser from the stores instead of reading mUser.value.
     */
    override fun getUser(): LearnUser = restoreUser()

    override fun getUserFlow(): Flow<LearnUser> = mUser.asStateFlow()

    /**
     * deleteAccount writes the string "-1", so this returns false after a delete until save stores
     * a real id.
     */
    override fun isAccountExists(): Boolean = accountPreferences.userID != "-1"

    /**
     * Writes the MAPI versions, the account fields, the authorization and the features. The
     * avatar, the account instance, the user fields and the user preferences are not written here;
     * they come only from the update overloads.
     */
    override fun save(user: LearnUser) {
        // General
        mapiVersionStorage.supportedMobileApiVersions = user.supportedMAPIVersions

        // Account
        accountPreferences.login = user.login
        accountPreferences.accountID = user.accountId
        accountPreferences.accountUid = user.accountUid
        accountPreferences.accountUrl = user.accountUrl
        accountPreferences.profileUrl = user.profileUrl
        accountPreferences.userID = user.id.toString()
        accountPreferences.userUID = user.uid
        accountPreferences.userName = user.name
        accountPreferences.privacyPolicyStatus = user.privacyPolicyStatus
        accountPreferences.isSupervisor = user.isSupervisor
        accountPreferences.participatesInAppraisalSession = user.participatesInAppraisalSession
        accountPreferences.canManageTrainings = user.canManageTrainings
        // For LearnAccountAuthorization.None nothing is written, so credentials already stored
        // stay in place.
        saveAuthorization(user.authorization)
        // Both refresh times are set to now whichever authorization kind was saved.
        accountPreferences.tokenAuth.lastRefreshTimeInSec = dateProvider.getCurrentDateInSec()
        accountPreferences.ssoLastRefreshTimeInSec = dateProvider.getCurrentDateInSec()

        // User
        featureStorage.save(user.features)
        // Runs after every write above, so the emitted user holds all of them.
        notifyAccountChanged()
    }

    override fun deleteAccount() {
        // The breadcrumb is logged before any stored value is cleared.
        BreadCrumb.authChanged(LearnAccountAuthorization.None)

        // General
        mapiVersionStorage.supportedMobileApiVersions = ""

        // Content
        contentSettings.contentTimeStamp = FULL_REFRESH_TIMESTAMP

        // The content and catalog timestamps both go back to FULL_REFRESH_TIMESTAMP.
        contentSettings.catalogTimeStamp = FULL_REFRESH_TIMESTAMP
        contentSettings.autoDownload = false
        contentSettings.autoDeleteCompleted = false

        // Account
        accountPreferences.accountID = -1
        accountPreferences.accountUrl = ""
        accountPreferences.profileUrl = ""
        accountPreferences.avatarUrl = ""
        // "-1" makes isAccountExists return false, and restoreUser parses it to id -1.
        accountPreferences.userID = "-1"
        accountPreferences.userUID = null
        accountPreferences.userName = ""
        accountPreferences.privacyPolicyStatus = PrivacyPolicyStatus.DISABLED
        accountPreferences.isSupervisor = false
        accountPreferences.participatesInAppraisalSession = false
        accountPreferences.canManageTrainings = false
        // With login and password blank, restoreAuthorization can no longer choose Classic.
        accountPreferences.classicPassword = ""
        accountPreferences.login = ""

        // Clearing the token, OIDC and SSO slots leaves every branch of restoreAuthorization with
        // blank values, so it returns None.
        accountPreferences.tokenAuth.clear()
        accountPreferences.oidcAccessToken = ""
        accountPreferences.ssoAccessToken = ""
        accountPreferences.ssoRefreshToken = ""
        accountPreferences.ssoDurationInSec = 0
        accountPreferences.ssoLastRefreshTimeInSec = 0
        accountPreferences.accountUid = null

        // User
        featureStorage.clear()
        userFieldStorage.clear()
        userPreferencesStorage.clear()
        // Called last, so subscribers get the fully cleared user once rather than partial states.
        notifyAccountChanged()
    }

    /**
     * A null name or avatar URL is stored as an empty string. A null profileUrl or
     * canManageTrainings keeps the stored value instead. For example, a profile with name null and
     * profileUrl null clears the name but leaves the old profile URL.
     */
    override fun update(profileJson: ProfileJson) {
        accountPreferences.userUID = GatewayMapper.getUid(profileJson)
        accountPreferences.userName = profileJson.name ?: ""
        accountPreferences.avatarUrl = profileJson.userAvatarUrl ?: ""
        accountPreferences.privacyPolicyStatus = GatewayMapper.getPrivacyPolicyStatus(profileJson)
        accountPreferences.isSupervisor = GatewayMapper.isSupervisor(profileJson)
        accountPreferences.participatesInAppraisalSession = profileJson.getBool { participatesInAppraisalSessions }
        accountPreferences.profileUrl = profileJson.profileUrl ?: accountPreferences.profileUrl
        accountPreferences.canManageTrainings = profileJson.canManageTrainings ?: accountPreferences.canManageTrainings

        // The user fields are handed whole to userFieldStorage.update; how they merge with stored
        // fields is decided there.
        userFieldStorage.update(profileJson.userFields)
        userPreferencesStorage.isJobTrainingObserver = profileJson.getBool { isJobTrainingObserver }
        userPreferencesStorage.hasJobTrainingSessions = profileJson.getBool { hasJobTrainingSessions }
        userPreferencesStorage.hasRemarkTestsEnrolled = profileJson.getBool { hasRemarkTestsEnrolled }
        // The raw leave status is mapped through userLeaveStatusMapper before it is stored.
        userPreferencesStorage.leaveStatus = userLeaveStatusMapper.map(profileJson.leaveStatus)
        userPreferencesStorage.canCreateGroupChatFromSupervisorDashboard = profileJson.getBool { canCreateGroupChatFromSupervisorDashboard }
        userPreferencesStorage.canCreateGroupChatFromMessenger = profileJson.getBool { canCreateGroupChatFromMessenger }
        userPreferencesStorage.isAssignmentCurator = profileJson.getBool { isAssignmentCurator }
        // The raw supervisor permission level is mapped by GatewayMapper before it is stored.
        userPreferencesStorage.supervisorPermissionLevel = GatewayMapper.getSupervisorPermissionLevel(profileJson.supervisorPermissionLevel)
        notifyAccountChanged()
    }

    /**
     * Changing the features can change which authorization is restored, because
     * isAuthenticationByTokens decides whether Classic is considered.
     */
    override fun update(features: Features) {
        featureStorage.save(features)
        notifyAccountChanged()
    }

    override fun update(authorization: LearnAccountAuthorization) {
        saveAuthorization(authorization)
        notifyAccountChanged()
    }

    /**
     * Within this class, only this method writes accountInstance.
     */
    override fun update(accountInfo: AccountInfoJson) {
        accountPreferences.accountUid = accountInfo.id
        accountPreferences.accountInstance = accountInfo.instance.asDomain()
        notifyAccountChanged()
    }

    /**
     * Only the versions string changes; the flow still gets a full rebuilt user.
     */
    override fun updateSupportedMAPIVersions(versions: String) {
        mapiVersionStorage.supportedMobileApiVersions = versions
        notifyAccountChanged()
    }

    /**
     * The features are read once and reused, both for the features field and for the token flag
     * passed to restoreAuthorization.
     */
    private fun restoreUser(): LearnUser {
        val features = featureStorage.get()
        return LearnUser(
            // An unparsable stored user id falls back to -1
            id = runCatching { accountPreferences.userID.toLong() }.getOrDefault(-1L),
            uid = accountPreferences.userUID,
            accountId = accountPreferences.accountID,
            accountUid = accountPreferences.accountUid,
            accountUrl = accountPreferences.accountUrl,
            accountInstance = accountPreferences.accountInstance,
            profileUrl = accountPreferences.profileUrl,
            name = accountPreferences.userName,
            login = accountPreferences.login,
            avatarUrl = accountPreferences.avatarUrl,
            authorization = restoreAuthorization(features.isAuthenticationByTokens),
            supportedMAPIVersions = mapiVersionStorage.supportedMobileApiVersions,
            features = features,
            privacyPolicyStatus = accountPreferences.privacyPolicyStatus,
            isSupervisor = accountPreferences.isSupervisor,
            participatesInAppraisalSession = accountPreferences.participatesInAppraisalSession,
            fields = userFieldStorage.get(),
            isJobTrainingObserver = userPreferencesStorage.isJobTrainingObserver,
            hasJobTrainingSessions = userPreferencesStorage.hasJobTrainingSessions,
            hasRemarkTestsEnrolled = userPreferencesStorage.hasRemarkTestsEnrolled,
            leaveStatus = userPreferencesStorage.leaveStatus,
            canCreateGroupChatFromMessenger = userPreferencesStorage.canCreateGroupChatFromMessenger,
            canCreateGroupChatFromSupervisorDashboard = userPreferencesStorage.canCreateGroupChatFromSupervisorDashboard,
            isAssignmentCurator = userPreferencesStorage.isAssignmentCurator,
            supervisorPermissionLevel = userPreferencesStorage.supervisorPermissionLevel,
            canManageTrainings = accountPreferences.canManageTrainings
        )
    }

    /**
     * Each kind writes only its own slots and leaves the others as they are. So
     * restoreAuthorization can later find older credentials of a higher-priority kind that are
     * still stored.
     */
    private fun saveAuthorization(authorization: LearnAccountAuthorization) {
        when (authorization) {
            LearnAccountAuthorization.None -> {
                // do nothing
            }
            is LearnAccountAuthorization.Classic -> {
                // The md5Password value is stored under classicPassword, and restoreAuthorization
                // reads it back from there.
                accountPreferences.classicPassword = authorization.md5Password
                accountPreferences.login = authorization.login
            }
            is LearnAccountAuthorization.TokenAuth -> {
                // Each field is set on the tokenAuth object that accountPreferences returns.
                val tokenAuth = accountPreferences.tokenAuth
                tokenAuth.accessToken = authorization.accessToken
                tokenAuth.refreshToken = authorization.refreshToken
                tokenAuth.accessTokenExpiresIn = authorization.accessTokenExpiresIn
                tokenAuth.refreshTokenExpiresIn = authorization.refreshTokenExpiresIn
                tokenAuth.hasPassword = authorization.hasPassword
            }
            is LearnAccountAuthorization.OpenIdConnect -> {
                accountPreferences.oidcAccessToken = authorization.accessToken
            }
            is LearnAccountAuthorization.SingleSignOn -> {
                accountPreferences.ssoAccessToken = authorization.accessToken
                accountPreferences.ssoRefreshToken = authorization.refreshToken
                // tokenLifeTimeInSec is stored as ssoDurationInSec.
                accountPreferences.ssoDurationInSec = authorization.tokenLifeTimeInSec
            }
        }.exhaustive
    }

    /**
     * Tries the kinds in this order: Classic, then TokenAuth, then OpenIdConnect, then
     * SingleSignOn, and otherwise None. Example: login "a", password "b", token flag true, and
     * both tokens stored gives TokenAuth. With the flag false, the same data gives Classic.
     */
    private fun restoreAuthorization(isAuthenticationByTokens: Boolean): LearnAccountAuthorization {
        val login = accountPreferences.login
        val password = accountPreferences.classicPassword
        // When the features say authentication is by tokens, stored classic credentials are
        // ignored, even if both are non-blank.
        val isClassicSingleIn = login.isNotBlank() && password.isNotBlank() && !isAuthenticationByTokens

        return if (isClassicSingleIn) {
            return LearnAccountAuthorization.Classic(login, password)
        } else {
            val accessToken = accountPreferences.tokenAuth.accessToken
            val refreshToken = accountPreferences.tokenAuth.refreshToken

            // Both tokens must be non-blank; an access token alone falls through to OIDC.
            if (!accessToken.isBlank() && !refreshToken.isBlank()) {
                LearnAccountAuthorization.TokenAuth(
                    accessToken,
                    refreshToken,
                    accountPreferences.tokenAuth.accessTokenExpiresIn,
                    accountPreferences.tokenAuth.refreshTokenExpiresIn,
                    accountPreferences.tokenAuth.hasPassword
                )
            } else {
                val oidcAccessToken = accountPreferences.oidcAccessToken
                // The OIDC branch needs only a non-blank access token.
                if (oidcAccessToken.isNotBlank()) {
                    LearnAccountAuthorization.OpenIdConnect(oidcAccessToken)
                } else {
                    val sso = accountPreferences.ssoAccessToken
                    val ssoRefresh = accountPreferences.ssoRefreshToken
                    // The duration is read before the check but is used only when both SSO tokens
                    // are present.
                    val ssoDuration = accountPreferences.ssoDurationInSec
                    if (sso.isNotBlank() && ssoRefresh.isNotBlank()) {
                        LearnAccountAuthorization.SingleSignOn(
                            sso,
                            ssoRefresh,
                            ssoDuration
                        )
                    } else {
                        // Reached when no slot holds usable credentials, as after deleteAccount.
                        LearnAccountAuthorization.None
                    }
                }
            }
        }
    }

    @Synchronized
    private fun notifyAccountChanged() {
        // The user is rebuilt from storage rather than from the argument, so subscribers see only
        // persisted state. A StateFlow skips values equal to the current one, and tryEmit on it
        // never fails. Requests on several threads notify: one at a time, so that the last user
        // emitted is read after every write before it.
        mUser.tryEmit(restoreUser())
    }

    companion object {
        /**
         * Stored as both content and catalog timestamps by deleteAccount.
         */
        private const val FULL_REFRESH_TIMESTAMP = "0"
    }
}
