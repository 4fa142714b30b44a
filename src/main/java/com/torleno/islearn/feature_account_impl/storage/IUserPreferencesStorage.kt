/*
 * Contract for per-user flags and settings, read and written as mutable properties, with a single
 * clear call covering the group.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus

interface IUserPreferencesStorage {
    var isJobTrainingObserver: Boolean
    var hasJobTrainingSessions: Boolean
    var hasRemarkTestsEnrolled: Boolean
    var canCreateGroupChatFromMessenger: Boolean
    var canCreateGroupChatFromSupervisorDashboard: Boolean
    var isAssignmentCurator: Boolean
    /**
     * Leave status alone may be null; the permission level and all the flags are non-null by type.
     */
    var leaveStatus: UserLeaveStatus?
    var supervisorPermissionLevel: SupervisorPermissionLevel

    fun clear()
}
