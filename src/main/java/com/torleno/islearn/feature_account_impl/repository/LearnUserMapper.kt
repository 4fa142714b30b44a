/*
 * Builds a LearnUser from a login reply plus what the caller supplies: the URL the request went
 * to, the account's API versions, and the authorization to keep. The account URL is worked out
 * first from the reply and the request URL, and the regional instance is derived from that URL, so
 * the two always agree. Fields that a login reply doesn't carry start at neutral values.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_account_api.domain.account.accountInstanceFromUrl
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson
import javax.inject.Inject

/**
 * Builds the signed-in user from a login reply. The profile's details (fields, leave status, ...)
 * come with the next user/profile_info.
 */
class LearnUserMapper @Inject constructor(
    private val featuresMapper: FeaturesMapper
) {
    /**
     * UserRepository uses this for SSO login, with requestUrl built from the SSO URL.
     */
    fun map(
        json: LoginResultJson,
        requestUrl: String,
        accountMobileApiVersions: String,
        auth: LearnAccountAuthorization
    ): LearnUser {
        val accountUrl = AccountRemoteStorage.getAccountUrl(json, requestUrl)
        // Null strings become empty, and a blank uid becomes null ("  " gives null, "u1" gives
        // UserUid("u1")). Every per-profile flag starts false, with an empty fields list and the
        // default permission level.
        return LearnUser(
            id = json.userId,
            uid = json.userUid?.takeIf { it.isNotBlank() }?.let(::UserUid),
            accountId = json.accountId,
            accountUid = json.accountUid,
            accountUrl = accountUrl,
            accountInstance = accountInstanceFromUrl(accountUrl),
            name = json.name.orEmpty(),
            profileUrl = json.profileUrl.orEmpty(),
            avatarUrl = json.userAvatarUrl.orEmpty(),
            login = json.login.orEmpty(),
            supportedMAPIVersions = accountMobileApiVersions,
            authorization = auth,
            privacyPolicyStatus = GatewayMapper.asPrivacyPolicyStatus(json.securityPolicyAccepted),
            isSupervisor = json.isSupervisor ?: false,
            participatesInAppraisalSession = false,
            canManageTrainings = false,
            features = featuresMapper.map(json.features),
            fields = emptyList(),
            isJobTrainingObserver = false,
            hasJobTrainingSessions = false,
            hasRemarkTestsEnrolled = false,
            leaveStatus = null,
            canCreateGroupChatFromMessenger = false,
            canCreateGroupChatFromSupervisorDashboard = false,
            isAssignmentCurator = false,
            supervisorPermissionLevel = SupervisorPermissionLevel.default()
        )
    }
}
