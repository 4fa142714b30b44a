/*
 * Holds an immutable snapshot of a signed-in user: account and identity data, profile fields and
 * permission flags. Derived properties combine those flags with feature toggles and the supervisor
 * permission level. Field lookups scan the fields list each call, while the preferred MAPI version
 * is parsed once on first access.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_api.domain.users.atLeast
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus

data class LearnUser(
    val id: Long,
    val uid: UserUid?,
    val accountId: Long,
    val accountUid: String?,
    val accountUrl: String,
    val accountInstance: AccountInstance,
    val name: String,
    val profileUrl: String,
    val avatarUrl: String,
    val login: String,
    val supportedMAPIVersions: String,
    val authorization: LearnAccountAuthorization,
    val privacyPolicyStatus: PrivacyPolicyStatus,
    val isSupervisor: Boolean,
    val participatesInAppraisalSession: Boolean,
    val canManageTrainings: Boolean,
    val features: Features,
    val fields: List<UserField>,
    val isJobTrainingObserver: Boolean,
    val hasJobTrainingSessions: Boolean,
    val hasRemarkTestsEnrolled: Boolean,
    val leaveStatus: UserLeaveStatus?,
    val canCreateGroupChatFromMessenger: Boolean,
    val canCreateGroupChatFromSupervisorDashboard: Boolean,
    val isAssignmentCurator: Boolean,
    val supervisorPermissionLevel: SupervisorPermissionLevel
) {
    /**
     * Parsed from the supportedMAPIVersions string only on first read, then cached for the
     * lifetime of this instance.
     */
    val preferredMAPIVersion by lazy {
        MAPIVersion.preferredFrom(supportedMAPIVersions)
    }

    /**
     * Returns the first field with a matching type, or null when none matches; later duplicates of
     * the same type are ignored.
     */
    fun get(type: UserFieldType) =
        fields.find { it.type == type }

    /**
     * A whitespace-only URL counts as having no avatar.
     */
    val hasAvatar: Boolean get() = avatarUrl.isNotBlank()

    /**
     * Editable exactly when at least one field is present.
     */
    val isProfileEditable get() = fields.isNotEmpty()

    val canViewSupervisorDashboard get() =
        isSupervisor && features.isSupervisorDashboardEnabled

    /**
     * Unlike the getters above, this is evaluated once at construction and stays fixed for the
     * instance. All three conditions must hold, so a supervisor with requests enabled still gets
     * false when atLeast(CAN_CREATE_REQUEST) returns false.
     */
    val canCreateSupervisorRequest: Boolean =
        isSupervisor &&
            features.isSupervisorRequestsEnabled &&
            supervisorPermissionLevel.atLeast(SupervisorPermissionLevel.CAN_CREATE_REQUEST)
}
