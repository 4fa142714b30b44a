package com.torleno.islearn.feature_account_impl.repository.json

import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusJson

/**
 * user/profile_info: the signed-in user's profile.
 */
class ProfileJson(
    val userUid: String?,
    val name: String?,
    val userAvatarUrl: String?,
    val profileUrl: String?,
    val securityPolicyAccepted: Boolean?,
    val isSupervisor: Boolean?,
    val participatesInAppraisalSessions: Boolean?,
    val canManageTrainings: Boolean?,
    val userFields: List<UserFieldJson>?,
    val isJobTrainingObserver: Boolean?,
    val hasJobTrainingSessions: Boolean?,
    val hasRemarkTestsEnrolled: Boolean?,
    val leaveStatus: UserLeaveStatusJson?,
    val canCreateGroupChatFromSupervisorDashboard: Boolean?,
    val canCreateGroupChatFromMessenger: Boolean?,
    val isAssignmentCurator: Boolean?,
    val supervisorPermissionLevel: Long?
)
